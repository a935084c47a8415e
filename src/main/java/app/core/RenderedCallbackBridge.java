package app.core;

import android.webkit.JavascriptInterface;

public final class RenderedCallbackBridge {
    public final BridgeHost onRenderedCallback;

    public RenderedCallbackBridge(BridgeHost bridgeHost) {
        this.onRenderedCallback = bridgeHost;
    }

    /**
     * WebView calls this from JavaScript on its own background thread. A null error throws before
     * the callback runs.
     */
    @JavascriptInterface
    public final void onRendered(int i, int i2, String str) {
        AppUtilsKt2.checkParameterNotNull(str, "error");
        this.onRenderedCallback.invoke(Integer.valueOf(i), Integer.valueOf(i2), str);
    }
}
