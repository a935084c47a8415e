/*
 * Placement callback that, given a MeasureScope, applies every item of children and then every
 * item of others to that scope, passing the same reverse flag to each. kind 0 treats the items as
 * LazyListMeasuredItem, and any other kind treats them as MeasureChild. clipEnabled is switched on
 * for the whole pass and off after it, and the done state is read last.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;

public final class ChildrenApplier implements UnaryFunction
{
    public final int kind;
    public final MutableState done;
    public final ArrayList children;
    /**
     * Stored as Object but always assigned the List from the constructor, so it is cast back to a
     * List when iterated.
     */
    public final Object others;
    public final boolean reverse;
    
    public ChildrenApplier(final MutableState done, final ArrayList children, final List others, final boolean reverse, final int kind) {
        this.kind = kind;
        this.done = done;
        this.children = children;
        this.others = others;
        this.reverse = reverse;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final MeasureScope measureScope = (MeasureScope)o;
        switch (this.kind) {
            default: {
                // children are placed before others, so others come later in placement order.
                measureScope.clipEnabled = true;
                for (int size = this.children.size(), i = 0; i < size; ++i) {
                    ((MeasureChild)this.children.get(i)).applyTo(measureScope, this.reverse);
                }
                for (int size2 = ((Collection)this.others).size(), j = 0; j < size2; ++j) {
                    ((MeasureChild)((List)this.others).get(j)).applyTo(measureScope, this.reverse);
                }
                measureScope.clipEnabled = false;
                // The value is discarded; only the read of the state happens here.
                this.done.getValue();
                return Unit.INSTANCE;
            }
            case 0: {
                measureScope.clipEnabled = true;
                for (int size3 = this.children.size(), k = 0; k < size3; ++k) {
                    ((LazyListMeasuredItem)this.children.get(k)).applyTo(measureScope, this.reverse);
                }
                for (int size4 = ((Collection)this.others).size(), l = 0; l < size4; ++l) {
                    ((LazyListMeasuredItem)((List)this.others).get(l)).applyTo(measureScope, this.reverse);
                }
                measureScope.clipEnabled = false;
                this.done.getValue();
                return Unit.INSTANCE;
            }
        }
    }
}
