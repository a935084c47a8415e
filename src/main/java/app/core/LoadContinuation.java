/*
 * Carries the state of a suspended ChatViewModel.refreshOAuthToken call: the fields keep the view
 * model, name, request and provider across the suspension, and label records where to continue.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public ChatViewModel self;
    public String name;
    public final ChatViewModel viewModel;
    public DataSource2 request;
    public ProviderInstance provider;
    public Object result;
    public int label;

    public LoadContinuation(ChatViewModel chatViewModel2, Continuation continuationBase) {
        super(continuationBase);
        this.viewModel = chatViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters refreshOAuthToken with null arguments; the flagged label and this object tell
        // it to resume instead of starting over.
        return ChatViewModel.refreshOAuthToken(this.viewModel, null, null, this);
    }
}
