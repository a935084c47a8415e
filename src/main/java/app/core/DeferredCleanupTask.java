/*
 * Runs one of two jobs chosen by kind. Kind 0 loads EmojiCompat inside a system trace section when
 * it is configured. Any other kind tears down the WebView held in WebViewHolder2 and resets that
 * holder's static state.
 */
package app.core;

import android.os.Trace;
import android.util.Log;
import android.webkit.WebView;

public final class DeferredCleanupTask implements Runnable {
    public final int kind;

    public DeferredCleanupTask(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    int traceTag = TraceFlags.traceTag;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompatHolder.isConfigured()) {
                        EmojiCompatHolder.getInstance().load();
                    }
                } catch (Throwable th) {
                    // The section is closed before rethrowing, so a failed load never leaves it
                    // open; the normal path closes it after the try.
                    int traceTag = TraceFlags.traceTag;
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
                return;
            default:
                WebView webView = WebViewHolder2.webView;
                if (webView != null) {
                    WebViewHolder2 webViewHolder = WebViewHolder2.instance;
                    try {
                        webView.destroy();
                    } catch (Throwable th) {
                        // A failing destroy is wrapped and discarded, so the log line and the
                        // reset below still run.
                        ComposeSupport.createFailure(th);
                    }
                    Log.i("KatexWebViewPool", "releaseWebView: offscreen KaTeX WebView destroyed");
                }
                WebViewHolder2 webViewHolder = WebViewHolder2.instance;
                // The holder is cleared even when no WebView was held.
                WebViewHolder2.webView = null;
                WebViewHolder2.released = false;
                return;
        }
    }
}
