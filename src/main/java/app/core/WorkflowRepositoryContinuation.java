/*
 * Suspension state for WorkflowRepository.saveDefinition. The saved repository, definition and
 * long value survive a suspension. invokeSuspend stores the resume value and re-enters
 * saveDefinition with this object, so that call can continue from label and result.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkflowRepositoryContinuation extends ContinuationImpl {
    public WorkflowRepository savedRepository;
    public WorkflowDefinition savedDefinition;
    public long savedLong;
    public int label;
    public Object result;
    public final WorkflowRepository repository;

    public WorkflowRepositoryContinuation(WorkflowRepository workflowRepository, Continuation continuationBase) {
        super(continuationBase);
        this.repository = workflowRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= 0x80000000;
        return this.repository.saveDefinition(null, this);
    }
}
