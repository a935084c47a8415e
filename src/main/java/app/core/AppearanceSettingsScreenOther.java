// Kept out of the build: the sections of the appearance screen's body (AppearanceSettingsScreen.invoke, after the theme,
// return-key and switch sections) whose content classes are still out: FontSettingsSection, SettingsSectionContent2
// (app icon) and ScreenBlocks kind 1 (language). Moved here unchanged; they move back once those compile.
package app.core;

import android.content.SharedPreferences;
import androidx.compose.runtime.Composer;

// Part of AppearanceSettingsScreen.invoke (its fields read as this.$...).
final class AppearanceSettingsScreenOther {
    void sections(Composer composer) {
        String stringRes17 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_font_size, composer);
        String stringRes18 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_font_size_footer, composer);
        // The font section is the only row that receives the enabled flag and the three font int
        // states. It takes surfaceColor rather than accentColor.
        AetherUiUtils.InfoRow(stringRes17, stringRes18, null, null, ComposableLambdas.composableLambda(2098427364, new FontSettingsSection(this.$surfaceColor, this.$prefs, this.$fontSizeEnabled, this.$fontSizeState, this.$fontSizeLevel, this.$fontSizeScale), composer), composer, 24576, 12);
        String stringRes19 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_app_icon, composer);
        String stringRes20 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_app_icon_footer, composer);
        AetherUiUtils.InfoRow(stringRes19, stringRes20, null, null, ComposableLambdas.composableLambda(1394564389, new SettingsSectionContent2(this.$context, this.$appIconState, 0), composer), composer, 24576, 12);
        String stringRes21 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_language, composer);
        String stringRes22 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_language_footer, composer);
        AetherUiUtils.InfoRow(stringRes21, stringRes22, null, null, ComposableLambdas.composableLambda(-2106249637, new ScreenBlocks(this.$prefs, this.$context, this.$languageState, 1), composer), composer, 24576, 12);
    }
}
