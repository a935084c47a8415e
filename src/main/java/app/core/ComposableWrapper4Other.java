// Kept out of the build: kinds 0, 2, 3, 4 and the default branch of ComposableWrapper4 (restart blocks of modifier-only
// composables), moved here unchanged. No file constructs these kinds; they wait for ConnectorUi.SeparatorLine,
// BoxComposable, AppRoot.ContentHost, MessageAndProgressCard.SaveToast and AppUiHelpers.divider, in no file.
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Replays one of five modifier-only composables with a stored modifier and stored flags, for use
 * as the restart block of that composable.
 */
public final class ComposableWrapper4Other implements Function2 {

    public final Modifier content;
    public final int changed;
    /**
     * Holds the constructor's kind argument and selects the callee in invoke.
     */
    public final int changedFlagsIndex;

    public ComposableWrapper4Other(Modifier modifier, int changed, int kind) {
        this.changedFlagsIndex = kind;
        this.content = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kinds 0, 2, 3 and 4 each have their own callee; any other value, 1 included, reaches the
        // divider.
        int kind = this.changedFlagsIndex;
        Modifier modifier = this.content;
        int changed = this.changed;
        Composer composer = (Composer) composerArg;
        Integer flags = (Integer) changedArg;
        switch (kind) {
            case 0:
                // The flags argument is only dereferenced, so a null argument throws; its value is
                // not used.
                flags.getClass();
                // changed | 1 sets bit 0, which the Compose runtime reads as a forced
                // recomposition; updateChangedFlags then adapts the saved flags for the restarted
                // call.
                ConnectorUi.SeparatorLine(modifier, composer, ComposeFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                flags.intValue();
                BoxComposable.Box(modifier, composer, ComposeFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                flags.getClass();
                AppRoot.ContentHost(modifier, composer, ComposeFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                flags.getClass();
                MessageAndProgressCard.SaveToast(modifier, composer, ComposeFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                flags.getClass();
                AppUiHelpers.divider(modifier, composer, ComposeFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
