/*
 * Continuation for ChatViewModel2.drainPromptQueue. Its fields keep that function's locals across
 * suspension points, and label records where execution resumes.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class SuspendContinuation17 extends ContinuationBase {
    public ChatViewModel2 viewModel;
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
    public final ChatViewModel2 this$0;

    public SuspendContinuation17(ChatViewModel2 chatViewModel, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks this as a resumption, and the call re-enters
        // drainPromptQueue with this object carrying the saved state.
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel2.drainPromptQueue(this.this$0, null, null, null, null, this);
    }
}
