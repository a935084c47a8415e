package app.core;

public final class ContinuationWrapper2 extends ContinuationBase {
    public InputSource source;
    public Function2 block;
    public Object result;
    public int label;
    public final LayoutOwner3 owner;

    public ContinuationWrapper2(LayoutOwner3 layoutOwner3, Continuation2 continuation2) {
        super(continuation2);
        this.owner = layoutOwner3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so consume reads its saved state
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.consume(null, null, this);
    }
}
