// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class RuntimeChecks {
    private RuntimeChecks() {}
    /**
     * Equality that handles null: two nulls are equal, a null and a non-null are not, and
     * otherwise a.equals(b) decides. objectsEqual does the same.
     */
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }
    public static void checkNotNullParameter(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static void checkParameterNotNull(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static boolean objectsEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    /**
     * Compose's Color(Long) reads the low 32 bits as ARGB and places them in the high half of the
     * packed color value.
     */
    public static long shiftToHighBits(long color) { return androidx.compose.ui.graphics.ColorKt.Color(color); }
}
