/*
 * Stores the arguments of an animated-label call and replays that call each time it is invoked
 * with a Composer and an Integer, returning Unit. The mode fixed at construction picks which
 * AnimationFactory composable receives the stored name, size limit, style, entries and adjusted
 * flags.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import java.util.List;

public final class ActionInvoker2
implements Function2 {
    public final int mode;
    public final List entries;
    public final int flags;
    public final String name;
    public final long sizeLimit;
    public final TextStyle options;

    /**
     * Parameter order differs from field order: the String is name, the long is sizeLimit, the
     * TextStyle is options, the List is entries, the first int is flags and the last int is mode.
     */
    public ActionInvoker2(String string, long l, TextStyle textStyle, List list, int n, int n2) {
        this.mode = n2;
        this.name = string;
        this.sizeLimit = l;
        this.options = textStyle;
        this.entries = list;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Modes 0 and 1 call ShowAnimatedLabel, while mode 2 and every other value reach
        // ShowAnimatedLabelWithOptions with the same arguments.
        switch (this.mode) {
            case 0: {
                Object object3 = (Composer)object;
                ((Integer)object2).intValue();
                // Sets the lowest bit of the stored flags before passing them to
                // updateChangedFlags, so a stored value of 4 goes in as 5.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AnimationFactory.ShowAnimatedLabel(this.name, this.sizeLimit, this.options, this.entries, (Composer)object3, n);
                return Unit.INSTANCE;
            }
            case 1: {
                Object object3 = (Composer)object;
                ((Integer)object2).intValue();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AnimationFactory.ShowAnimatedLabel(this.name, this.sizeLimit, this.options, this.entries, (Composer)object3, n);
                return Unit.INSTANCE;
            }
            case 2: {
                Object object4 = (Composer)object;
                ((Integer)object2).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                object = this.entries;
                AnimationFactory.ShowAnimatedLabelWithOptions(this.name, this.sizeLimit, this.options, (List)object, (Composer)object4, n);
                return Unit.INSTANCE;
            }
        }
        object = (Composer)object;
        ((Integer)object2).getClass();
        int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        object2 = this.options;
        Object object3 = this.entries;
        AnimationFactory.ShowAnimatedLabelWithOptions(this.name, this.sizeLimit, (TextStyle)object2, (List)object3, (Composer)object, n);
        return Unit.INSTANCE;
    }
}
