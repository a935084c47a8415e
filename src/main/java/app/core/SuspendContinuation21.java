/*
 * Resume point for a suspended recordDecision call on owner. The mutable fields keep values across
 * the suspension; invokeSuspend stores the result, sets label's sign bit and calls
 * owner.recordDecision again with nulls and this continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link TeamActivityInjector#recordDecision}.
 */
public final class SuspendContinuation21 extends ContinuationImpl {
    public TeamActivityInjector callerOwner;
    public String packId;
    public String version;
    public String publisher;
    public String tag;
    public Object result;
    public int label;
    public final TeamActivityInjector owner;

    public SuspendContinuation21(TeamActivityInjector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.recordDecision(null, null, null, null, this);
    }
}
