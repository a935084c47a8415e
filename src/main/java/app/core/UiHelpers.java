// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;
public final class UiHelpers {
    private UiHelpers() {}
    /** BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content), R8's default mask: AppDrawer's box. */
    public static void DrawerSheet(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints, ComposableLambdaImpl content, Composer composer, int changed, int defaults) { androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(modifier, alignment, propagateMinConstraints, (kotlin.jvm.functions.Function3) content, composer, changed, defaults); }
    public static ComposableLambdaImpl rememberLambda(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
    public static void closeWithException(java.io.Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
    public static int getIntValue(MutableState state) { return ((Number) state.getValue()).intValue(); }
    public static void closeAutoCloseable(AutoCloseable closeable, Throwable cause) { kotlin.jdk7.AutoCloseableKt.closeFinally(closeable, cause); }
    public static float coerceAtLeast(float value, float minimum) { return kotlin.ranges.RangesKt.coerceAtLeast(value, minimum); }
    public static float coerceIn(float value, float minimum, float maximum) { return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum); }
    public static int roundFloatToInt(float value) { return kotlin.math.MathKt.roundToInt(value); }
    public static final androidx.compose.ui.graphics.Shape RECTANGLE = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
}
