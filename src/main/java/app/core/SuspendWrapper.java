/*
 * Continuation frame for ChatViewModel.executeBrowserUse. When resumed, it stores the result and
 * calls that method again with itself as the continuation, so the method continues from its saved
 * label.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper extends ContinuationImpl {
    public Object result;
    public final ChatViewModel owner;
    public int label;
    public String tag;
    public ChatViewModel source;

    public SuspendWrapper(ChatViewModel chatViewModel2, Continuation completion) {
        super(completion);
        this.owner = chatViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows Kotlin's state-machine convention. It lets the
        // re-entered method tell a resume apart from a fresh call, and it strips the bit before
        // dispatching on the label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeBrowserUse(null, this);
    }
}
