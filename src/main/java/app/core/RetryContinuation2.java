/*
 * Holds the suspended state of ToolForge.forgeTool. On resume it records the result, sets the top
 * bit of label and calls forgeTool again, passing itself as the continuation and null arguments.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation2 extends ContinuationImpl {
    public GeneratedTool session;
    public String name;
    public Object result;
    public int label;
    public final ToolForge owner;

    public RetryContinuation2(ToolForge toolForge, Continuation completion) {
        super(completion);
        owner = toolForge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.forgeTool(null, null, this);
    }
}
