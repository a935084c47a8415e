// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.ResultKt;

public final class ResultSupport {
    private ResultSupport() {}
    public static Object createFailure(Throwable exception) { return ResultKt.createFailure(exception); }
    public static void throwOnFailure(Object result) { ResultKt.throwOnFailure(result); }
}
