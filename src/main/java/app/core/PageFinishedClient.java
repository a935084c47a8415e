/*
 * Reacts to a WebView page load by setting the shared pageFinished flag on WebViewHolder2. Then,
 * only when a channel has been set there, it sends that channel a Unit signal with trySend.
 */
package app.core;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import kotlin.Unit;

public final class PageFinishedClient extends WebViewClient {
    @Override
    public final void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        final WebViewHolder2 obj = WebViewHolder2.INSTANCE;
        WebViewHolder2.pageFinished = true;

        final Channel2 channel = WebViewHolder2.channel;
        if (channel != null) {
            channel.trySend(Unit.INSTANCE);
        }
    }
}
