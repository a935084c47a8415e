package app.core;

import app.core.H;
import app.core.oU;

public class ResumableFrame extends H implements CallerFrame {
    public final oU completion;

    public ResumableFrame(oU continuation, ContextElement contextElement) {
        super(contextElement, true);
        this.completion = continuation;
    }

    @Override
    public final boolean isIntercepted() {
        // Always reports itself as intercepted.
        return true;
    }

    @Override
    public final CallerFrame getCallerFrame() {
        // The caller frame is the completion, but only when the completion is itself a
        // CallerFrame.
        oU continuation = this.completion;
        if (continuation instanceof CallerFrame) {
            return (CallerFrame) continuation;
        }
        return null;
    }

    @Override
    public void resumeCancellableWith(Object obj) {
        // Resumes through the completion's interceptor when it has one.
        AppUtils5.resumeCancellable(InterceptorUtils.interceptedOrSelf(this.completion), ColorConverter2.toResult(obj));
    }

    @Override
    public void resumeWithResult(Object obj) {
        // Resumes the completion directly, bypassing any interceptor.
        this.completion.resumeWith(ColorConverter2.toResult(obj));
    }

}
