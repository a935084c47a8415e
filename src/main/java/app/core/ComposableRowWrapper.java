/*
 * Function2 that re-runs SelectionHandles.drawSelectionMenu with a stored state, placement and
 * Thunk each time Compose calls it with a Composer. All three kind branches make the same call,
 * and the second argument is ignored.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRowWrapper implements Function2 {
    public final int kind;
    public final int changed;
    public final Thunk manager;
    public final SelectionPlacement modifier;
    public final MarkdownSelector state;

    /**
     * kind is the last parameter and changed is the one before it. The three references are stored
     * exactly as passed.
     */
    public ComposableRowWrapper(MarkdownSelector markdownSelector, SelectionPlacement selectionPlacement, Thunk thunk, int i, int i2) {
        this.kind = i2;
        this.state = markdownSelector;
        this.modifier = selectionPlacement;
        this.manager = thunk;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int i2 = this.changed;
        switch (i) {
            case 0:
                // Before the call, the stored changed mask gets its lowest bit set and goes
                // through updateChangedFlags, the pattern used to restart a Compose group.
                SelectionHandles.drawSelectionMenu(this.state, this.modifier, this.manager, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                SelectionHandles.drawSelectionMenu(this.state, this.modifier, this.manager, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                SelectionHandles.drawSelectionMenu(this.state, this.modifier, this.manager, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
