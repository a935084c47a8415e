/*
 * Holds the suspended state of UsageLedgerRepository.getBudgets between resumptions.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final UsageLedgerRepository repository;

    public ProcessContinuation2(UsageLedgerRepository usageLedgerRepository, Continuation continuation) {
        super(continuation);
        this.repository = usageLedgerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label before calling getBudgets again
        // with this object as its continuation, which marks the call as a resumption.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.getBudgets(null, this);
    }
}
