package app.core;

import kotlin.Unit;

import android.webkit.WebView;

import com.priviren.app.webapp.WebAppActivity;

/**
 * Action 0 unboxes its argument as a boolean, so a null argument throws. It stores the flag before
 * calling applyStateFlag. Every other action stores the argument as the WebView.
 */
public final class WebAppCallback implements UnaryFunction {
    public final int action;
    public final WebAppActivity activity;

    public WebAppCallback(WebAppActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object p) {
        switch (action) {
            case 0: {
                final boolean b = (boolean)p;
                this.activity.stateFlag = b;
                this.activity.applyStateFlag(b);
                return Unit.INSTANCE;
            }
            default: {
                final WebView view = (WebView)p;
                AppUtilsKt2.checkParameterNotNull(view, "wv");
                this.activity.webView = view;
                return Unit.INSTANCE;
            }
        }
    }
}
