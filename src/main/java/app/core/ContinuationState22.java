/*
 * Keeps the suspended state of FlowHost.collectFlow between resumptions, with its locals held in
 * fields. invokeSuspend stores the result, sets label's top bit and re-enters collectFlow with
 * null arguments and this frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState22 extends ContinuationImpl {
    public FlowHost flowState;
    public ConflictTracker job;
    public final FlowHost owner;
    public Object result;
    public ViewportSize collector;
    public int label;
    public Object value;

    public ContinuationState22(FlowHost host, Continuation continuation) {
        super(continuation);
        this.owner = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowHost.collectFlow(owner, null, null, this);
    }
}
