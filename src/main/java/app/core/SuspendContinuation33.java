/*
 * Resumption frame for SuspendBody.run, whose public fields keep run's locals between suspensions.
 * On resume, invokeSuspend stores the result, sets the sign bit of label and re-enters run with
 * null arguments, so run must take its state from this frame rather than from those arguments.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation33 extends ContinuationImpl {
    public FlowSource flow;
    public int index;
    public ServiceConfig inner;
    public Object item;
    public ListGroups lock;
    public SuspendBody owner;
    public Object result;
    public int label;
    public final SuspendBody receiver;
    public JobHandle value;

    public SuspendContinuation33(SuspendBody suspendBody, Continuation continuation) {
        super(continuation);
        this.receiver = suspendBody;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.receiver.run(null, null, null, null, null, this);
    }
}
