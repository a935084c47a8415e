// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;

/**
 * Thin static entry points into Compose: one returns a remembered composable lambda and one draws
 * text.
 */
public final class ComposeKt {
    private ComposeKt() {}
    /**
     * Same call as ComposeFunctions.rememberComposableLambda: tracking is always on and the
     * changed flags passed are 0.
     */
    public static ComposableLambdaImpl rememberLambda(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    /** material3 Text(text, modifier, color, fontSize, ..., style). */
    public static void textField(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, androidx.compose.ui.text.font.FontStyle fontStyle, androidx.compose.ui.text.font.FontWeight fontWeight, androidx.compose.ui.text.font.FontFamily fontFamily, long letterSpacing, androidx.compose.ui.text.style.TextDecoration textDecoration, androidx.compose.ui.text.style.TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, kotlin.jvm.functions.Function1 onTextLayout, androidx.compose.ui.text.TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Forwards every argument in the same order. changed, changed1 and defaults are the
        // caller's bitmasks, so any argument added or reordered here must have those masks shifted
        // to match.
        com.priviren.app.compose.UiText.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
