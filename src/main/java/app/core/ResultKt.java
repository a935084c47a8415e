// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class ResultKt {
    private ResultKt() {}
    public static Object createFailure(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }
    public static Object toFailure(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }
    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
    public static void throwIfFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
    public static Pair pairOf(Object first, Object second) { return TuplesKt.to(first, second); }
}
