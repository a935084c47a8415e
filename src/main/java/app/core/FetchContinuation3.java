package app.core;

public final class FetchContinuation3 extends ContinuationBase {
    public final FetchSource owner;
    public Object result;
    public int label;

    public FetchContinuation3(FetchSource fetchSource, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = fetchSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(0L, this);
    }
}
