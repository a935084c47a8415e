// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.runtime.MutableState;
public final class AppUiHelpers {
    private AppUiHelpers() {
    }

    public static String getStringRes(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    public static String stringResource(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    public static String loadString(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    public static String resourceString(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }

    public static String getFormattedString(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    public static String formattedStringResource(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    public static String getStringResFormatted(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    public static String stringResourceWith(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    public static String stringResourceWithArgs(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    public static String formatStringRes(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }

    public static TextStyle mergeTextStyle(TextStyle style, LayoutDirection direction) { return TextStyleKt.resolveDefaults(style, direction); }
    public static TextStyle resolveDefaults(TextStyle style, LayoutDirection direction) { return TextStyleKt.resolveDefaults(style, direction); }
    public static boolean getBooleanValue(MutableState state) { return ((Boolean) state.getValue()).booleanValue(); }
    public static void setBooleanState(MutableState state, boolean value) { state.setValue(Boolean.valueOf(value)); }
    public static void setFlagState(MutableState state, boolean value) { state.setValue(Boolean.valueOf(value)); }
    public static void incrementCounter(androidx.compose.runtime.MutableIntState state) { state.setIntValue(state.getIntValue() + 1); }
}
