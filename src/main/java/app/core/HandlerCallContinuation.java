/*
 * Continuation for WebViewHolder.postToHandler: on resumption it stores the resumed value in
 * result, sets the top bit of label and calls postToHandler again with this object, which also
 * carries a WebViewHolder, a Handler and a HandlerTask in its L$ fields.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.os.Handler;

public final class HandlerCallContinuation extends ContinuationImpl {
    public WebViewHolder L$0;
    public Handler L$1;
    public HandlerTask L$2;
    public Object result;
    public int label;
    public final WebViewHolder this$0;

    public HandlerCallContinuation(WebViewHolder webViewHolder, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = webViewHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.postToHandler(this);
    }
}
