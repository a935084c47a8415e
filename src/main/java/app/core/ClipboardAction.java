/*
 * Runs one of several clipboard operations on a ClipboardController, chosen by the action code
 * fixed at construction, and returns Unit so it can serve as a no-argument callback. Every branch
 * ends with resetSelection on the owner, so the selection is cleared whether or not anything was
 * copied. Codes 1 and 2 pass a value held by the owner to copyAndReadClipboard. Code 3 sends the
 * selected text to the paste callback. The remaining codes copy the selected text as markdown,
 * rich text or plain text through McpBridge and confirm with a toast.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

import com.priviren.app.R;
import kotlin.Unit;

public final class ClipboardAction implements Thunk {
    public final int action;
    public final ClipboardController owner;

    public ClipboardAction(ClipboardController owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        ClipboardController owner = this.owner;
        // Code 0 only clears the selection; any code outside 0 to 5, not just 6, falls into the
        // default plain-text copy.
        switch (i) {
            case 0:
                owner.resetSelection();
                return Unit.INSTANCE;
            case 1:
                owner.copyAndReadClipboard(owner.textLayout);
                owner.resetSelection();
                return Unit.INSTANCE;
            case 2:
                owner.copyAndReadClipboard(owner.onCopy);
                owner.resetSelection();
                return Unit.INSTANCE;
            case 3:
                TextCallbackLambda textCallbackLambda = owner.onPaste;
                String str = owner.getState().selectedText;
                // A null or blank selection is never passed to onPaste, but the selection is still
                // reset afterwards.
                if (str != null && !StringUtils.isBlankText(str)) {
                    textCallbackLambda.invoke(str);
                }
                owner.resetSelection();
                return Unit.INSTANCE;
            case 4:
                String str2 = owner.getState().selectedText;
                // Only null is rejected here, so a blank selection is still copied and toasted,
                // unlike the paste branch.
                if (str2 != null) {
                    Context context = owner.context;
                    McpBridge.copyMarkdown(context, str2);
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, context.getString(R.string.selection_copied_as_markdown_toast), 0).show();
                }
                owner.resetSelection();
                return Unit.INSTANCE;
            case 5:
                String str3 = owner.getState().selectedText;
                if (str3 != null) {
                    Context context2 = owner.context;
                    McpBridge.copyRichText(context2, str3);
                    Toast.makeText(context2, context2.getString(R.string.selection_copied_as_rich_text_toast), 0).show();
                }
                owner.resetSelection();
                return Unit.INSTANCE;
            default:
                String str4 = owner.getState().selectedText;
                if (str4 != null) {
                    Context context3 = owner.context;
                    McpBridge.copyMessageAsPlainText(context3, str4);
                    Toast.makeText(context3, context3.getString(R.string.selection_copied_as_plain_text_toast), 0).show();
                }
                owner.resetSelection();
                return Unit.INSTANCE;
        }
    }
}
