package app.chat;

/**
 * Resume frame for MutationRunner.run. savedState keeps the lock across a suspension.
 */
public final class ResultContinuation extends Continuation2 {
    public int label;
    public final MutationRunner owner;
    public Object result;
    public MutationLockBase savedState;

    public ResultContinuation(MutationRunner runner, Continuation2 continuation) {
        super(continuation);
        this.owner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
