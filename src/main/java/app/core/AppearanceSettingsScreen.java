/*
 * Builds the body of the appearance settings column in Jetpack Compose: for each section it
 * resolves a title and a footer string and hands them, with a composable content lambda, to
 * AetherUiUtils.InfoRow, then ends with an empty box of height 24. Sections appear in a fixed
 * order: theme, return key, keep awake, tool preview, deep thinking, auto focus after reply, chat
 * title, grouping, font size, app icon and language. The constructor captures all preferences,
 * states, colors and the context, and invoke only forwards them to the section content objects
 * without reading them itself.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.Unit;

/**
 * Acts as a three-argument content lambda: a ColumnScope receiver, checked under the name
 * $this$SettingsScaffold, then the Composer, then an int of change flags.
 */
public final class AppearanceSettingsScreen implements TripleFunction {
    public final long $accentColor;
    public final long $surfaceColor;
    public final SharedPreferences $prefs;
    public final UnaryFunction $onThemeChanged;
    public final MutableIntState $themeState;
    public final MutableIntState $returnKeyState;
    public final long $keepAwakeDefault;
    public final MutableState $keepAwakeState;
    public final long $toolPreviewDefault;
    public final MutableState $toolPreviewState;
    public final MutableState $autoExpandState;
    public final long $autoFocusDefault;
    public final MutableState $autoFocusState;
    public final MutableState $showChatTitleState;
    public final MutableState $autoGroupingState;
    public final boolean $fontSizeEnabled;
    public final MutableIntState $fontSizeState;
    public final MutableIntState $fontSizeLevel;
    public final MutableIntState $fontSizeScale;
    public final Context $context;
    public final MutableState $appIconState;
    public final MutableState $languageState;

    /**
     * Stores every value unchanged; several adjacent parameters share a type (long colors and
     * defaults, MutableState, MutableIntState), so a call site must keep this exact order.
     */
    public AppearanceSettingsScreen(long accentColor, long surfaceColor, SharedPreferences prefs, UnaryFunction onThemeChanged, MutableIntState themeState,
            MutableIntState returnKeyState, long keepAwakeDefault, MutableState keepAwakeState, long toolPreviewDefault, MutableState toolPreviewState, MutableState autoExpandState,
            long autoFocusDefault, MutableState autoFocusState, MutableState showChatTitleState, MutableState autoGroupingState, boolean fontSizeEnabled, MutableIntState fontSizeState,
            MutableIntState fontSizeLevel, MutableIntState fontSizeScale, Context context, MutableState appIconState, MutableState languageState) {
        this.$accentColor = accentColor;
        this.$surfaceColor = surfaceColor;
        this.$prefs = prefs;
        this.$onThemeChanged = onThemeChanged;
        this.$themeState = themeState;
        this.$returnKeyState = returnKeyState;
        this.$keepAwakeDefault = keepAwakeDefault;
        this.$keepAwakeState = keepAwakeState;
        this.$toolPreviewDefault = toolPreviewDefault;
        this.$toolPreviewState = toolPreviewState;
        this.$autoExpandState = autoExpandState;
        this.$autoFocusDefault = autoFocusDefault;
        this.$autoFocusState = autoFocusState;
        this.$showChatTitleState = showChatTitleState;
        this.$autoGroupingState = autoGroupingState;
        this.$fontSizeEnabled = fontSizeEnabled;
        this.$fontSizeState = fontSizeState;
        this.$fontSizeLevel = fontSizeLevel;
        this.$fontSizeScale = fontSizeScale;
        this.$context = context;
        this.$appIconState = appIconState;
        this.$languageState = languageState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The three arguments arrive untyped and are cast; the third is the change-flag int boxed
        // as a Number.
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // A null receiver fails here before any composition work.
        AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsScaffold");
        // When the flag bits equal 16 under mask 17 (bit 4 set, bit 0 clear) and the composer is
        // skipping, the whole group is skipped and the earlier output is kept; otherwise every row
        // is emitted again.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Strings are resolved through the composer on each pass that is not skipped.
        String stringRes = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_theme, composer);
        String stringRes2 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_theme_footer, composer);
        // The integer passed to composableLambda identifies that section's lambda and differs per
        // row, while the trailing 24576 and 12 are the same in every InfoRow call, so a new row
        // should follow the same pattern.
        AetherUiUtils.InfoRow(stringRes, stringRes2, null, null, ComposableLambdas.composableLambda(-652719706, new ThemeSectionContent(this.$accentColor, this.$surfaceColor, this.$prefs, this.$onThemeChanged, this.$themeState), composer), composer, 24576, 12);
        String stringRes3 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_return_key, composer);
        String stringRes4 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_return_key_footer, composer);
        // The return key row also receives the accent color and keepAwakeDefault along with its
        // own state.
        AetherUiUtils.InfoRow(stringRes3, stringRes4, null, null, ComposableLambdas.composableLambda(-1564466403, new ReturnKeySectionContent(this.$prefs, this.$returnKeyState, this.$accentColor, this.$keepAwakeDefault), composer), composer, 24576, 12);
        String stringRes5 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_keep_awake, composer);
        String stringRes6 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_keep_awake_footer, composer);
        SharedPreferences sharedPreferences = this.$prefs;
        long keepAwakeDefault = this.$keepAwakeDefault;
        // SettingsToggleContent serves each simple toggle row; what tells the rows apart is the
        // state object and a trailing index that runs from 0 to 5 down the rows below.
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
        // The deep thinking row passes the accent color in the long slot where the neighbouring
        // toggle rows pass a default value.
        AetherUiUtils.InfoRow(stringRes9, stringRes10, null, null, ComposableLambdas.composableLambda(618911968, new SettingsToggleContent(sharedPreferences3, accentColor, this.$autoExpandState, 2), composer), composer, 24576, 12);
        String stringRes11 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_auto_focus_after_reply, composer);
        String stringRes12 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_auto_focus_after_reply_footer, composer);
        SharedPreferences sharedPreferences4 = this.$prefs;
        long autoFocusDefault = this.$autoFocusDefault;
        AetherUiUtils.InfoRow(stringRes11, stringRes12, null, null, ComposableLambdas.composableLambda(-84951007, new SettingsToggleContent(sharedPreferences4, autoFocusDefault, this.$autoFocusState, 3), composer), composer, 24576, 12);
        String stringRes13 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_chat_title, composer);
        String stringRes14 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_show_chat_title_footer, composer);
        // The chat title and grouping rows reuse the prefs and autoFocusDefault locals read for
        // the auto focus row.
        AetherUiUtils.InfoRow(stringRes13, stringRes14, null, null, ComposableLambdas.composableLambda(-788813982, new SettingsToggleContent(sharedPreferences4, autoFocusDefault, this.$showChatTitleState, 4), composer), composer, 24576, 12);
        String stringRes15 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_grouping, composer);
        String stringRes16 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_auto_grouping_footer, composer);
        AetherUiUtils.InfoRow(stringRes15, stringRes16, null, null, ComposableLambdas.composableLambda(-1492676957, new SettingsToggleContent(sharedPreferences4, autoFocusDefault, this.$autoGroupingState, 5), composer), composer, 24576, 12);
        String stringRes17 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_font_size, composer);
        String stringRes18 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_font_size_footer, composer);
        // The font size row gets the surface color, the enabled flag and three int states; the app
        // icon and language rows below pass trailing indices 0 and 1 to their own content classes.
        AetherUiUtils.InfoRow(stringRes17, stringRes18, null, null, ComposableLambdas.composableLambda(2098427364, new FontSettingsSection(this.$surfaceColor, this.$prefs, this.$fontSizeEnabled, this.$fontSizeState, this.$fontSizeLevel, this.$fontSizeScale), composer), composer, 24576, 12);
        String stringRes19 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_app_icon, composer);
        String stringRes20 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_app_icon_footer, composer);
        // The app icon and language rows are the only ones that receive the Android Context.
        AetherUiUtils.InfoRow(stringRes19, stringRes20, null, null, ComposableLambdas.composableLambda(1394564389, new SettingsSectionContent2(this.$context, this.$appIconState, 0), composer), composer, 24576, 12);
        String stringRes21 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_section_language, composer);
        String stringRes22 = AppUiHelpers.getStringRes(com.priviren.app.R.string.appearance_language_footer, composer);
        AetherUiUtils.InfoRow(stringRes21, stringRes22, null, null, ComposableLambdas.composableLambda(-2106249637, new ScreenBlocks(this.$prefs, this.$context, this.$languageState, 1), composer), composer, 24576, 12);
        // Adds one empty box of height 24 after the language row.
        AetherUiUtils.ColumnBox(composer, UiCalls.height(Modifier.Companion, 24));
        return Unit.INSTANCE;
    }
}
