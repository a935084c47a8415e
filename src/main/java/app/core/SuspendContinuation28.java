/*
 * Continuation frame for a suspended BufferedStream.drainPending call. When resumed, it stores the
 * delivered result, sets the top bit of label and calls drainPending again with this same frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation28 extends ContinuationImpl {
    public Object result;

    public final BufferedStream stream;
    public int label;

    public SuspendContinuation28(BufferedStream stream, Continuation continuation) {
        super(continuation);
        this.stream = stream;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return BufferedStream.drainPending(this.stream, this);
    }
}
