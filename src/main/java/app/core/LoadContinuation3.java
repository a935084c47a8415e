package app.core;

public final class LoadContinuation3 extends ContinuationBase {
    public final LoadSource owner;
    public Object result;
    public Object value;
    public int label;

    public LoadContinuation3(LoadSource loadSource, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = loadSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LoadSource.load(this.owner, this);
    }
}
