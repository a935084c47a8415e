/*
 * Suspend lambda that reads the current URL of a WebViewHolder's webView. create makes a fresh
 * instance bound to a new continuation, and invoke runs that instance at once with Unit.
 * invokeSuspend returns the result of getUrl, which may be null when no page is loaded.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class GetUrlLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebViewHolder this$0;

    public GetUrlLambda(WebViewHolder webViewHolder, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = webViewHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new GetUrlLambda(this.this$0, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetUrlLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in the resume value is rethrown before the WebView is touched.
        ComposeSupport.throwIfFailure(obj);
        return this.this$0.webView.getUrl();
    }
}
