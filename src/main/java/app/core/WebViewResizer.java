/*
 * Runnable that dispatches a synthetic window resize event into a WebView's page through
 * evaluateJavascript, with no result callback; every kind runs the same script. It must be run on
 * the UI thread, where WebView calls have to run.
 */
package app.core;

import android.webkit.WebView;

public final class WebViewResizer implements Runnable {
    public final int kind;
    public final WebView webView;

    public WebViewResizer(WebView webView, int i) {
        this.kind = i;
        this.webView = webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.webView.evaluateJavascript("window.dispatchEvent(new Event('resize'));", null);
                return;
            default:
                this.webView.evaluateJavascript("window.dispatchEvent(new Event('resize'));", null);
                return;
        }
    }
}
