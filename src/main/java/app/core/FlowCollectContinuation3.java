package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.runtime.MutableState;

public final class FlowCollectContinuation3 extends ContinuationImpl {

    public MutableState flow;

    public Object result;

    public int label;

    public final ChatViewModel owner;

    public FlowCollectContinuation3(final ChatViewModel owner, final Continuation continuation) {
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
