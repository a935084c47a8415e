/*
 * Continuation state for a suspending call to TaskStepRepository.answerQuestion. invokeSuspend
 * stores the resumed result, sets the sign bit of label, and calls answerQuestion on the owning
 * repository with null and zero arguments, passing this continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCall3 extends ContinuationImpl {
    public TaskStepRepository L$0;
    public String L$1;
    public long J$0;
    public Object result;
    public int label;
    public final TaskStepRepository this$0;

    public SuspendingCall3(TaskStepRepository owner, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.answerQuestion(null, null, null, 0L, this);
    }
}
