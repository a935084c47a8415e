// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

import kotlin.ResultKt;

public final class ResultUtils {
    public static void throwOnFailure(Object result) { ResultKt.throwOnFailure(result); }
}
