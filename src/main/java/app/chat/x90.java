// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class x90 {
    private x90() {}
    public static void K(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static boolean B(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static void J(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
}
