package app.core;

public final class ChainedContinuation extends ContinuationBase {
    public String first;
    public String second;
    public long time;
    public int counter;
    public Object result;
    public int resumeFlags;
    public final LayoutTokens context;

    public ChainedContinuation(LayoutTokens context,
                        ContinuationBase step) {
        super(step);
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resumeFlags |= 0x80000000;
        return context.execute(null, null, 0L, this);
    }
}
