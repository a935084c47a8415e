/*
 * Keeps the suspended locals of AppState2.process (adapter, hasService, state, target) plus the
 * resume value and label.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object adapter;
    public boolean hasService;
    public Object state;
    public Object target;
    public Object result;
    public int label;
    public final AppState2 owner;

    public ProcessContinuation(AppState2 appState2, Continuation completion) {
        super(completion);
        this.owner = appState2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit and re-enters process with this continuation, passing null or false
        // for the other parameters.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, false, null, this);
    }
}
