// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class StringsAndSpacers {
    public static String n(String prefix, String value, String suffix) { return prefix + value + suffix; }
    /** A spacer of the given height under the previous line, then the string resource that follows it. */
    public static String A(androidx.compose.ui.Modifier modifier, float height, androidx.compose.runtime.Composer spacerComposer, int resId, androidx.compose.runtime.Composer composer) {
        Spacers.spacer(spacerComposer, com.priviren.app.compose.UiCalls.height(modifier, height));
        return StringResources.stringResource(resId, composer);
    }
}
