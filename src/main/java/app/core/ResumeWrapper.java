/*
 * Stores the state of a suspended BudgetProcessor.process call. It resumes by saving the value,
 * setting the top bit of resumeFlags, and calling process again on the delegate with itself as the
 * continuation.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeWrapper extends ContinuationImpl {

    public final BudgetProcessor delegate;
    public BudgetProcessor source;
    public BudgetResult parent;
    public Object value;
    public int resumeFlags;

    public ResumeWrapper(BudgetProcessor clamped, Continuation inner) {
        super(inner);
        this.delegate = clamped;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.resumeFlags |= 0x80000000;
        return delegate.process(null, this);
    }
}
