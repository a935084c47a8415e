package app.core;

public final class GetUrlLambda extends SuspendLambda implements Function2 {
    public final WebViewHolder this$0;

    public GetUrlLambda(WebViewHolder webViewHolder, Continuation2 continuation2) {
        super(2, continuation2);
        this.this$0 = webViewHolder;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new GetUrlLambda(this.this$0, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so no state carries over between invocations.
        return ((GetUrlLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is thrown here, before the URL is read.
        ComposeSupport.throwIfFailure(obj);
        return this.this$0.webView.getUrl();
    }
}
