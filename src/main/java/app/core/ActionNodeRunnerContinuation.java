/*
 * Holds the suspended state of ActionNodeRunner.run as a Kotlin continuation. On resume,
 * invokeSuspend stores the result, sets the sign bit of label and calls run again with this object
 * and two null arguments.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActionNodeRunnerContinuation extends ContinuationImpl {
    public ActionState state;
    public Object result;
    public int label;
    public final ActionNodeRunner owner;

    public ActionNodeRunnerContinuation(ActionNodeRunner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}
