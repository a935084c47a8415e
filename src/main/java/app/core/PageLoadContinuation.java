/*
 * Continuation frame for ChatViewModel.fetchTeamAwarenessContext. On resumption it stores the
 * result, marks itself as resumed and re-enters that method with itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageLoadContinuation extends ContinuationImpl {
    public String url;
    public String title;
    public int flags;
    public Object result;
    public final ChatViewModel owner;
    public TeamActivityInjector cursor;

    public PageLoadContinuation(ChatViewModel chatViewModel, Continuation continuation) {
        super(continuation);
        this.owner = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit follows the Kotlin coroutine convention that tells the callee to continue
        // from its saved state instead of starting over.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.fetchTeamAwarenessContext(this);
    }
}
