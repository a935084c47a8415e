/*
 * Serves as the continuation for TaskCheckpointRepository.trimCheckpoints. Resuming it stores the
 * result, sets the sign bit of labelState, and calls trimCheckpoints again with this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public TaskCheckpointRepository delegate;
    public String tag;
    public Object result;
    public int labelState;
    /**
     * The repository whose trimCheckpoints is re-entered on every resume.
     */
    public final TaskCheckpointRepository owner;

    public ResumableContinuation(TaskCheckpointRepository taskCheckpointRepository, Continuation continuationBase) {
        super(continuationBase);
        this.owner = taskCheckpointRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.trimCheckpoints(null, this);
    }
}
