/*
 * Wraps a completion Continuation and forwards resumes to it. resumeWithResult resumes it
 * directly, while resumeCancellableWith goes through its interceptor, if any, and resumes
 * cancellably. Both first convert the incoming value with ColorConverter2.toResult.
 */
package app.core;

import app.core.H;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ResumableFrame extends H implements CallerFrame {
    public final Continuation completion;

    public ResumableFrame(Continuation continuation, CoroutineContext contextElement) {
        super(contextElement, true);
        this.completion = continuation;
    }

    @Override
    public final boolean isIntercepted() {
        return true;
    }

    @Override
    public final CallerFrame getCallerFrame() {
        // Exposes completion as the next frame only when it is itself a CallerFrame; otherwise
        // null ends the chain.
        Continuation continuation = this.completion;
        if (continuation instanceof CallerFrame) {
            return (CallerFrame) continuation;
        }
        return null;
    }

    @Override
    public void resumeCancellableWith(Object obj) {
        AppUtils5.resumeCancellable(InterceptorUtils.interceptedOrSelf(this.completion), ColorConverter2.toResult(obj));
    }

    @Override
    public void resumeWithResult(Object obj) {
        this.completion.resumeWith(ColorConverter2.toResult(obj));
    }

}
