/*
 * Starts a registered activity-result request. The key must already map to a request code in the
 * registry, and the launch is recorded as pending before dispatch.
 */
package app.core;

import androidx.activity.result.ActivityResultRegistry;

import java.util.ArrayList;

public final class ResultLauncher extends CoroutineLauncher {
    /**
     * Selects a branch in launch, though the two branches run identical steps.
     */
    public final int kind;
    public final ActivityResultRegistry registry;
    public final String key;
    public final CardContent contract;

    public ResultLauncher(ActivityResultRegistry registry, String str, CardContent contractVar, int kind) {
        this.kind = kind;
        this.registry = registry;
        this.key = str;
        this.contract = contractVar;
    }

    /**
     * Throws IllegalStateException when key has no request code; the message includes the contract
     * and the input.
     */
    public final void launch(Object input) {
        switch (kind) {
            case 0: {
                ActivityResultRegistry registry = this.registry;
                Object requestCodeObj = registry.codes.get(key);
                if (requestCodeObj == null) {
                    throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
                }
                int code = ((Number) requestCodeObj).intValue();
                // key goes into pending before dispatch and is taken out again if dispatch throws,
                // so a failed launch leaves no entry, and the exception is then rethrown.
                // Launching the same key twice adds it twice, and a failure removes only one
                // occurrence.
                ArrayList<String> plist = registry.pending;
                plist.add(key);
                try {
                    registry.dispatch(code, contract, input);
                } catch (Exception e) {
                    plist.remove(key);
                    throw e;
                }
                return;
            }
            default: {
                ActivityResultRegistry registry = this.registry;
                Object requestCodeObj = registry.codes.get(key);
                if (requestCodeObj == null) {
                    throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
                }
                int code = ((Number) requestCodeObj).intValue();
                ArrayList<String> plist = registry.pending;
                plist.add(key);
                try {
                    registry.dispatch(code, contract, input);
                } catch (Exception e) {
                    plist.remove(key);
                    throw e;
                }
                return;
            }
        }
    }
}
