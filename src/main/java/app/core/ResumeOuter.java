package app.core;

public final class ResumeOuter extends ContinuationBase {
    public Object result;
    public int state;
    public final ChiefTaskHandler owner;

    public ResumeOuter(ChiefTaskHandler chiefTaskHandler, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = chiefTaskHandler;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption; recordActivity2 is re-entered with this object
        // carrying result and state.
        this.state |= Integer.MIN_VALUE;
        return this.owner.recordActivity2(null, null, this);
    }
}
