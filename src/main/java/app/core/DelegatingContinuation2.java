/*
 * Holds the coroutine state for the suspend UsageLedger.writeRecord. On resumption it stores the
 * result, marks the label and re-enters writeRecord with itself as the continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation2 extends ContinuationImpl {
    public UsageLedger callerFlow;
    public UsageLedgerRecord collector;
    public Object result;
    public int label;
    public final UsageLedger suspendFunction;

    public DelegatingContinuation2(UsageLedger suspendFunction, Continuation completion) {
        super(completion);
        this.suspendFunction = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin coroutine convention of telling the state
        // machine that this continuation is being resumed, not freshly created.
        label |= 0x80000000;
        return this.suspendFunction.writeRecord(null, this);
    }
}
