/*
 * Holds the saved state of a suspended WriteLeaseManager.queryActiveLease call. On resume,
 * invokeSuspend re-enters that method with this object, which carries the resumed value and the
 * fields stored before suspension.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for WriteLeaseManager.queryActiveLease.
public final class QueryActiveLeaseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public WriteLeaseManager stateMachine;
    public String sourceId;
    public String sourceName;
    public long sourceLong;
    public final WriteLeaseManager owner;

    public QueryActiveLeaseContinuation(WriteLeaseManager obj, Continuation completion) {
        super(completion);
        this.owner = obj;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit of label marks this continuation as a resumption when
        // queryActiveLease receives it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.queryActiveLease(null, null, 0L, this);
    }
}
