/*
 * Supplies the body of one settings section. Called with the section's column scope, the composer
 * and change flags, it checks the scope and draws the return-key choice from prefs and
 * returnKeyState.
 */
package app.core;

import android.content.SharedPreferences;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;

/**
 * The return-key section of the appearance screen (AppearanceSettingsScreen): Send or New line, stored as
 * returnKeyBehavior (0, 1: AppearanceKt.isReturnKeyNewline reads 1 as new line). Drawn by
 * AppearanceSections.ReturnKeySection.
 */
public final class ReturnKeySectionContent implements TripleFunction {
    public final SharedPreferences prefs;
    public final MutableIntState returnKeyState;
    public final long accentColor;
    public final long keepAwakeDefault;

    public ReturnKeySectionContent(SharedPreferences prefs, MutableIntState returnKeyState, long accentColor, long keepAwakeDefault) {
        this.prefs = prefs;
        this.returnKeyState = returnKeyState;
        this.accentColor = accentColor;
        this.keepAwakeDefault = keepAwakeDefault;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // If the scope is null, the error message names it $this$SettingsSection.
        AppUtilsKt2.checkParameterNotNull((ColumnScope) scope, "$this$SettingsSection");
        // The incoming change flags are not forwarded. Passing 0 gives the section no stability
        // hints, so it compares prefs and returnKeyState itself.
        AppearanceSectionsKt.ReturnKeySection(prefs, returnKeyState, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
