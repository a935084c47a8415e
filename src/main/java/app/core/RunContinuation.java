package app.core;

public final class RunContinuation extends ContinuationBase {
    public final TokenCountTask runner;
    public Object result;
    public int label;

    public RunContinuation(TokenCountTask tokenCountTask, ContinuationBase continuation) {
        this.runner = tokenCountTask;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.runner.fetchTokenCount(null, 0L, this);
    }
}
