package app.core;

import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import androidx.compose.runtime.MutableState;

/**
 * The "AndroidBridge" of a formula's WebView (KatexWebViewFactory). katex/katex-render.html calls onRendered with the
 * laid-out formula's size in CSS pixels (dp, the text zoom being fixed at 100) and KaTeX's error, empty when it drew
 * the formula. The page answered: onReady turns true. An error goes to onError; otherwise the view is laid out at the
 * formula's size and, on its own thread, drawn into a bitmap (WebViewSnapshotTask), which goes to onResult with the
 * formula it shows in onFormula.
 */
public final class KatexJsBridge {
    public final String latex;
    public final Context context;
    public final WebView webView;
    public final MutableState onResult;
    public final String source;
    public final MutableState onError;
    public final MutableState onReady;
    public final MutableState onFormula;

    public KatexJsBridge(String latex, Context context, WebView webView, MutableState onResult, String source, MutableState onError, MutableState onReady, MutableState onFormula) {
        this.latex = latex;
        this.context = context;
        this.webView = webView;
        this.onResult = onResult;
        this.source = source;
        this.onError = onError;
        this.onReady = onReady;
        this.onFormula = onFormula;
    }

    /** WebView calls this from JavaScript on its own background thread; the work runs on the view's thread. */
    @JavascriptInterface
    public final void onRendered(int width, int height, String error) {
        AppUtilsKt2.checkParameterNotNull(error, "error");
        this.webView.post(() -> {
            this.onReady.setValue(Boolean.TRUE);
            if (!error.isEmpty()) {
                this.onError.setValue(error);
                return;
            }
            float density = this.context.getResources().getDisplayMetrics().density;
            int pixelWidth = Math.max(1, (int) (width * density));
            int pixelHeight = Math.max(1, (int) (height * density));
            this.webView.measure(View.MeasureSpec.makeMeasureSpec(pixelWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(pixelHeight, View.MeasureSpec.EXACTLY));
            this.webView.layout(0, 0, pixelWidth, pixelHeight);
            Object picture = new WebViewSnapshotTask(this.webView, width, height, 1).invoke();
            if (picture == null) {
                this.onError.setValue("snapshot failed");
                return;
            }
            this.onResult.setValue(picture);
            this.onFormula.setValue(this.source);
        });
    }
}
