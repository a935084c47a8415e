package app.core;
import androidx.compose.runtime.MutableState;

public final class FlowCollectContinuation3 extends ContinuationBase {

    public MutableState flow;

    public Object result;

    public int label;

    public final ChatViewModel owner;

    public FlowCollectContinuation3(final ChatViewModel owner, final ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The top bit of label is set before this continuation goes back to syncTeamBot with the
        // stored result.
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel.syncTeamBot(this.owner, this);
    }
}
