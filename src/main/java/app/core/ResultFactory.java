// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.ResultKt;

public final class ResultFactory {
    private ResultFactory() {
    }

    public static Object createFailure(Throwable exception) { return ResultKt.createFailure(exception); }

    public static Object toFailure(Throwable exception) { return ResultKt.createFailure(exception); }

    public static Object failure(Throwable exception) { return ResultKt.createFailure(exception); }
}
