/*
 * Coroutine block that sets up a WebViewHolder in one pass: an optional user agent, a resize from
 * the holder's size provider, and a reload when a URL is present. invoke creates a copy bound to
 * the continuation and runs it at once, returning Unit; the body has no suspension point.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;

public final class WebViewSetupLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WebViewHolder holder;
    public final String userAgent;

    /**
     * The continuation sits between the holder and the user agent in the argument list, and create
     * keeps that order when copying.
     */
    public WebViewSetupLambda(WebViewHolder webViewHolder, Continuation c, String str) {
        super(2, c);
        this.userAgent = str;
        this.holder = webViewHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation c) {
        String str = this.userAgent;
        return new WebViewSetupLambda(this.holder, c, str);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WebViewSetupLambda lambda = (WebViewSetupLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons c = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        String str = this.userAgent;
        WebViewHolder webViewHolder = this.holder;
        // A null user agent leaves the WebView's current setting as it is.
        if (str != null) {
            webViewHolder.webView.getSettings().setUserAgentString(str);
        }
        Pair authCallbackResult = webViewHolder.sizeProvider.getSize();
        webViewHolder.resize(((Number) authCallbackResult.getFirst()).intValue(), ((Number) authCallbackResult.getSecond()).intValue());
        // A holder whose urlState is empty is resized but not reloaded.
        if (((String) webViewHolder.urlState.getValue()).length() > 0) {
            webViewHolder.webView.reload();
        }
        return Unit.INSTANCE;
    }
}
