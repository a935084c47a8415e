/*
 * Saved frame for a suspended UsageLedgerRepository.roomExists call. On resume it stores the value
 * and sets label's sign bit, which lets the call tell a resumed frame from a fresh one, then
 * re-enters roomExists with a null first argument and this frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation8 extends ContinuationImpl {
    public final UsageLedgerRepository repository;
    public Object result;
    public int label;

    public StateMachineContinuation8(UsageLedgerRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return repository.roomExists(null, this);
    }
}
