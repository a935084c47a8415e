/*
 * A one-argument callback bound to a WebAppActivity, with an action code that picks its behaviour.
 * Any action other than 0 stores the WebView it receives as the activity's webView.
 */
package app.core;

import kotlin.Unit;

import android.webkit.WebView;

import com.priviren.app.webapp.WebAppActivity;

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
            // Action 0 (stateFlag and applyStateFlag, members WebAppActivity lacks) waits in WebAppCallbackOther.java.
            case 0:
                throw new IllegalArgumentException("WebAppCallback action 0");
            default: {
                final WebView view = (WebView)p;
                // The argument is cast to WebView before the null check, so an argument of the
                // wrong type fails with ClassCastException and a null argument fails the check.
                AppUtilsKt2.checkParameterNotNull(view, "wv");
                this.activity.webView = view;
                return Unit.INSTANCE;
            }
        }
    }
}
