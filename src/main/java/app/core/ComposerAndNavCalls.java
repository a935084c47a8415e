// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Forwarders with one-letter names. O writes a value onto the current node when inserting or when
 * it differs from the remembered one, M navigates by route with options, N pops the back stack,
 * and R turns a packed colour into an ARGB int through Color2.
 */
public final class ComposerAndNavCalls {
    private ComposerAndNavCalls() {}
    /**
     * Remembers the value before applying it, so the next recomposition compares against it. A
     * repeated equal value is skipped, including null.
     */
    public static void O(Composer composer, Function2 block, Object value) { if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) { composer.updateRememberedValue(value); composer.apply(value, block); } }
    public static void M(androidx.navigation.NavController controller, String route, androidx.navigation.NavOptions options) { controller.navigate(route, options); }
    /**
     * Returns false when popBackStack had nothing to pop.
     */
    public static boolean N(androidx.navigation.NavController controller) { return controller.popBackStack(); }
    public static int R(long color) { return Color2.toArgb(color); }
}
