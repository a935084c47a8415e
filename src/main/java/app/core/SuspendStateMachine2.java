/*
 * Continuation for StepMachine.run that saves the resumed result and calls run again with itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final StepMachine stateMachine;

    public SuspendStateMachine2(StepMachine stateMachine, Continuation continuationBase) {
        super(continuationBase);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int result = this.label;
        // The sign bit marks this continuation as resumed, so run continues from label instead of
        // starting over.
        this.label = result | Integer.MIN_VALUE;
        return this.stateMachine.run(null, 0.0f, this);
    }
}
