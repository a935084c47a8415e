package app.core;

import android.content.DialogInterface;
import android.webkit.JsResult;

/** Cancel listener of a page's prompt dialog (kind 1): dismissing it cancels the prompt, which gives the page null. */
public final class ResultCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final JsResult result;

    public ResultCancelListener(int i, JsResult jsResult) {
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
