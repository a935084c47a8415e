/*
 * Renders one error message as a settings row whose subtitle reads "tap to close" in Chinese;
 * tapping the row calls the view model's clearError.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The membership page's message row (ComposeLambda3 id 8): the message; a tap clears it (SkillManifestViewModel.clearError). */
public final class ErrorCardContent implements Function3 {
    public final String message;
    public final SkillManifestViewModel viewModel;
    public final int kind;

    public ErrorCardContent(String message, SkillManifestViewModel viewModel, int kind) {
        this.message = message;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The row is skipped when the changed flags, masked with 17, equal 16 and the composer
        // allows skipping; otherwise it is emitted again.
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The click lambda captures the view model, so each recomposition builds a fresh
            // callback.
            Function0 onClick = () -> {
                viewModel.clearError();
                return Unit.INSTANCE;
            };
            SettingsWidgets.SettingsItem(message, "点按关闭", null, null, 0L, onClick, false, false, 0L, null, null, 0.0f, composer, 0, 0, 3868);
        }
        return Unit.INSTANCE;
    }
}
