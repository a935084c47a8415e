/*
 * Back-press callback whose behavior is fixed by the constructor that built it. Kind 0 pops a
 * NavHostController's back stack, kind 1 calls the given function with the handler itself, and
 * kind 2 closes a file view in WebAppActivity or else finishes the activity. target holds the one
 * object that kind needs and is cast back in handleBackPress. The boolean passed to BackCallback
 * is false for the navigation handler, true for the activity handler and the caller's choice for
 * the function handler.
 */
package app.core;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.priviren.app.webapp.WebAppActivity;

import java.io.File;
import kotlin.jvm.internal.Lambda;

public final class WebAppBackHandler extends BackCallback {
    public final int kind;
    public final Object target;

    public WebAppBackHandler(NavHostController stableState) {
        super(false);
        this.kind = 0;
        this.target = stableState;
    }

    public WebAppBackHandler(WebAppActivity webAppActivity) {
        super(true);
        this.kind = 2;
        this.target = webAppActivity;
    }

    @Override // app.core.BackCallback
    public final void handleBackPress() {
        switch (this.kind) {
            case 0:
                ((NavHostController) this.target).popBackStack();
                return;
            case 1:
                ((UnaryFunction) ((Lambda) this.target)).invoke(this);
                return;
            default:
                WebAppActivity webAppActivity = (WebAppActivity) this.target;
                // With no file open, back leaves the activity. With a file open, it clears the
                // flag both in the field and through setViewingFile, then rebuilds the screen from
                // currentFile with WebAppContent, passing 1. A null currentFile leaves the content
                // as it was.
                if (!webAppActivity.isViewingFile) {
                    webAppActivity.finish();
                    return;
                }
                webAppActivity.isViewingFile = false;
                webAppActivity.setViewingFile(false);
                File file = webAppActivity.currentFile;
                if (file == null) {
                    return;
                }
                WebAppContent webAppContent = new WebAppContent(webAppActivity, file, 1);
                ActivityComposeHelper.setContent(webAppActivity, new ComposableLambdaImpl(946083758, true, webAppContent));
                return;
        }
    }

    public WebAppBackHandler(boolean z, UnaryFunction unaryFunction) {
        super(z);
        this.kind = 1;
        this.target = (Lambda) unaryFunction;
    }
}
