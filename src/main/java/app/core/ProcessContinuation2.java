package app.core;

public final class ProcessContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final UsageLedgerRepository repository;

    public ProcessContinuation2(UsageLedgerRepository usageLedgerRepository, ContinuationBase continuation) {
        super(continuation);
        this.repository = usageLedgerRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.getBudgets(null, this);
    }
}
