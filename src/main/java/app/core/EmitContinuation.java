/*
 * Continuation frame for TaskStepRepository.findStepWrite that keeps the resumed result, the
 * state-machine label and a spilled repository across suspension.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public TaskStepRepository spilledRepository;
    public Object result;
    public int label;
    public final TaskStepRepository repository;

    public EmitContinuation(TaskStepRepository taskStepRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = taskStepRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this call as a resumption of this frame.
        this.label |= Integer.MIN_VALUE;
        return this.repository.findStepWrite(null, null, null, this);
    }
}
