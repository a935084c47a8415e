// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class jM0 {
    private jM0() {}
    public static int m(int a, int b) { return Intrinsics.compare(a, b); }
}
