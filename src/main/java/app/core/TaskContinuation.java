/*
 * Continuation frame for TaskRunner.run. It stores the resume result and, when resumed, calls run
 * again with itself so run can read result, label and callee from this frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class TaskContinuation extends ContinuationImpl {

    public final TaskRunner owner;
    public Object result;
    public int label;
    public Ref.ObjectRef callee;

    public TaskContinuation(TaskRunner taskRunner, Continuation continuation) {
        super(continuation);
        this.owner = taskRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering run, while the lower bits are left as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
