package app.core;

/**
 * Resumes by calling pruneVersions again with null arguments and this object, so any state it
 * needs across suspension must sit in these fields.
 */
public final class ResumableCall extends ContinuationBase {
    public MemoryWriter L$0;
    public MemoryRecord L$1;
    public String L$2;
    public Object result;
    public int label;
    public final MemoryWriter this$0;

    public ResumableCall(MemoryWriter memoryWriter, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = memoryWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.pruneVersions(null, null, this);
    }
}
