// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class Gk {
    private Gk() {}
    public static byte[] W(byte[] array, int fromIndex, int toIndex) { return ArraysKt.copyOfRange(array, fromIndex, toIndex); }
    public static int q0(int[] array) { return ArraysKt.sum(array); }
    public static byte[] l0(byte[] first, byte[] second) { return ArraysKt.plus(first, second); }
    public static boolean L(char[] array, char element) { return ArraysKt.contains(array, element); }
    public static String j0(byte[] array, Function1 transform) { return ArraysKt.joinToString(array, "", "", "", -1, "...", transform); }
}
