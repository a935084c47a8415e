/*
 * Runs a JavaScript string in the WebView held by the holder and discards the result. Each start
 * goes through create, which copies the captured holder and script into a fresh instance. invoke
 * then runs the body at once with Unit, and the body never suspends.
 */
package app.chat;

import android.webkit.WebView;
import app.core.WebViewHolder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WebViewScriptRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebViewHolder webView;
    public final String script;

    public WebViewScriptRunner(WebViewHolder webView, Continuation completion, String script) {
        super(2, completion);
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new WebViewScriptRunner(this.webView, completion, this.script);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The new instance's body runs synchronously, and Unit is returned without waiting on
        // anything.
        WebViewScriptRunner runner = (WebViewScriptRunner) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed result passed in is rethrown before the script runs.
        ResultUtils.throwOnFailure(result);

        WebView webView = this.webView.webView;
        String script = this.script;

        // WebView requires this call on its UI thread; the null callback means the script's return
        // value is ignored.
        webView.evaluateJavascript(script, null);

        return Unit.INSTANCE;
    }
}
