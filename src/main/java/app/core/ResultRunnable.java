/*
 * Defers one activity-result delivery so it can run later, choosing the path by kind. Kind 0 hands
 * a synchronous result value to the ActivityResultRegistry. Kind 1 reports a failed intent-sender
 * launch. Any other kind passes a Serializable payload to a ResultHost's dispatcher.
 */
package app.core;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

import android.content.Intent;
import android.content.IntentSender;

import java.io.Serializable;

public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    /**
     * Parameters come as index, kind, target, payload. target and payload must match the kind, or
     * run throws ClassCastException.
     */
    public ResultRunnable(int index, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ActivityResultRegistry) target).dispatchResult(index, ((ActivityResultContract.SynchronousResult) payload).getValue());
                break;
            case 1: {
                // Result code 0 is Activity.RESULT_CANCELED, and the SendIntentException travels
                // as an extra under the contract's own key.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) payload);
                ((ActivityResultRegistry) target).dispatchResult(index, 0, intent);
                break;
            }
            default:
                ((ResultDispatcher) ((ResultHost) target).dispatcher).dispatch(index, (Serializable) payload);
        }
    }
}
