/*
 * Suspension state for ConnectorWriteApproval.denyAndAudit. Its saved fields keep the invocation,
 * server and text across a suspension. invokeSuspend stores the resume value and re-enters
 * denyAndAudit with this object, so that call can continue from label and result.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringSuspendContinuation extends ContinuationImpl {
    public ToolInvocationSpec savedInvocation;
    public ServerSpec savedServer;
    public String savedText;
    public int label;
    public Object result;
    public final ConnectorWriteApproval approval;

    public StringSuspendContinuation(ConnectorWriteApproval connectorWriteApproval, Continuation continuationBase) {
        super(continuationBase);
        this.approval = connectorWriteApproval;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= 0x80000000;
        return this.approval.denyAndAudit(null, null, null, null, 0L, 0L, this);
    }
}
