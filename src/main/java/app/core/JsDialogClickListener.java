/*
 * Dialog button handler that settles a pending JavaScript dialog result. Kinds 0 and 1 confirm it,
 * and any other kind cancels it. A null result is ignored, so the click then does nothing.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult result;

    public JsDialogClickListener(JsResult jsResult, int i) {
        this.kind = i;
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                JsResult jsResult = this.result;
                if (jsResult != null) {
                    jsResult.confirm();
                    return;
                }
                return;
            case 1:
                JsResult jsResult2 = this.result;
                if (jsResult2 != null) {
                    jsResult2.confirm();
                    return;
                }
                return;
            // Every kind other than 0 and 1 reaches here, which makes cancel the fallback for
            // unknown values.
            default:
                JsResult jsResult3 = this.result;
                if (jsResult3 != null) {
                    jsResult3.cancel();
                    return;
                }
                return;
        }
    }
}
