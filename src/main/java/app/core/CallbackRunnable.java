/*
 * A Runnable with two jobs, chosen by the constructor that ran and stored in mode. Mode 0 applies
 * arg as a scale to the SpeechAdapter's target when that target is set. Mode 1 walks a list of
 * ProviderPair entries and sets each client's delegate from arg.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final Object payload;
    public final int arg;

    public CallbackRunnable(List list, int arg, Throwable cause) {
        this.mode = 1;
        AppUtilsKt.requireNotNull(list, "initCallbacks cannot be null");
        // The list is copied, so later changes the caller makes to its own list do not change
        // which callbacks run.
        this.payload = new ArrayList(list);
        this.arg = arg;
    }

    public CallbackRunnable(SpeechAdapter payload, int arg) {
        this.mode = 0;
        this.payload = payload;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int i = 0;
        switch (mode) {
            case 0: {
                Scaler scaler = (Scaler) ((SpeechAdapter) payload).target;
                if (scaler != null) {
                    scaler.applyScale(arg);
                    return;
                }
                return;
            }
            default: {
                List callbacks = (List) payload;
                int size = callbacks.size();
                // Any arg other than 1 resets each client to the shared default state. Arg 1 sets
                // each provider to TRUE and gives the client its own new true state.
                if (arg != 1) {
                    for (; i < size; i++) {
                        ProviderPair providerPair = (ProviderPair) callbacks.get(i);
                        BooleanState defaultState = AbstractWebElement.defaultState;
                        providerPair.client.delegate = defaultState;
                    }
                    return;
                }
                for (; i < size; i++) {
                    ProviderPair providerPair = (ProviderPair) callbacks.get(i);
                    Boolean truth = Boolean.TRUE;
                    providerPair.provider.setValue(truth);
                    BooleanState state = new BooleanState(true);
                    providerPair.client.delegate = state;
                }
                return;
            }
        }
    }
}
