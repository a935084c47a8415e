// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class Equality {
    private Equality() {}
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
}
