/*
 * Holds the suspended state of ChatViewModel.buildRequest between its suspension points: the
 * repositories, the tool context, the view model and the bot entity saved in its fields, the value
 * last resumed with in result, and the resume marker in flags. Resuming calls buildRequest again
 * with only this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.TeamBotEntity;

public final class TeamBotContinuation2 extends ContinuationImpl {
    public final ChatViewModel outer;

    public TeamRepository request;
    public BotRepository session;
    public ProjectToolContext draft;
    public ChatViewModel viewModel;
    public TeamBotEntity bot;
    public Object result;
    /**
     * Only the top bit is set here, in invokeSuspend; the other bits are left to buildRequest.
     */
    public int flags;

    public TeamBotContinuation2(ChatViewModel viewModel1, Continuation continuation) {
        super(continuation);
        this.outer = viewModel1;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the continuation as resumed before re-entering the suspend function
        this.flags |= Integer.MIN_VALUE;
        return this.outer.buildRequest(this);
    }
}
