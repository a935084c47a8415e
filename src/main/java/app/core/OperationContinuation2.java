/*
 * Holds the state of a suspended UsageLedger.settle call in its fields. invokeSuspend records the
 * resumed value, sets the sign bit of flags, and re-enters settle with only this continuation
 * non-null.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OperationContinuation2 extends ContinuationImpl {
    public final UsageLedger owner;
    public Object result;
    public UsageLedger store;
    public UsageLedgerRecord source;
    public String key;
    public int flags;

    public OperationContinuation2(UsageLedger owner, Continuation u) {
        super(u);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.settle(null, null, null, null, null, this);
    }
}
