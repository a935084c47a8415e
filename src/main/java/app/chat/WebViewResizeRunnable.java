/*
 * Runnable that makes the WebView's page dispatch a window resize event through
 * evaluateJavascript, ignoring the result; both kind values run the same script.
 */
package app.chat;

import android.webkit.WebView;

public final class WebViewResizeRunnable implements Runnable {
    public final WebView webView;
    public final int kind;

    public WebViewResizeRunnable(WebView webView, int kind) {
        this.kind = kind;
        this.webView = webView;
    }

    /**
     * evaluateJavascript must be called on the UI thread, so this runnable is meant to be posted
     * there.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                webView.evaluateJavascript("window.dispatchEvent(new Event('resize'));", null);
                return;
            default:
                webView.evaluateJavascript("window.dispatchEvent(new Event('resize'));", null);
                return;
        }
    }
}
