/*
 * Keeps the state of ConnectorRepository.resolveWorkflow across suspension: seven object slots,
 * two int slots, the resumed value and the step label.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkflowContinuation extends ContinuationImpl {
    public Object L$0;
    public WorkflowConfig L$1;
    public String L$2;
    public WorkflowRequest L$3;
    public WorkflowOptions L$4;
    public Object L$5;
    public Object L$6;
    public int I$0;
    public int I$1;
    public int label;
    public Object result;
    public final ConnectorRepository this$0;

    public WorkflowContinuation(ConnectorRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells resolveWorkflow that it is resuming from the saved
        // step rather than starting anew.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveWorkflow(null, null, null, null, null, null, this);
    }
}
