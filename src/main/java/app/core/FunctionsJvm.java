// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionsJvm {
    private FunctionsJvm() {}
    public static void checkParameterNotNull(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static boolean objectsEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
}
