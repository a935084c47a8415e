// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.collections.CollectionsKt;

public final class CountErrors {
    private CountErrors() {}
    public static void throwCountOverflow() { CollectionsKt.throwCountOverflow(); }
}
