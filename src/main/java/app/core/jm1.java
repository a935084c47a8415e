// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.text.StringsKt;

public final class jm1 {
    private jm1() {}
    public static StringBuilder o0(StringBuilder builder) { return StringsKt.clear(builder); }
}
