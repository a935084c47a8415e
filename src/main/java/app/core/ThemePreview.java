package app.core;

import androidx.compose.runtime.Composer;
import com.priviren.app.compose.UiText;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The leading slot of a choice row of the appearance screen. Written from its one caller, ScreenBlocks kind 1 (the
 * language section), which builds kind 2 over a LanguageOption: the option's flag (the globe for the system choice).
 */
public final class ThemePreview implements Function2 {
    public final int kind;
    public final Object option;

    public ThemePreview(int kind, Object option) {
        this.kind = kind;
        this.option = option;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the text is given: every other parameter of Text takes its default (mask bits 1 to 16).
            UiText.Text(((LanguageOption) this.option).flag, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
