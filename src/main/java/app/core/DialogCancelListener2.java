/*
 * Dismisses a dialog on click and reports the choice selected by action. Action 0 cancels the
 * pending session prompt, 1 resolves the accessibility prompt as CANCEL, and any other value
 * resolves it as REPAIR.
 */
package app.core;

import android.content.DialogInterface;
import kotlinx.coroutines.CancellableContinuation;

public final class DialogCancelListener2 implements DialogInterface.OnClickListener {
    public final int action;

    public DialogCancelListener2(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = this.action;
        switch (i2) {
            case 0:
                dialog.dismiss();
                SessionPolicy sessionPolicy = SessionPolicy.INSTANCE;
                ConsentChoice choice = ConsentChoice.CANCEL;
                // The prompt state is cleared before resuming. pendingContinuation is set to null
                // afterwards, so a second click finds nothing to resume.
                SessionPolicy.promptState.setValue(null);
                CancellableContinuation continuation = SessionPolicy.pendingContinuation;
                if (continuation != null) {
                    continuation.resumeWith(choice);
                }
                SessionPolicy.pendingContinuation = null;
                return;
            case 1:
                dialog.dismiss();
                AccessibilityRecovery accessibilityRecovery = AccessibilityRecovery.INSTANCE;
                AccessibilityRecovery.resolvePrompt(RepairChoice.CANCEL);
                return;
            default:
                dialog.dismiss();
                AccessibilityRecovery accessibilityRecovery2 = AccessibilityRecovery.INSTANCE;
                AccessibilityRecovery.resolvePrompt(RepairChoice.REPAIR);
                return;
        }
    }
}
