// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;

public final class Composables {
    private Composables() {}
    public static ComposableLambdaImpl composableLambda(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    /** The Boolean a MutableState holds, unboxed. */
    public static boolean isOn(androidx.compose.runtime.MutableState state) { return ((Boolean) state.getValue()).booleanValue(); }
    /** CircleShape (the circle background of ScreenBlocks' emoji picker). */
    public static final androidx.compose.foundation.shape.RoundedCornerShape roundShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
}
