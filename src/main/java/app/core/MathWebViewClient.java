/*
 * After the page in the web view finishes loading, builds a renderMath call from the stored source
 * and flags and runs it in that same web view. Because of this, rendering cannot start before the
 * page load completes.
 */
package app.core;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class MathWebViewClient extends WebViewClient {

    public final String source;
    public final WebView webView;
    public final boolean displayMode;
    public final boolean throwOnError;

    public MathWebViewClient(String source, WebView webView, boolean displayMode, boolean throwOnError) {
        this.source = source;
        this.webView = webView;
        this.displayMode = displayMode;
        this.throwOnError = throwOnError;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Backslashes are doubled first, so the backslash added before each quote is not doubled
        // again. Line breaks are removed because they would end the single-quoted JavaScript
        // literal.
        String sanitizedSource = source
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "")
                .replace("\r", "");

        StringBuilder js = new StringBuilder();
        js.append("renderMath('");
        js.append(sanitizedSource);
        js.append("', ");
        js.append(displayMode);
        // The font size argument is fixed at 16.0.
        js.append(", 16.0, ");
        js.append(throwOnError);
        js.append(")");

        // A null callback is passed, so the script's return value is discarded.
        webView.evaluateJavascript(js.toString(), null);
    }
}
