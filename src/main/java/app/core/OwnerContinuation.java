/*
 * Suspension state for TeamToolHandler.runTool. On resume it stores the result, sets the top bit
 * of label, and calls runTool again with null arguments and itself as the continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public final TeamToolHandler owner;
    public Object result;
    public int label;

    public OwnerContinuation(TeamToolHandler handler, Continuation completion) {
        super(completion);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= 0x80000000;
        return owner.runTool(null, null, this);
    }
}
