/*
 * Sets the given gradient drawable as the AlertDialog window's background each time the dialog is
 * shown.
 */
package app.core;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;

public final class DialogBackgroundListener implements DialogInterface.OnShowListener {
    public final GradientDrawable background;
    public final AlertDialog dialog;

    public DialogBackgroundListener(AlertDialog dialog2, GradientDrawable background2) {
        this.dialog = dialog2;
        this.background = background2;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Window win = this.dialog.getWindow();
        // getWindow can return null; in that case the background is left unchanged and no error is
        // raised.
        if (win != null) {
            win.setBackgroundDrawable(this.background);
        }
    }
}
