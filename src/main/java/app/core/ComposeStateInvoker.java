/*
 * Composable callback that replays a call taking a Colors value and a changed mask. Kind 0 renders
 * ColorsPanels.colorsPanel, and any other kind renders AppUiHelpers.scheduledTasksEmpty. Both set
 * bit 0 of the stored changedFlags and pass them through updateChangedFlags, ignoring the mask
 * given at invoke time.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeStateInvoker implements Function2 {
    public final Colors state;
    public final int changedFlags;
    public final int kind;

    public ComposeStateInvoker(Colors state, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerParam, Object changedParam) {
        // Only 0 is tested explicitly. Every other kind value takes the default branch.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ColorsPanels.colorsPanel(state, composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AppUiHelpers.scheduledTasksEmpty(state, composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
