package app.core;

public final class ResumableContinuation extends ContinuationBase {
    public TaskCheckpointRepository delegate;
    public String tag;
    public Object result;
    public int labelState;
    public final TaskCheckpointRepository owner;

    public ResumableContinuation(TaskCheckpointRepository taskCheckpointRepository, ContinuationBase continuationBase) {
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
