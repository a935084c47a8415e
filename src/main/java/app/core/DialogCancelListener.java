/*
 * Handles dialog cancellation in one of two ways chosen by kind, and casts payload to the type
 * that kind expects.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object payload;

    public DialogCancelListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 0 runs the LambdaDispatcher2 payload. Any other kind cancels the JsPromptResult, which
     * tells the WebView the prompt was dismissed, and does nothing when the payload is null.
     */
    public final void onCancel(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                ((LambdaDispatcher2) payload).invoke();
                return;
            default:
                JsPromptResult jsPromptResult = (JsPromptResult) payload;
                if (jsPromptResult != null) {
                    jsPromptResult.cancel();
                    return;
                }
                return;
        }
    }
}
