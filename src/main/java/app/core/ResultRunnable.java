package app.core;

import androidx.activity.result.ActivityResultRegistry;

import android.content.Intent;
import android.content.IntentSender;

import java.io.Serializable;

/**
 * Runs one of three deliveries chosen by kind. 0 hands a parsed result to a registered callback, 1
 * reports an IntentSender failure, and any other value dispatches payload through the host's
 * dispatcher.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    public ResultRunnable(int index, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AppHub result = (AppHub) payload;
                Serializable o = (Serializable) result.value;
                ActivityResultRegistry registry = (ActivityResultRegistry) target;
                String key;
                // An index with no request key is ignored.
                key = (String) registry.requestKeys.get(index);
                if (key != null) {
                    CallbackEntry entry = (CallbackEntry) registry.callbacks.get(key);
                    if ((entry != null ? entry.callback : null) == null) {
                        // no live callback yet: keep the parsed result for later delivery
                        registry.pendingResults.remove(key);
                        registry.parsedResults.put(key, o);
                    } else {
                        ResultCallback callback = entry.callback;
                        // The callback runs only if the key was still marked launched. Removing it
                        // means a second delivery for the same key is dropped.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(o);
                        }
                    }
                }
                break;
            }
            case 1: {
                // Result code 0 is Activity.RESULT_CANCELED, and the exception travels as an extra
                // under the androidx contract's key.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) payload);
                ((ActivityResultRegistry) target).dispatchActivityResult(index, 0, intent);
                break;
            }
            default:
                ((ResultDispatcher) ((ResultHost) target).dispatcher).dispatch(index, (Serializable) payload);
        }
    }
}
