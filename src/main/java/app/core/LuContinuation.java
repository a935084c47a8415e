package app.core;

public final class LuContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final TeamRepository repository;

    public LuContinuation(TeamRepository teamRepository, ContinuationBase continuation) {
        super(continuation);
        this.repository = teamRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and re-enters getBotName with this frame, passing the null
        // argument as given.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getBotName(null, this);
    }
}
