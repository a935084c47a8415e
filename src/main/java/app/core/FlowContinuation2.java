/*
 * Continuation object for WebViewHolder.handleSuspend. It keeps the resumed result and a label
 * between suspensions, and on resume calls handleSuspend again with itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation2 extends ContinuationImpl {
    public WebViewHolder savedHolder;
    public Object result;
    public int label;
    public final WebViewHolder holder;

    public FlowContinuation2(WebViewHolder webViewHolder,
                             Continuation continuationImpl) {
        super(continuationImpl);
        this.holder = webViewHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's top bit before re-entering handleSuspend with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.holder.handleSuspend(null, this);
    }
}
