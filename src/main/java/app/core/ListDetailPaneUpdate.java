/*
 * Holds the arguments of one listDetailPane call so recomposition can run that call again. The
 * five values are fixed at construction, and each invoke passes them back to listDetailPane
 * unchanged, together with the composer it is handed.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * The restart block of ListDetailScreenKt.listDetailPane: reruns it with the captured arguments and
 * the original flags, low bit set.
 */
public final class ListDetailPaneUpdate implements Function2 {
    public final String str;
    public final ComposableLambda listPane;
    public final Function4 floatingPane;
    public final ComposableLambda detailPane;
    public final int flags;

    /**
     * Only copies the arguments; flags must be the changed mask of the call being restarted.
     */
    public ListDetailPaneUpdate(String str, ComposableLambda listPane, Function4 floatingPane,
            ComposableLambda detailPane, int flags) {
        this.str = str;
        this.listPane = listPane;
        this.floatingPane = floatingPane;
        this.detailPane = detailPane;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The boxed changed value is unboxed but not used. The rerun's flags come only from the
        // captured value.
        ListDetailScreenKt.listDetailPane(str, listPane, floatingPane, detailPane, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        // Function2 must return an Object, so the restart block returns Unit.
        return Unit.INSTANCE;
    }
}
