package app.core;

/**
 * Keeps the locals of refreshOAuthToken alive across its suspension points.
 */
public final class LoadContinuation extends ContinuationBase {
    public ChatViewModel2 self;
    public String name;
    public final ChatViewModel2 viewModel;
    public DataSource2 request;
    public ProviderInstance provider;
    public Object result;
    public int label;

    public LoadContinuation(ChatViewModel2 chatViewModel2, ContinuationBase continuationBase) {
        super(continuationBase);
        this.viewModel = chatViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption. refreshOAuthToken then continues from the saved
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel2.refreshOAuthToken(this.viewModel, null, null, this);
    }
}
