/*
 * Continuation frame for SessionSearchHandler.searchSessions. L$0 and L$1 hold values saved across
 * suspension. invokeSuspend records the result, sets the sign bit of label to flag resumption, and
 * re-enters searchSessions on the owning handler.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendFrame2 extends ContinuationImpl {
    public SessionSearchHandler L$0;
    public String L$1;
    public Object result;
    public int label;
    public final SessionSearchHandler this$0;

    public SuspendFrame2(SessionSearchHandler fc, Continuation continuation2) {
        super(continuation2);
        this.this$0 = fc;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchSessions(null, this);
    }
}
