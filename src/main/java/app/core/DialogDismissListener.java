/*
 * Click handler that dismisses the dialog held in the first slot of a shared array and then runs
 * the confirm action. The slot is read at click time, so a dialog stored after construction is
 * still found.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog[] dialogs;
    public final Thunk onConfirm;

    public DialogDismissListener(AlertDialog[] dialogs, Thunk onConfirm) {
        this.dialogs = dialogs;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog[] alertDialogArr = this.dialogs;
        Dialog deleteDialog = alertDialogArr[0];
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
        // onConfirm runs even when the slot is empty.
        this.onConfirm.invoke();
    }
}
