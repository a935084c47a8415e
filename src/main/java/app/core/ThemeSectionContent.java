package app.core;

import android.content.SharedPreferences;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;

/**
 * The theme section of the appearance screen (AppearanceSettingsScreen): System, Light or Dark, stored as theme_mode
 * (0, 1, 2: the values the root's theme wrapper reads) and reported to onThemeChanged. Drawn by
 * AppearanceSections.ThemeSection.
 */
public final class ThemeSectionContent implements TripleFunction {
    public final long accentColor;
    public final long surfaceColor;
    public final SharedPreferences prefs;
    public final UnaryFunction onThemeChanged;
    public final MutableIntState themeState;

    public ThemeSectionContent(long accentColor, long surfaceColor, SharedPreferences prefs, UnaryFunction onThemeChanged, MutableIntState themeState) {
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.prefs = prefs;
        this.onThemeChanged = onThemeChanged;
        this.themeState = themeState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        AppUtilsKt2.checkParameterNotNull((ColumnScope) scope, "$this$SettingsSection");
        AppearanceSectionsKt.ThemeSection(prefs, themeState, onThemeChanged, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
