package app.core;

import android.content.DialogInterface;
import android.webkit.JsResult;

/** Negative button of a page's prompt dialog (kind 2): cancels the prompt, which gives the page null. */
public final class ResultClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult result;

    public ResultClickListener(int i, JsResult jsResult) {
        this.kind = i;
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.result != null) {
            this.result.cancel();
        }
    }
}
