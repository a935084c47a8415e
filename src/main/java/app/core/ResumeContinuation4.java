/*
 * Continuation for `ChatViewModel.offloadContext`. On resume it stores the result and sets the
 * sign bit of `stateBits`, then calls `offloadContext` again with two zero arguments and itself.
 * It returns whatever that call returns.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

public final class ResumeContinuation4 extends ContinuationImpl {
    public final ChatViewModel flow;
    public Object result;
    public int stateBits;
    public ChatViewModel pendingFlow;

    public ResumeContinuation4(ChatViewModel chatViewModel, Continuation continuationBase) {
        super(continuationBase);
        this.flow = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.flow.offloadContext(0, 0, this);
    }
}
