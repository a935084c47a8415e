package app.core;

public final class StartupContinuation extends ContinuationBase {
    public TeamActivityInjector dispatcher;
    public String messageId;
    public final TeamActivityInjector this$0;
    public Object result;
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String text5;
    public int label;

    public StartupContinuation(TeamActivityInjector teamActivityInjector, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = teamActivityInjector;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so recordTouch continues from its
        // saved state. The null arguments act only as placeholders on that path.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.recordTouch(null, null, null, null, null, null, this);
    }
}
