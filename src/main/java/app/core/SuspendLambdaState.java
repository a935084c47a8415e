/*
 * Suspension state for AnimationRunner.animate. It holds the scope, state flow, measurer, content,
 * animation change and progress that animate may keep across a suspension.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SuspendLambdaState extends ContinuationImpl {
    public SuspendLambdaState(Continuation continuation) {
        super(continuation);
    }

    public Object result;
    public int label;
    public FlowCollector3 scope;
    public MutableStateFlow state;
    public MeasurerRef measurer;
    public Function2 content;
    public PointerEventChange animation;
    public float progress;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and re-enters animate with this object as its continuation.
        // The other arguments are passed as null or zero.
        label |= Integer.MIN_VALUE;
        return AnimationRunner.animate(null, 0L, 0, null, this);
    }
}
