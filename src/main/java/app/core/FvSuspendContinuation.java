/*
 * Suspension frame for WebViewHolder.resolve, holding a WebViewHolder and a WorkItem across
 * suspensions.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FvSuspendContinuation extends ContinuationImpl {
    public WebViewHolder L$0;
    public WorkItem L$1;
    public int label;
    public Object result;
    public final /* synthetic */ WebViewHolder this$0;

    public FvSuspendContinuation(WebViewHolder fragment, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's sign bit marks a resumption under the Kotlin coroutine convention,
        // before resolve is re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolve(null, this);
    }
}
