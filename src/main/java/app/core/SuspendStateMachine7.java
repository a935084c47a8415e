/*
 * Continuation that carries ChatViewModel.executeToolCall across suspension. The saved fields keep
 * its values between resumptions, alongside label.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine7 extends ContinuationImpl {
    public Object savedValue;
    public Object savedValue2;
    public String savedText;
    public String savedText2;
    public Object savedValue3;
    public String savedText3;
    public Object savedOther;
    public String savedText4;
    public ActionRequest request;
    public GateResult gate;
    public Object suspendResult;
    public int label;
    public final ChatViewModel viewModel;

    public SuspendStateMachine7(ChatViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        // The sign bit of label is set before re-entry, and the null arguments mean the resumed
        // call has to draw its inputs from this object.
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel.executeToolCall(this.viewModel, null, null, this);
    }
}
