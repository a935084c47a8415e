// Case 0 of ResultRunnable (app/core/ResultRunnable.java, an R8-merged Runnable behind a kind switch), moved unchanged.
// It is a copy of androidx.activity's ActivityResultRegistry.dispatchResult(requestCode, result), inlined where
// ComponentActivity's registry posts a synchronous result (Handler.post { dispatchResult(requestCode, result.value) }).
// Evidence: the same steps in the same order: rcToKey[requestCode] -> keyToCallback[key]; with no live callback
// pendingResults.remove(key) then parsedPendingResults[key] = result; otherwise launchedKeys.remove(key) gates
// callback.onActivityResult(result). It reads the registry's private maps (requestKeys = rcToKey, callbacks =
// keyToCallback, parsedResults = parsedPendingResults, launchedKeys, pendingResults). The real
// ActivityResultRegistry.dispatchResult(int, Object) serves it, so this file stays out of the build under
// "copy of a library class".
package app.core;

import androidx.activity.result.ActivityResultRegistry;

import java.io.Serializable;

public final class ResultRunnableLibraryCopies implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    public ResultRunnableLibraryCopies(int index, int kind, Object target, Object payload) {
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
        }
    }
}
