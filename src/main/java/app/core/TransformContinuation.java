/*
 * Holds the state of UsageLedgerRepository.abandonStaleEntries across a suspension point.
 * invokeSuspend re-enters that method with this object as its continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransformContinuation extends ContinuationImpl {
    public final UsageLedgerRepository owner;
    public int labelBits;
    public UsageLedgerRepository source;
    public Object result;

    public TransformContinuation(UsageLedgerRepository usageLedgerRepository, Continuation continuationBase) {
        super(continuationBase);
        this.owner = usageLedgerRepository;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        this.result = suspendResult;
        // The sign bit of labelBits marks the call as a resume; the result is saved just before
        // it.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.abandonStaleEntries(0L, 0L, this);
    }
}
