// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.internal.Intrinsics;

/**
 * Several members are aliases of one another. objectsEqual matches areEqual, and checkParameter
 * and checkParameterNotNull match checkNotNullParameter. requireNonNullNamed, checkExpression and
 * checkExpressionValue all match checkNotNullExpressionValue.
 */
public final class NullChecks {
    /**
     * The class holds only static members, so it is never instantiated.
     */
    private NullChecks() {}
    /**
     * This is null-aware: two nulls are equal, and a null is never equal to a non-null value.
     */
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }
    public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    /**
     * A null value throws, and the exception message carries paramName.
     */
    public static void checkNotNullParameter(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static void checkParameter(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static void checkParameterNotNull(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static boolean objectsEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static void requireNonNullNamed(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkExpression(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
}
