/*
 * Holds the resume state of a suspending call to ComposeUtils.awaitSeconds: the result it
 * receives, a label and a saved length.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation20 extends ContinuationImpl {
    public Object result;

    public int label;

    public long length;

    public SuspendContinuation20(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before this object is passed back to awaitSeconds.
        this.label |= Integer.MIN_VALUE;
        return ComposeUtils.awaitSeconds(0L, 0L, this);
    }
}
