package app.chat;

public final class SuspendResumeState extends Continuation2 {

    public final ResumableTask owner;
    public int stateBits;
    public Object result;
    public ResumableTask delegate;

    public SuspendResumeState(ResumableTask owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.suspendResume(null, this);
    }
}
