package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.priviren.app.MainActivity;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Positive button of the consent dialog MainActivityActions shows for an AlertRequest (kind 1, the
 * only kind built): opens this app's system settings page and answers the waiting request with
 * OPEN_SETTINGS, as DialogCancelListener2 kind 0 answers CANCEL.
 */
public final class AlertClickHandler implements DialogInterface.OnClickListener {
    public final AlertRequest request;
    public final int kind;
    public final MainActivity activity;

    public AlertClickHandler(AlertRequest request, int kind, MainActivity activity) {
        this.request = request;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(268435456);
            activity.startActivity(intent);
        } catch (Throwable ignored) {
        }
        SessionPolicy.promptState.setValue(null);
        CancellableContinuation continuation = SessionPolicy.pendingContinuation;
        if (continuation != null) {
            continuation.resumeWith(ConsentChoice.OPEN_SETTINGS);
        }
        // Cleared after resuming so the same continuation cannot be resumed a second time.
        SessionPolicy.pendingContinuation = null;
    }
}
