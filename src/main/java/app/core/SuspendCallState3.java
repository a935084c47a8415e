/*
 * Continuation state for ConnectorToolSession.callTool. Its fields keep the context, tool name,
 * arguments, response, start time, session and connector details that the call needs across
 * suspension points.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallState3 extends ContinuationImpl {
    public final ConnectorToolSession owner;
    public Object context;
    public String toolName;
    public Object args;
    public Object response;
    public long startedAt;
    public Object session;
    public Object connectorId;
    public Object connector;
    public Object result;
    public Object outcome;
    public int state;

    public SuspendCallState3(ConnectorToolSession connectorToolSession, Continuation continuationBase) {
        super(continuationBase);
        this.owner = connectorToolSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Here state takes the role of the usual label field. Setting its sign bit marks the
        // continuation as resumed before callTool is re-entered with this object.
        this.state |= Integer.MIN_VALUE;
        return this.owner.callTool(null, null, this);
    }
}
