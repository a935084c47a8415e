// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.Result;

public final class K31 {
    private K31() {}
    /** Result.exceptionOrNull of a raw (boxed) result value. */
    public static Throwable a(Object result) { return result instanceof Result.Failure ? ((Result.Failure) result).exception : null; }
}
