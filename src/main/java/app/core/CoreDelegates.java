// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class CoreDelegates {
    private CoreDelegates() {}
    public static void throwIfFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}
