/*
 * Carries loadState's suspended state between resumptions.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation29 extends ContinuationImpl {
    public MutableStateRef state;
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public SuspendContinuation29(ChatViewModel chatViewModel2, Continuation continuationBase) {
        super(continuationBase);
        this.viewModel = chatViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resume, so loadState continues from label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadState(this);
    }
}
