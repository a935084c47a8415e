/*
 * Continuation running in AppCoroutineContext. When resumed, it stores the result object, which
 * may be a value or a failure wrapper, and clears its pending continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ResumableContinuation2 extends RecursiveScopeBase implements Continuation {
    public TripleFunction parent;
    public Continuation pendingContinuation;
    public Object result;

    @Override
    public final CoroutineContext getContext() {
        return AppCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.pendingContinuation = null;
        this.result = obj;
    }
}
