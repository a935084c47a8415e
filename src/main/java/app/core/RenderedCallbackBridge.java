/*
 * Lets page script in a WebView report a render by passing two ints and an error text on to the
 * callback.
 */
package app.core;

import android.webkit.JavascriptInterface;
import kotlin.jvm.functions.Function3;

public final class RenderedCallbackBridge {
    public final Function3 onRenderedCallback;

    public RenderedCallbackBridge(Function3 bridgeHost) {
        this.onRenderedCallback = bridgeHost;
    }

    @JavascriptInterface
    public final void onRendered(int i, int i2, String str) {
        // A null error from script throws here, so pages must pass a string.
        AppUtilsKt2.checkParameterNotNull(str, "error");
        this.onRenderedCallback.invoke(Integer.valueOf(i), Integer.valueOf(i2), str);
    }
}
