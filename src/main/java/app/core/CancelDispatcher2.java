/*
 * Dialog cancel listener that, on every cancel, calls AccessibilityRecovery.resolvePrompt with
 * RepairChoice.CANCEL, ignoring which dialog was cancelled.
 */
package app.core;

import android.content.DialogInterface;

public final class CancelDispatcher2 implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        AccessibilityRecovery accessibilityRecovery = AccessibilityRecovery.INSTANCE;
        AccessibilityRecovery.resolvePrompt(RepairChoice.CANCEL);
    }
}
