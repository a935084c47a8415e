/*
 * Saved state for one suspended run of WebViewHolder.collect, which resumes by calling back into
 * collect with this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation2 extends ContinuationImpl {
    public CollectTarget L$0;
    public int label;
    public Object result;
    public final WebViewHolder this$0;

    public CollectContinuation2(WebViewHolder webViewHolder, Continuation completion) {
        super(completion);
        this.this$0 = webViewHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label flags a resumption, so collect continues from saved state instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
