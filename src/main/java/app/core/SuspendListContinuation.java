/*
 * Keeps the suspended state of McpBridge.askUserQuestions. list is saved across the suspension,
 * and result receives the value the call resumes with.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class SuspendListContinuation extends ContinuationImpl {

    public List list;

    public Object result;

    public int labelBits;

    public final McpBridge owner;

    public SuspendListContinuation(McpBridge mcpBridge, Continuation continuationBase) {
        super(continuationBase);
        this.owner = mcpBridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, and askUserQuestions is re-entered with this continuation
        // and null for its first two arguments.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.askUserQuestions(null, null, this);
    }
}
