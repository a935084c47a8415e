package app.chat;

import android.webkit.WebView;

/**
 * Runs a script in the holder's WebView as a coroutine body. It never suspends.
 */
public final class WebViewScriptRunner extends SuspendBlock implements TwoArgFunction {
    public final WebViewHolder webView;
    public final String script;

    public WebViewScriptRunner(WebViewHolder webView, ContinuationRef completion, String script) {
        super(2, completion);
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final ContinuationRef create(Object value, ContinuationRef completion) {
        return new WebViewScriptRunner(this.webView, completion, this.script);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        WebViewScriptRunner runner = (WebViewScriptRunner) create((TaskScope) scope, (ContinuationRef) completion);
        UnitValue unit = UnitValue.INSTANCE;
        // Runs the body straight away and returns Unit.
        runner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;

        ResultUtils.throwOnFailure(result);

        WebView webView = this.webView.webView;
        String script = this.script;

        // The callback is null, so the script's result is dropped.
        webView.evaluateJavascript(script, null);

        return UnitValue.INSTANCE;
    }
}
