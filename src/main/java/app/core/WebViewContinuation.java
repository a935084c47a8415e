/*
 * Continuation for WebViewHolder.load: on resume, invokeSuspend records the result, sets bit 31 of
 * resumeState and calls load again with a null first argument and this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WebViewContinuation extends ContinuationImpl {
    public Object arg0;
    public final WebViewHolder holder;
    public String arg2;
    public Object arg1;
    public Object result;
    public int resumeState;

    public WebViewContinuation(WebViewHolder holder, Continuation continuation) {
        super(continuation);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.holder.load(null, this);
    }
}
