// Kept out of the build: the language section of the appearance screen's body (AppearanceSettingsScreen.invoke, after
// the font size and app icon sections), whose content, ScreenBlocks kind 1, is still out. Moved here unchanged; it moves
// back once ScreenBlocks compiles.
package app.core;

import android.content.SharedPreferences;
import androidx.compose.runtime.Composer;

// Part of AppearanceSettingsScreen.invoke (its fields read as this.$...).
final class AppearanceSettingsScreenOther {
    void sections(Composer composer) {
        String stringRes21 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_language, composer);
        String stringRes22 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_language_footer, composer);
        AetherUiUtils.InfoRow(stringRes21, stringRes22, null, null, ComposableLambdas.composableLambda(-2106249637, new ScreenBlocks(this.$prefs, this.$context, this.$languageState, 1), composer), composer, 24576, 12);
    }
}
