// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.ResultKt;

public final class SharedUtils {
    public static void throwIfFailure(Object result) { ResultKt.throwOnFailure(result); }
}
