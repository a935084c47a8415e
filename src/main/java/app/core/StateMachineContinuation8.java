package app.core;

public final class StateMachineContinuation8 extends ContinuationBase {
    public final UsageLedgerRepository repository;
    public Object result;
    public int label;

    public StateMachineContinuation8(UsageLedgerRepository repository, ContinuationBase continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label to mark this continuation as resumed, then re-enters
        // roomExists with it.
        label |= Integer.MIN_VALUE;
        return repository.roomExists(null, this);
    }
}
