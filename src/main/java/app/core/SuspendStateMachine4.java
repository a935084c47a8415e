/*
 * Suspension frame for EffectRunner.execute, with fields that keep the collector, start mode,
 * target, holder, index and fraction for that call. On resume it stores the result, sets the sign
 * bit of label and calls execute again with null arguments and itself.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStateMachine4 extends ContinuationImpl {
    public FlowCollector3 collector;
    public StartMode mode;
    public ProgressTarget target;
    public ValueHolder holder;
    public int index;
    public float fraction;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EffectRunner.execute(null, null, null, this);
    }

    public SuspendStateMachine4(Continuation continuation) {
        super(continuation);
    }
}
