/*
 * Runs one navigation command on a Tab's WebView, chosen by action: 0 goes back, 1 goes forward, 2
 * stops loading and clears the holder's loading flag, and 3 reloads. Any other value behaves like
 * 2. Every case returns Unit and does nothing when the tab or its holder is null.
 */
package app.core;

import kotlin.Unit;

import android.webkit.WebView;
import kotlin.jvm.functions.Function0;

public final class WebNavigation implements Function0 {
    public final int action;
    /**
     * May be null; every branch checks it before use.
     */
    public final Tab owner;

    public WebNavigation(Tab owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                {
                    Tab owner = this.owner;
                    // Only owner and holder are null-checked; holder.webView is used directly.
                    if (owner != null) {
                        WebViewHolder holder = owner.holder;
                        if (holder != null) {
                            WebView webView = holder.webView;
                            // canGoBack guards the call, so with no history entry behind the
                            // current page the command does nothing.
                            if (webView.canGoBack()) {
                                webView.goBack();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Tab owner = this.owner;
                    if (owner != null) {
                        WebViewHolder holder = owner.holder;
                        if (holder != null) {
                            WebView webView = holder.webView;
                            // Same guard going forward: at the newest history entry nothing
                            // happens.
                            if (webView.canGoForward()) {
                                webView.goForward();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Tab owner = this.owner;
                    if (owner != null) {
                        WebViewHolder holder = owner.holder;
                        if (holder != null) {
                            holder.webView.stopLoading();
                            // The loading flag is set to FALSE here directly, right after
                            // stopLoading.
                            holder.loadingFlag.set(null, Boolean.FALSE);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Tab owner = this.owner;
                    if (owner != null) {
                        WebViewHolder holder = owner.holder;
                        if (holder != null) {
                            // Unlike the stop cases, reload leaves loadingFlag as it is.
                            holder.webView.reload();
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Any action outside 0 to 3, such as 4 or -1, repeats the stop behaviour of case 2.
            default:
                {
                    Tab owner = this.owner;
                    if (owner != null) {
                        WebViewHolder holder = owner.holder;
                        if (holder != null) {
                            holder.webView.stopLoading();
                            holder.loadingFlag.set(null, Boolean.FALSE);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
