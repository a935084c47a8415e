/*
 * Carries the state of a suspended LayoutTokens.execute call and resumes it by calling execute
 * again with itself as the continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainedContinuation extends ContinuationImpl {
    public String first;
    public String second;
    public long time;
    public int counter;
    public Object result;
    public int resumeFlags;
    public final LayoutTokens context;

    public ChainedContinuation(LayoutTokens context,
                        Continuation step) {
        super(step);
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit before re-entering execute marks this call as a resumption.
        resumeFlags |= 0x80000000;
        return context.execute(null, null, 0L, this);
    }
}
