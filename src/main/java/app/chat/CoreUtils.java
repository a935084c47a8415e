// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class CoreUtils {
    private CoreUtils() {}
    public static void checkNotNullParameter(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
}
