// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.Result;

public final class Results {
    private Results() {}
    public static Object createFailure(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }
    public static Throwable exceptionOrNull(Object result) { return result instanceof Result.Failure ? ((Result.Failure) result).exception : null; }
}
