/*
 * Saves the suspended state of McpClient.callTool between resumptions. tag, flag, state and json
 * keep values the call needs when it continues, result takes the value it resumes with, and owner
 * is the client to call back.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.serialization.json.JsonObject;

public final class OwnerContinuation2 extends ContinuationImpl {

    public String tag;

    public boolean flag;

    public int labelBits;

    public McpClient state;

    public JsonObject json;

    public Object result;

    public final McpClient owner;

    public OwnerContinuation2(McpClient mcpClient, Continuation continuationBase) {
        super(continuationBase);
        this.owner = mcpClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of labelBits marks this continuation as resuming. callTool is then
        // re-entered with it, and every other argument is passed as null.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.callTool(null, null, false, this);
    }
}
