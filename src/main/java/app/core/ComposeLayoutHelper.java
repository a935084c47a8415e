// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Static wrappers that hand their arguments unchanged to material3 buttons, to composed-modifier
 * materialization and to shape clipping. Each result is exactly what the library call returns.
 */
public final class ComposeLayoutHelper {
    /**
     * The constructor is private, so INSTANCE is the only object of this class.
     */
    private ComposeLayoutHelper() {
    }

    /** The singleton ShareInjector passes to UiUtils.applyEvent once a share has landed in the input. */
    public static final ComposeLayoutHelper INSTANCE = new ComposeLayoutHelper();

    /** material3 Button. */
    public static void primaryButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int defaults) {
        // composer, changed and defaults are the composer and bit-mask parameters that Compose
        // expects, and they are forwarded in Button's order. The masks describe the caller's
        // arguments, so reordering or dropping a parameter would misreport which arguments changed
        // or fall back to defaults.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults);
    }

    /** material3 TextButton. */
    public static void secondaryButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int defaults) {
        // Same parameter list and forwarding as primaryButton, but the call goes to TextButton.
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults);
    }

    /** material3 TextButton. */
    public static void showOptionsMenuPlain(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int defaults) {
        // Forwards the same arguments to the same TextButton call as secondaryButton, so the two
        // behave identically.
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults);
    }

    /**
     * materializeModifier resolves composed modifier elements against the given composer, so it
     * must be called during composition with the current composer.
     */
    public static Modifier rememberModifierScoped(Composer composer, Modifier modifier) { return ComposedModifierKt.materializeModifier(composer, modifier); }

    /**
     * Clips modifier to shape through ClipKt.clip and applies no color.
     */
    public static Modifier withTint(Modifier modifier, Shape shape) { return ClipKt.clip(modifier, shape); }

    /**
     * Also only clips to shape and adds no padding, so it returns the same as withTint for the
     * same arguments.
     */
    public static Modifier withPadding(Modifier modifier, Shape shape) { return ClipKt.clip(modifier, shape); }
}
