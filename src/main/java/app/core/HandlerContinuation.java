/*
 * Carries the holder, Handler and pending callback of a suspended WebViewHolder.awaitHandler call
 * between resumptions. invokeSuspend records the resume value, sets the sign bit of resumeLabel
 * and re-enters awaitHandler with this continuation as its only argument.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.os.Handler;

public final class HandlerContinuation extends ContinuationImpl {
    public WebViewHolder source;
    public Handler handler;
    public ClearPendingRunnable callback;
    public Object result;
    public int resumeLabel;
    public final WebViewHolder owner;

    public HandlerContinuation(WebViewHolder holder, Continuation continuation) {
        super(continuation);
        this.owner = holder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.awaitHandler(this);
    }
}
