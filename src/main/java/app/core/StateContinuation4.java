package app.core;

public final class StateContinuation4 extends ContinuationBase {
    public final WebViewHolder owner;
    public int label;
    public int I$0;
    public int I$1;
    public long lastTime;
    public long startTime;
    public long elapsed;
    public long endTime;
    public Object result;
    public WebViewHolder stateHolder;

    public StateContinuation4(WebViewHolder wxState, ContinuationBase continuation2) {
        super(continuation2);
        this.owner = wxState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.awaitState(null, this);
    }
}
