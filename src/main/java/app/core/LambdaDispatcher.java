/*
 * Maps an integer selector and a captured target object to the body of a single-argument function.
 * invoke switches on the selector, casts both the input and the target to the types that branch
 * expects, and returns the branch's result. Selector 18 renders one entry of a JSONObject as a
 * quoted key, a colon and a literal. Selector 20 builds a WebView that loads the target file as a
 * file URL. Any throwable a branch raises is rethrown unchanged.
 */
package app.core;

import androidx.compose.runtime.Anchor;
import kotlinx.coroutines.channels.Channel;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import com.priviren.app.data.model.FallbackStrategy;
import com.priviren.app.data.model.RoutingStrategy;
import com.priviren.app.data.model.ThinkingLevel;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import org.json.JSONObject;

public final class LambdaDispatcher implements UnaryFunction {
    /**
     * Only 18 and 20 are handled here; any other value makes invoke throw
     * IllegalArgumentException.
     */
    public final int selector;
    /**
     * Its runtime type must match the selector, JSONObject for 18 and FileItem for 20, or the cast
     * inside invoke throws ClassCastException.
     */
    public final Object target;

    public LambdaDispatcher(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            switch (selector) {
                case 18: {
                    String key = (String)input;
                    Set set = CommandClassifier.readOnlyTools;
                    // opt returns null for a missing key instead of throwing, so toJsonLiteral
                    // still receives a value and an entry is always produced.
                    Object object = ((JSONObject)target).opt(key);
                    return FormatUtils.concat("\"", key, "\":", CommandClassifier.toJsonLiteral(object));
                }
                case 20: {
                    Context context = (Context)input;
                    AppUtilsKt2.checkParameterNotNull(context, "ctx");
                    WebView wv = new WebView(context);
                    wv.getSettings().setJavaScriptEnabled(false);
                    wv.getSettings().setAllowFileAccess(true);
                    wv.getSettings().setUseWideViewPort(true);
                    wv.getSettings().setLoadWithOverviewMode(true);
                    wv.setWebViewClient(new WebViewClient());
                    WebView webView = wv;
                    String url = Strings.concat("file://", ((FileItem)target).file.getAbsolutePath());
                    // Posting defers loadUrl to the view's message queue, so loading starts only
                    // after the new view has been returned to the caller.
                    webView.post(() -> webView.loadUrl(url));
                    return wv;
                }
                // The other selectors and the default branch wait in LambdaDispatcherOther.java until the
                // classes they read are in the build.
                default:
                    throw new IllegalArgumentException("LambdaDispatcher selector " + selector);
            }
        } catch (Throwable thrown) {
            // This also passes on the IllegalArgumentException from the default branch.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the lambda bodies without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable, checked or not, propagates
        // unwrapped; the declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
