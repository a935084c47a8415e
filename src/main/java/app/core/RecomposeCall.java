/*
 * Restart lambda that calls ItemListUi.renderItems again with the captured list, index, content
 * and changed flags when the Composer invokes it for recomposition. Both kind branches make the
 * same call.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RecomposeCall implements Function2 {
    public final List items;
    public final int index;
    public final Thunk content;
    public final int changed;
    public final int kind;

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer)p1;
        ((Integer)p2).getClass();
        switch (this.kind) {
            case 0: {
                // The low bit is set on the stored changed flags before updateChangedFlags adjusts
                // them for the restarted call.
                ItemListUi.renderItems(items, index, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
                return Unit.INSTANCE;
            }
            default: {
                ItemListUi.renderItems(items, index, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
                return Unit.INSTANCE;
            }
        }
    }

    public RecomposeCall(List list, int n, Thunk k, int n2, int kind) {
        this.kind = kind;
        this.items = list;
        this.index = n;
        this.content = k;
        this.changed = n2;
    }
}
