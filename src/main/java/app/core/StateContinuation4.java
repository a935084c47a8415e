/*
 * Suspension state for WebViewHolder.awaitState. The int and long fields keep values saved across
 * suspensions, label marks the resume point, result holds the delivered value, and owner is the
 * holder the call is re-entered on.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation4 extends ContinuationImpl {
    public final WebViewHolder owner;
    public int label;
    public int I$0;
    public int I$1;
    public long lastTime;
    public long startTime;
    public long elapsed;
    public long endTime;
    public Object result;
    public WebViewHolder stateHolder;

    public StateContinuation4(WebViewHolder wxState, Continuation continuation2) {
        super(continuation2);
        this.owner = wxState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so awaitState, called with null, continues from the
        // state saved here.
        this.label |= Integer.MIN_VALUE;
        return owner.awaitState(null, this);
    }
}
