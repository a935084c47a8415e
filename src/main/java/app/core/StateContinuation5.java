/*
 * Holds the suspended state of SessionResolver.resolveEntry between steps. When resumed, it stores
 * the result, marks label and calls resolveEntry again with this continuation, so that call can
 * continue from the saved label. fallback is a resolver kept across the suspension.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation5 extends ContinuationImpl {
    public app.core.SessionResolver fallback;
    public int label;
    public final app.core.SessionResolver owner;
    public Object result;

    public StateContinuation5(app.core.SessionResolver sessionResolver, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = sessionResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label lets resolveEntry tell a resumption apart from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveEntry(null, this);
    }
}
