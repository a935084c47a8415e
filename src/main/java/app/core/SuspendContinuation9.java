/*
 * Coroutine continuation for TokenProvider.fetch: on resume it stores the result, sets the sign
 * bit of label to mark a resumption rather than a fresh call, and calls fetch again with itself.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation9 extends ContinuationImpl {
    public TokenProvider owner;
    public Object result;
    public int label;
    public final TokenProvider owner2;

    public SuspendContinuation9(TokenProvider tokenProvider, Continuation continuation2) {
        super(continuation2);
        this.owner2 = tokenProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.fetch(null, this);
    }
}
