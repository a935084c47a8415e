/*
 * Clears a WebViewHolder's pending signal when run, but only while that signal is still the one
 * captured at construction.
 */
package app.core;
import kotlin.Unit;

public final class ClearPendingRunnable implements Runnable {
    public final int kind;
    public final WebViewHolder holder;
    public final PendingSignal token;

    public ClearPendingRunnable(WebViewHolder webViewHolder, PendingSignal pendingSignal, int i) {
        this.kind = i;
        this.holder = webViewHolder;
        this.token = pendingSignal;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                WebViewHolder webViewHolder = this.holder;
                PendingSignal pendingToken = this.token;
                // The identity check makes a stale runnable do nothing once a newer signal has
                // replaced this one. On a match, the loading state is set to false, the signal is
                // completed with Unit, and the holder's slot is emptied, in that order.
                if (webViewHolder.pending == pendingToken) {
                    webViewHolder.loadingState.updateState(null, Boolean.FALSE);
                    pendingToken.complete(Unit.INSTANCE);
                    webViewHolder.pending = null;
                }
                return;
            }
            // Any kind other than 0 runs exactly the same steps as case 0.
            default: {
                WebViewHolder webViewHolder = this.holder;
                PendingSignal pendingToken = this.token;
                if (webViewHolder.pending == pendingToken) {
                    webViewHolder.loadingState.updateState(null, Boolean.FALSE);
                    pendingToken.complete(Unit.INSTANCE);
                    webViewHolder.pending = null;
                }
                return;
            }
        }
    }
}
