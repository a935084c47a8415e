// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class ResultKnt {
    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}
