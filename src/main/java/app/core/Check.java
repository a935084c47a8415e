// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Check {
    private Check() {}
    public static String requireNonBlank(String value, String name, String result) { Intrinsics.checkNotNullParameter(value, name); return result; }
}
