// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/**
 * Static forwarders for materialising and clipping modifiers, whitespace and radix checks,
 * material3 TextButton, and two static icon slots. Several names lead to the same call: four
 * materialise a modifier against the composer, four clip to a shape, and three draw a TextButton.
 * The two ImageVector fields are plain mutable statics that start null, and nothing in this class
 * writes them.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /**
     * materializeModifier resolves composed modifier elements with this composer, so it is called
     * during composition.
     */
    public static Modifier rememberModifierScoped(Composer composer, Modifier modifier) { return ComposedModifierKt.materializeModifier(composer, modifier); }
    public static Modifier materializeModifier(Composer composer, Modifier modifier) { return ComposedModifierKt.materializeModifier(composer, modifier); }
    public static Modifier applyModifier(Composer composer, Modifier modifier) { return ComposedModifierKt.materializeModifier(composer, modifier); }
    public static Modifier materialize(Composer composer, Modifier modifier) { return ComposedModifierKt.materializeModifier(composer, modifier); }

    public static Modifier clip(Modifier modifier, Shape shape) { return ClipKt.clip(modifier, shape); }
    /**
     * Despite the name, this only clips to shape and applies no tint.
     */
    public static Modifier withTint(Modifier modifier, Shape shape) { return ClipKt.clip(modifier, shape); }
    /**
     * Kotlin's isWhitespace accepts Unicode whitespace, so a space, a tab or a newline all return
     * true.
     */
    public static boolean isSpaceLike(char c) { return kotlin.text.CharsKt.isWhitespace(c); }
    /**
     * Returns radix when it is in 2..36, and throws IllegalArgumentException otherwise.
     */
    public static int checkRadix(int radix) { return kotlin.text.CharsKt.checkRadix(radix); }

    /** material3 TextButton. */
    public static void showOptionsMenuPlain(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, Shape shape, androidx.compose.material3.ButtonColors colors, androidx.compose.material3.ButtonElevation elevation, androidx.compose.foundation.BorderStroke border, androidx.compose.foundation.layout.PaddingValues contentPadding, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, kotlin.jvm.functions.Function3 content, Composer composer, int changed, int defaults) {
        // changed and defaults are forwarded unchanged, so the caller's defaults mask still
        // decides which of the preceding arguments TextButton replaces with its own defaults.
        androidx.compose.material3.ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults);
    }
    /** material3 TextButton (a team artifact version card's buttons). */
    public static void button(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, Shape shape, androidx.compose.material3.ButtonColors colors, androidx.compose.material3.ButtonElevation elevation, androidx.compose.foundation.BorderStroke border, androidx.compose.foundation.layout.PaddingValues contentPadding, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, kotlin.jvm.functions.Function3 content, Composer composer, int changed, int defaults) {
        // Same forwarding as showOptionsMenuPlain, with no difference in arguments.
        androidx.compose.material3.ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults);
    }
    /** material3 TextButton (ScreenContent kind 9, the room member dialog's confirm). */
    public static void textButton(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, Shape shape, androidx.compose.material3.ButtonColors colors, androidx.compose.material3.ButtonElevation elevation, androidx.compose.foundation.BorderStroke border, androidx.compose.foundation.layout.PaddingValues contentPadding, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, kotlin.jvm.functions.Function3 content, Composer composer, int changed, int defaults) {
        // Same forwarding again. Callers choose among the three names only.
        androidx.compose.material3.ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults);
    }
    // The lazily built icon that ContentSlot kind 6 caches here (R8 moved the icon's backing field into this class).
    public static androidx.compose.ui.graphics.vector.ImageVector cachedIconN;
    /**
     * A fourth clip forwarder, identical to clip.
     */
    public static Modifier clipTo(Modifier modifier, Shape shape) { return ClipKt.clip(modifier, shape); }

    /** The system permissions page's battery row icon (ComposeLambda3 id 20, Outlined.BatteryAlert), built once. */
    public static androidx.compose.ui.graphics.vector.ImageVector batteryAlertIcon;
}
