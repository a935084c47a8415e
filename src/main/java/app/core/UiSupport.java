// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class UiSupport {
    private UiSupport() {}
    /**
     * Applies block to the current node only when a node is being inserted or value differs from
     * the remembered one. The value is stored first. For example, a call with 5 followed by
     * another with 5 applies once, and a later call with 6 applies again.
     */
    public static void set(Composer composer, Function2 block, Object value) { if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) { composer.updateRememberedValue(value); composer.apply(value, block); } }
    /**
     * Remembers a tracked composable lambda under key and casts the result to
     * ComposableLambdaImpl.
     */
    public static ComposableLambdaImpl composableLambda(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    /**
     * second is boxed to an Integer before comparing, so a Long or null first argument gives
     * false.
     */
    public static boolean areEqual(Object first, int second) { return Intrinsics.areEqual(first, Integer.valueOf(second)); }
    public static void navigate(androidx.navigation.NavController controller, String route, androidx.navigation.NavOptions options) { controller.navigate(route, options); }
    /**
     * Returns false when the back stack had nothing to pop.
     */
    public static boolean popBack(androidx.navigation.NavController controller) { return controller.popBackStack(); }
    public static long colorOf(long argb) { return CoreUtils.color(argb); }
}
