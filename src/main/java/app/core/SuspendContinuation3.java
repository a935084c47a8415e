/*
 * Suspension frame for FeatureFlags.await. It holds the flow reference, the state holder, the last
 * result and the label across suspensions. On resume it stores the result, sets the sign bit of
 * the label and calls await again with itself.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class SuspendContinuation3 extends ContinuationImpl {
    public Ref.ObjectRef flow;
    public FlowState stateHolder;
    public Object result;
    public int labelState;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells await that it is resuming with this frame rather than starting a
        // fresh call.
        this.labelState |= Integer.MIN_VALUE;
        return FeatureFlags.await(null, this);
    }

    public SuspendContinuation3(Continuation completion) {
        super(completion);
    }
}
