/*
 * Factory that builds a WebView for rendering math with KaTeX from a bundled HTML page. It wires
 * in a JavaScript bridge that carries the session key, source text and the four callback states,
 * plus a client that gets the error and navigation flags. It returns the view with the page
 * already loading.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

public final class KatexWebViewFactory implements UnaryFunction {
    public final boolean $allowNavigation;
    public final MutableState $onError;
    public final MutableState $onFormula;
    public final MutableState $onReady;
    public final MutableState $onResult;
    public final String $sessionKey;
    public final boolean $showError;
    public final String $source;

    public KatexWebViewFactory(String sessionKey, MutableState onResult, String source, MutableState onError, MutableState onReady, MutableState onFormula, boolean showError, boolean allowNavigation) {
        this.$sessionKey = sessionKey;
        this.$onResult = onResult;
        this.$source = source;
        this.$onError = onError;
        this.$onReady = onReady;
        this.$onFormula = onFormula;
        this.$showError = showError;
        this.$allowNavigation = allowNavigation;
    }

    @Override
    public final Object invoke(Object contextObject) {
        Context ctx = (Context) contextObject;
        AppUtilsKt2.checkParameterNotNull(ctx, "ctx");
        WebView webView = new WebView(ctx);
        // The view is laid out at 1×1 pixels.
        webView.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        // Scripting must be on for the render page and the AndroidBridge interface to work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // Text zoom is fixed at 100 percent.
        webView.getSettings().setTextZoom(100);
        webView.setBackgroundColor(0);
        // Page scripts reach the bridge under the name "AndroidBridge", so that name must match
        // what the HTML page calls.
        webView.addJavascriptInterface(new KatexJsBridge(this.$sessionKey, ctx, webView, this.$onResult, this.$source, this.$onError, this.$onReady, this.$onFormula), "AndroidBridge");
        webView.setWebViewClient(new MathWebViewClient(this.$sessionKey, webView, this.$showError, this.$allowNavigation));
        // The bridge and client are installed before loading, so they are in place when the page
        // starts.
        webView.loadUrl("file:///android_asset/katex/katex-render.html");
        return webView;
    }
}
