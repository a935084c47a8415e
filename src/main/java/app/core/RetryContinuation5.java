/*
 * Continuation for SuspendLauncher.resume that saves the call's owner and state plus its label
 * while it is suspended.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RetryContinuation5 extends ContinuationImpl {
    public SuspendLauncher owner;
    public Object state;
    public Object result;
    public int label;
    public final SuspendLauncher parent;

    public RetryContinuation5(SuspendLauncher suspendLauncher, Continuation continuation) {
        super(continuation);
        this.parent = suspendLauncher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result is stored first for resume to read. Setting the sign bit of label tells
        // resume it is being re-entered with this continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.parent.resume(null, this);
    }
}
