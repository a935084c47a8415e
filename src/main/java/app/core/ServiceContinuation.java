package app.core;

public final class ServiceContinuation extends ContinuationBase {
    public String L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public final TeamService owner;
    public int label;
    public Object result;

    public ServiceContinuation(TeamService teamService, ContinuationBase continuation2) {
        super(continuation2);
        this.owner = teamService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.warnFirstCheck(null, null, this);
    }
}
