/*
 * Deferred action that settles a pending approval. It finds the handler registered under the
 * observer's run id and the request's node id, then resolves it as rejected for action 0 and as
 * approved otherwise. If no handler is registered nothing happens, and in every case it returns
 * Unit.
 */
package app.core;
import kotlin.Unit;

public final class PendingDecisionAction implements Thunk {
    public final int action;
    public final WorkflowRunObserver observer;
    public final PendingRequest request;

    public PendingDecisionAction(int action, PendingRequest request, WorkflowRunObserver observer) {
        this.action = action;
        this.observer = observer;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        WorkflowRunObserver observer = this.observer;
        PendingRequest request = this.request;
        // Only 0 is tested, so every other action value, negatives included, takes the approve
        // branch.
        switch (this.action) {
            case 0: {
                String nodeId = request.nodeId;
                AppUtilsKt.checkParameterNotNull(nodeId, "nodeId");
                // The run id comes from the observer, not from request.runId, so the lookup key
                // follows the observed run.
                String runId = observer.getRunId();
                AppUtilsKt.checkParameterNotNull(runId, "runId");
                ApprovalHandler handler = (ApprovalHandler) PendingRegistry.pending.get(PendingRegistry.key(runId, nodeId));
                if (handler != null) {
                    ((ApprovalCompletion) handler).resolve(Decision.REJECTED);
                }
                return result;
            }
            default: {
                String nodeId = request.nodeId;
                AppUtilsKt.checkParameterNotNull(nodeId, "nodeId");
                String runId = observer.getRunId();
                AppUtilsKt.checkParameterNotNull(runId, "runId");
                ApprovalHandler handler = (ApprovalHandler) PendingRegistry.pending.get(PendingRegistry.key(runId, nodeId));
                if (handler != null) {
                    ((ApprovalCompletion) handler).resolve(Decision.APPROVED);
                }
                return result;
            }
        }
    }
}
