package app.core;

public final class SummarizeContinuation extends ContinuationBase {
    public Object result;

    public final TeamActivityInjector injector;

    public int label;

    public String input;

    public SummarizeContinuation(TeamActivityInjector teamActivityCompressor, ContinuationBase continuationBase) {
        super(continuationBase);
        this.injector = teamActivityCompressor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume of summarize with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on resume; the call hands over this continuation.
        return this.injector.summarize(null, this);
    }
}
