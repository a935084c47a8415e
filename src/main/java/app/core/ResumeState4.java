package app.core;

/**
 * Resumption state for owner.resume, holding the last result and the label the owner checks on
 * re-entry.
 */
public final class ResumeState4 extends Continuation2 {
    public final ResumeOwner owner;
    public long resumeCount;
    public Object result;
    public int resumeLabel;

    public ResumeState4(ResumeOwner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this state as resuming before control re-enters owner.resume with the
        // stored result.
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.resume(0L, null, this);
    }
}
