/*
 * Continuation state for a suspending WorkflowRunLoader.load call, keeping its label, a string
 * value and the resumed result.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
    public String value;
    public int label;
    public final WorkflowRunLoader loader;
    public Object result;

    public ResultContinuation2(WorkflowRunLoader workflowRunLoader, Continuation continuationBase) {
        super(continuationBase);
        this.loader = workflowRunLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, as Kotlin state machines expect. load
        // is then re-entered with a null first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
