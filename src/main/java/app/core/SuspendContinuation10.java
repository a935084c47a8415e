/*
 * Suspension frame for insertThinkingRules, holding its saved values and state label between
 * suspensions. On resume, invokeSuspend stores the result, marks label, and calls
 * insertThinkingRules again with this frame.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation10 extends ContinuationImpl {
    public Object result;

    public ChatSession source;

    public Object state;

    public int label;

    public SuspendContinuation10(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the frame as resumed
        this.label |= Integer.MIN_VALUE;
        // The three nulls go in because the call passes this frame as its continuation.
        return ChatUiUtils.insertThinkingRules(null, null, null, this);
    }
}
