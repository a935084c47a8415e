// Kept out of the build: the sections of the appearance screen's body (AppearanceSettingsScreen.invoke, after the theme
// and return-key sections) whose content classes are still out: SettingsToggleContent (keep awake, tool preview,
// thinking, auto-focus, chat title, grouping), FontSettingsSection, SettingsSectionContent2 (app icon) and ScreenBlocks
// kind 1 (language). Moved here unchanged; they move back once those compile.
package app.core;

import android.content.SharedPreferences;
import androidx.compose.runtime.Composer;

// Part of AppearanceSettingsScreen.invoke (its fields read as this.$...).
final class AppearanceSettingsScreenOther {
    void sections(Composer composer) {
        String stringRes5 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_keep_awake, composer);
        String stringRes6 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_keep_awake_footer, composer);
        SharedPreferences sharedPreferences = this.$prefs;
        long keepAwakeDefault = this.$keepAwakeDefault;
        // SettingsToggleContent is shared by six rows. Its last int, from 0 to 5, selects which
        // toggle an instance drives, so each row must keep its own index.
        AetherUiUtils.InfoRow(stringRes5, stringRes6, null, null, ComposableLambdas.composableLambda(2026637918, new SettingsToggleContent(sharedPreferences, keepAwakeDefault, this.$keepAwakeState, 0), composer), composer, 24576, 12);
        String stringRes7 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_tool_preview, composer);
        String stringRes8 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_tool_preview_footer, composer);
        SharedPreferences sharedPreferences2 = this.$prefs;
        long toolPreviewDefault = this.$toolPreviewDefault;
        AetherUiUtils.InfoRow(stringRes7, stringRes8, null, null, ComposableLambdas.composableLambda(1322774943, new SettingsToggleContent(sharedPreferences2, toolPreviewDefault, this.$toolPreviewState, 1), composer), composer, 24576, 12);
        String stringRes9 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_deep_thinking, composer);
        String stringRes10 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_auto_expand_thinking_footer, composer);
        SharedPreferences sharedPreferences3 = this.$prefs;
        long accentColor = this.$accentColor;
        AetherUiUtils.InfoRow(stringRes9, stringRes10, null, null, ComposableLambdas.composableLambda(618911968, new SettingsToggleContent(sharedPreferences3, accentColor, this.$autoExpandState, 2), composer), composer, 24576, 12);
        String stringRes11 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_auto_focus_after_reply, composer);
        String stringRes12 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_auto_focus_after_reply_footer, composer);
        SharedPreferences sharedPreferences4 = this.$prefs;
        long autoFocusDefault = this.$autoFocusDefault;
        AetherUiUtils.InfoRow(stringRes11, stringRes12, null, null, ComposableLambdas.composableLambda(-84951007, new SettingsToggleContent(sharedPreferences4, autoFocusDefault, this.$autoFocusState, 3), composer), composer, 24576, 12);
        String stringRes13 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_chat_title, composer);
        String stringRes14 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_show_chat_title_footer, composer);
        // The chat-title row and the grouping row reuse the prefs reference and the long value
        // taken for the auto-focus row. All three rows get the same SharedPreferences object.
        AetherUiUtils.InfoRow(stringRes13, stringRes14, null, null, ComposableLambdas.composableLambda(-788813982, new SettingsToggleContent(sharedPreferences4, autoFocusDefault, this.$showChatTitleState, 4), composer), composer, 24576, 12);
        String stringRes15 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_grouping, composer);
        String stringRes16 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_auto_grouping_footer, composer);
        AetherUiUtils.InfoRow(stringRes15, stringRes16, null, null, ComposableLambdas.composableLambda(-1492676957, new SettingsToggleContent(sharedPreferences4, autoFocusDefault, this.$autoGroupingState, 5), composer), composer, 24576, 12);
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
