// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.Result;

public final class ResultChecks {
    private ResultChecks() {}
    public static void throwIfFailure(Object result) { ResultKt.throwOnFailure(result); }
    public static void throwOnFailure(Object result) { ResultKt.throwOnFailure(result); }
    public static Throwable exceptionOrNull(Object result) { return result instanceof Result.Failure ? ((Result.Failure) result).exception : null; }
}
