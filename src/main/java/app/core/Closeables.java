// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;
/**
 * Static wrappers over Compose's CompositionLocalProvider, Canvas and Box, Kotlin's roundToInt and
 * closeFinally, and a MutableState setter.
 */
public final class Closeables {
    private Closeables() {}
    /**
     * The composer and changed flags come from the caller's composition and pass through
     * unchanged; the array overload below provides several values at once.
     */
    public static void ProvideCompositionLocal(ProvidedValue value, Function2 content, Composer composer, int changed) { CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed); }
    public static void provideCompositionLocal(ProvidedValue value, Function2 content, Composer composer, int changed) { CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed); }
    public static void provideCompositionLocal(ProvidedValue[] values, Function2 content, Composer composer, int changed) { CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed); }
    /**
     * roundToInt rounds ties toward positive infinity, so 2.5 gives 3 and -2.5 gives -2. NaN
     * throws IllegalArgumentException, and values beyond Int's range clamp to its bounds.
     */
    public static int roundToInt(double value) { return kotlin.math.MathKt.roundToInt(value); }
    /**
     * When cause is non-null, an exception thrown by close is added to cause as suppressed; when
     * cause is null, that exception propagates.
     */
    public static void closeWithException(java.io.Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
    public static void setBooleanState(MutableState state, boolean value) { state.setValue(Boolean.valueOf(value)); }
    public static void DrawModifierBox(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onDraw, androidx.compose.runtime.Composer composer, int changed) { androidx.compose.foundation.CanvasKt.Canvas(modifier, onDraw, composer, changed); }
    /**
     * Bit 2 of defaults swaps in top-start alignment whatever contentAlignment holds, so defaults
     * 2 gives TopStart. Box itself gets a 0 mask, so propagateMinConstraints is used as passed.
     */
    public static void ToolBlockContainer(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment contentAlignment, boolean propagateMinConstraints, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed, int defaults) { androidx.compose.foundation.layout.BoxKt.Box(modifier, (defaults & 2) != 0 ? androidx.compose.ui.Alignment.Companion.getTopStart() : contentAlignment, propagateMinConstraints, content, composer, changed, 0); }
    public static int roundFloatToInt(float value) { return kotlin.math.MathKt.roundToInt(value); }
}
