// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static wrappers over Kotlin's Intrinsics checks and Compose's Color, with several names bound to
 * each check. Members with the same body behave alike, so a caller may use whichever name it
 * holds.
 */
public final class Checks {
    private Checks() {}
    /**
     * areEqual, objectsEqual and same all give Intrinsics.areEqual: true when both are null, false
     * when just one is, otherwise a.equals(b). So areEqual(null, null) is true and areEqual("x",
     * null) is false.
     */
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static boolean objectsEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static boolean same(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    /**
     * This check and the seven after it, through the two-argument requireNotNull, throw with a
     * message naming paramName when value is null, and do nothing otherwise.
     */
    public static void checkNotNullParameter(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static void checkParam(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static void checkParameter(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static void checkParameterNotNull(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static void paramNotNull(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static void requireParam(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static void requireParameter(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static void requireNotNull(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    /**
     * The expression checks take the source text of a platform call's result as expression, and
     * throw naming that text when value is null.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void resultNotNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    /**
     * The one-argument checks, including the requireNotNull overload picked by arity, throw with
     * no name attached when value is null.
     */
    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }
    public static void notNull(Object value) { Intrinsics.checkNotNull(value); }
    public static void requireNotNull(Object value) { Intrinsics.checkNotNull(value); }
    /**
     * These throw on every call and never return normally: an UninitializedPropertyAccessException
     * naming the property here, then IllegalArgumentException and IllegalStateException below.
     */
    public static void throwUninitialized(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
    public static void throwUninitializedPropertyAccessException(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
    public static void throwIllegalArgument(String message) { Intrinsics.throwIllegalArgument(message); }
    public static void illegalArgument(String message) { Intrinsics.throwIllegalArgument(message); }
    public static void illegalState(String message) { Intrinsics.throwIllegalState(message); }
    public static void reportError(String message) { Intrinsics.throwIllegalState(message); }
    /**
     * Color(0xFF000000L) yields 0xFF00000000000000L, with the 32-bit ARGB moved into the high
     * bits; shiftToHighBits gives the same result.
     */
    public static long color(long argb) { return androidx.compose.ui.graphics.ColorKt.Color(argb); }
    /** The first of two names that is set, else the empty text. */
    public static String join(String first, String second) { return first != null ? first : second != null ? second : ""; }
    /** Compose's Color(argb): the ARGB value in the high 32 bits (AccessibilityRowContent's row colours). */
    public static long shiftToHighBits(long argb) { return androidx.compose.ui.graphics.ColorKt.Color(argb); }
}
