package app.core;

public final class ResumableContinuation2 extends RecursiveScopeBase implements Continuation2 {
    public TripleFunction parent;
    public Continuation2 pendingContinuation;
    public Object result;

    @Override
    public final ContextElement getContext() {
        return AppCoroutineContext.INSTANCE;
    }

    /**
     * Only records the result and drops the pending continuation; nothing is resumed from here.
     */
    @Override
    public final void resumeWith(Object obj) {
        this.pendingContinuation = null;
        this.result = obj;
    }
}
