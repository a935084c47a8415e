// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static forwarders, mostly to Kotlin's Intrinsics. Several names share one target: objectsEqual,
 * areEqual, sameValue and valuesEqual all call Intrinsics.areEqual. That call is true when both
 * arguments are null, false when only one is, and otherwise uses a.equals(b).
 */
public final class AppUtilsKt2 {
    /**
     * The private constructor keeps the class static-only, so no instance is ever needed to reach
     * these helpers.
     */
    private AppUtilsKt2() {}
    public static boolean objectsEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static boolean sameValue(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static boolean valuesEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static void checkParameterNotNull(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static void checkNotNullParameter(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static void checkParameter(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static void requireParamNonNull(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static void requireParameterNonNull(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    /**
     * Goes to the separate Intrinsics.checkParameterIsNotNull entry point rather than
     * checkNotNullParameter like the lines above. Both throw on a null value and return normally
     * otherwise.
     */
    public static void checkParameterIsNotNull(Object value, String paramName) { Intrinsics.checkParameterIsNotNull(value, paramName); }
    public static void requireNonNullNamed(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkExpressionNotNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullExpression(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkExpressionValueNotNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    /**
     * Uses the separate Intrinsics.checkExpressionValueIsNotNull entry point, with the same
     * null-means-throw rule as the lines above.
     */
    public static void checkExpressionValueIsNotNull(Object value, String expression) { Intrinsics.checkExpressionValueIsNotNull(value, expression); }
    /**
     * Both checkNotNull and checkNotNullValue throw on null with no message, and do nothing for
     * any other value.
     */
    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }
    public static void checkNotNullValue(Object value) { Intrinsics.checkNotNull(value); }
    /**
     * Never returns normally: both names throw UninitializedPropertyAccessException naming
     * propertyName, so code after the call in a caller is never reached.
     */
    public static void throwUninitialized(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
    public static void throwUninitializedPropertyAccessException(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
    /**
     * Intrinsics.compare gives -1, 0 or 1 and never a raw difference, so nothing can overflow. For
     * example, compareInts(3, 7) is -1 and compareLongs(9L, 2L) is 1.
     */
    public static int compareInts(int a, int b) { return Intrinsics.compare(a, b); }
    public static int compareLongs(long a, long b) { return Intrinsics.compare(a, b); }
    /**
     * Wraps the exception in the failure value of a Kotlin Result. It is returned as Object
     * because Result is an inline class, so callers hold it unboxed as the failure marker.
     */
    public static Object toFailure(Throwable exception) { return ResultKt.createFailure(exception); }
    /** Intrinsics.sanitizeStackTrace is package-private: the same trimming of the frames up to the named class. */
    public static <T extends Throwable> T trimStackTrace(T throwable, String classNameToDrop) { StackTraceElement[] st = throwable.getStackTrace(); int last = -1; for (int i = 0; i < st.length; i++) if (classNameToDrop.equals(st[i].getClassName())) last = i; throwable.setStackTrace(java.util.Arrays.copyOfRange(st, last + 1, st.length)); return throwable; }
    /**
     * Changes builder in place and returns its whole text, including anything already in it. For a
     * builder holding "a", with value "b" and suffix ";", the result is "ab;" and the builder
     * keeps "ab;".
     */
    public static String appendAndFinish(StringBuilder builder, String value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * Color(long) takes an ARGB value in the low 32 bits and moves it into the high 32 bits of the
     * packed colour. For example, 0xFF000000L becomes 0xFF00000000000000L, opaque black. Bits
     * above the low 32 of the input are dropped.
     */
    public static long shiftToHighBits(long color) { return androidx.compose.ui.graphics.ColorKt.Color(color); }
    /**
     * The same conversion as shiftToHighBits, with the same packing of ARGB into the high word.
     */
    public static long colorFromArgb(long argb) { return androidx.compose.ui.graphics.ColorKt.Color(argb); }
    public static androidx.compose.ui.graphics.vector.ImageVector getCheckIcon() { return androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE); }

    public static androidx.compose.ui.graphics.vector.ImageVector getCloseIcon() { return androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE); }
    public static androidx.compose.ui.graphics.vector.ImageVector getAddIcon() { return androidx.compose.material.icons.filled.AddKt.getAdd(androidx.compose.material.icons.Icons.Filled.INSTANCE); }
    /**
     * The same Color(long) packing as the two methods above. argbColor and color call this one.
     */
    public static long colorOf(long argb) { return androidx.compose.ui.graphics.ColorKt.Color(argb); }
    /** BorderStroke(width.dp, color), R8's outlined call with the packed colour first. */
    public static androidx.compose.foundation.BorderStroke createBorder(long color, float width) { return com.priviren.app.compose.UiBrushes.borderStroke(width, color); }
    // BrandIcons.BrandBadge's per-brand tints.
    public static long argbColor(long argb) { return colorOf(argb); }

    /** A string resource read in a keyed replace group (ContentSlot's mirror labels): StringGroups.groupedStringResource. */
    public static String resolveString(androidx.compose.runtime.Composer composer, int key, int id, androidx.compose.runtime.Composer current, boolean unused) { return StringGroups.groupedStringResource(composer, key, id, current, unused); }
    /** Icon path steps R8 outlined (ContentSlot's AddComment and FolderOff paths), the same steps as UiShortcuts': lineTo, h, v, close. */
    public static void appendCorner(androidx.compose.ui.graphics.vector.PathBuilder path, float x, float y, float dx, float dy) { UiShortcuts.lineBox(path, x, y, dx, dy); }
    /** lineTo, v, h (AddComment's "H7v2h4"). */
    public static void appendStep(androidx.compose.ui.graphics.vector.PathBuilder path, float x, float y, float dy, float dx) { UiShortcuts.lineRun(path, x, y, dy, dx); }
    /** A new path: moveTo, lineTo (FolderOff's "M2.1,2.1L0.69,3.51"). */
    public static androidx.compose.ui.graphics.vector.PathBuilder newPathFrom(float x, float y, float x2, float y2) { return UiShortcuts.startPath(x, y, x2, y2); }
    /** Color(argb) as a packed colour (= colorOf; ScreenContentLambda3 kind 14). */
    public static long color(long argb) { return colorOf(argb); }
    /** Icons.Filled.Done, the copied mark of the copy button (ScreenContentLambda3 kind 14). */
    public static androidx.compose.ui.graphics.vector.ImageVector getDoneIcon() { return androidx.compose.material.icons.filled.DoneKt.getDone(androidx.compose.material.icons.Icons.Filled.INSTANCE); }
    /** The given name where it is set, else the fallback. */
    public static String nameOrDefault(String name, String fallback) { return name != null ? name : fallback; }
}
