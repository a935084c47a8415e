// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class Gk {
    private Gk() {}
    public static byte[] W(byte[] array, int fromIndex, int toIndex) { return ArraysKt.copyOfRange(array, fromIndex, toIndex); }
    public static String j0(byte[] array, Function1 transform) { return ArraysKt.joinToString(array, "", "", "", -1, "...", transform); }
}
