/*
 * Continuation state for WorkflowRunner2.executeWithRetry. Its fields keep the action, input, run
 * context, backoff, directive and attempt values that the call needs across suspension points.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineState extends ContinuationImpl {
    public final WorkflowRunner2 runner;
    public WorkflowAction action;
    public ActionInput params;
    public ActionRunContext index;
    public Long retryBackoff;
    public int directive;
    public int attempt;
    public Object result;
    public int label;

    public CoroutineState(WorkflowRunner2 workflowRunner2, Continuation continuationBase) {
        super(continuationBase);
        this.runner = workflowRunner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin coroutine convention, setting the sign bit of label marks this
        // continuation as resumed before executeWithRetry is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.runner.executeWithRetry(null, null, null, this);
    }
}
