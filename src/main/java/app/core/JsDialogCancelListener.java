package app.core;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Cancel listener of a page's alert (kind 0) or confirm (kind 1) dialog: dismissing the dialog
 * cancels the pending JavaScript result, so the page is answered either way. A null result is
 * ignored.
 */
public final class JsDialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final JsResult result;

    public JsDialogCancelListener(JsResult jsResult, int i) {
        this.kind = i;
        this.result = jsResult;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (this.result != null) {
            this.result.cancel();
        }
    }
}
