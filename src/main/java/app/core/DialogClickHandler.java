/*
 * Handles a dialog button click in one of three ways chosen by kind, and target must be the type
 * that kind expects or the cast fails. Kind 0 runs a Thunk, kind 1 sends the user to the system
 * accessibility settings and records that choice, and any other kind cancels a pending JavaScript
 * prompt.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.JsPromptResult;

import com.priviren.app.MainActivity;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface p0, int p1) {
        switch (this.kind) {
            case 0:
                ((Thunk) this.target).invoke();
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                p0.dismiss();
                try {
                    Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                    intent.addFlags(268435456);
                    mainActivity.startActivity(intent);
                } catch (Throwable unused) {
                }
                // Reached even when starting the settings screen failed, since that error is
                // swallowed, so the prompt is always resolved with OPEN_SETTINGS.
                AccessibilityRecovery.INSTANCE.resolvePrompt(RepairChoice.OPEN_SETTINGS);
                break;
            default:
                JsPromptResult jsPromptResult = (JsPromptResult) this.target;
                if (jsPromptResult != null) {
                    jsPromptResult.cancel();
                }
                break;
        }
    }
}
