/*
 * Keeps the suspended state of LocalCallbackServer.awaitCallback: the server, its ServerSocket,
 * the resume value and label.
 */
package app.core;

import java.net.ServerSocket;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SocketAcceptContinuation extends ContinuationImpl {
    public LocalCallbackServer server;
    public ServerSocket socket;
    public Object result;
    public int label;
    public final LocalCallbackServer owner;

    public SocketAcceptContinuation(LocalCallbackServer localCallbackServer, Continuation completion) {
        super(completion);
        this.owner = localCallbackServer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit, so 1 becomes 0x80000001, and re-enters awaitCallback with null and
        // this.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitCallback(null, this);
    }
}
