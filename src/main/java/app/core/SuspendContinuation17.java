/*
 * Continuation for ChatViewModel.drainPromptQueue. Its fields keep that function's locals across
 * suspension points, and label records where execution resumes.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.priviren.app.data.model.FallbackStrategy;

import java.util.ArrayList;
import java.util.List;

public final class SuspendContinuation17 extends ContinuationImpl {
    public ChatViewModel viewModel;
    public PastedParts pastedParts;
    public String acceptedModelId;
    public List pending;
    public PromptItem prompt;
    public Object current;
    public ArrayList items;
    public String acceptedModelName;
    public FallbackStrategy item;
    public Object result;
    public int label;
    public final ChatViewModel this$0;

    public SuspendContinuation17(ChatViewModel chatViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks this as a resumption, and the call re-enters
        // drainPromptQueue with this object carrying the saved state.
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel.drainPromptQueue(this.this$0, null, null, null, null, this);
    }
}
