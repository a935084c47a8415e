/*
 * Delays loading a WebViewHolder's URL until its view has been laid out with a nonzero size. Each
 * global layout pass checks the view's width and height, and passes with either at 0 leave the
 * listener registered. The first pass with both positive unregisters the listener, logs the URL
 * shortened by StringUtils.truncate with 160, and loads the full URL into the holder's WebView.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

public final class WebViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WebViewHolder holder;
    public final View view;

    public WebViewLayoutListener(View view, WebViewHolder webViewHolder) {
        this.view = view;
        this.holder = webViewHolder;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.view;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            // Removed before loading so that a later layout pass cannot load the page a second
            // time.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            Logger3 logger = Logger3.INSTANCE;
            WebViewHolder webViewHolder = this.holder;
            logger.debug("WebViewHolder", "loadUrl (post-layout) ".concat(StringUtils.truncate(160, webViewHolder.getUrl())));
            webViewHolder.webView.loadUrl(webViewHolder.getUrl());
        }
    }
}
