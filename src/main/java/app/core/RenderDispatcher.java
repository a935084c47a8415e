/*
 * Composable lambda that re-runs one of two AnimationFactory render methods with a saved target,
 * action and changed mask. Kind 0 calls renderPrimary, and any other kind calls renderSecondary.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RenderDispatcher implements Function2 {

    public final int kind;

    public final UiCallback target;

    public final int changed;

    public final Thunk action;

    public RenderDispatcher(UiCallback uiCallback, Thunk thunk, int changed, int kind) {
        this.kind = kind;
        this.target = uiCallback;
        this.action = thunk;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Flags come from the stored changed value with its lowest bit set, passed through
                // updateChangedFlags. Both branches compute them the same way.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AnimationFactory.renderPrimary(this.target, this.action, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AnimationFactory.renderSecondary(this.target, this.action, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
