package app.core;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

/** Positive button of a page's prompt dialog (kind 4): answers the prompt with the text typed in the field. */
public final class TextDialogClickListener implements DialogInterface.OnClickListener {
    public final JsPromptResult result;
    public final int kind;
    public final EditText field;

    public TextDialogClickListener(JsPromptResult jsPromptResult, int i, EditText editText) {
        this.result = jsPromptResult;
        this.kind = i;
        this.field = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.result != null) {
            this.result.confirm(this.field.getText().toString());
        }
    }
}
