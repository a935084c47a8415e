// Kept out of the build: kinds 1 (the lite purchase) and the default (the reset) of StateLauncher
// (app/core/StateLauncher.java), moved here unchanged. Only SettingsLambda5 (out) builds them, and they wait for
// LitePurchaseTask as a coroutine body (its file has another shape) and ResetAccountTask (in no file).
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class StateLauncherOther implements Thunk {
    public CoroutineScope scope;
    public MutableState loading;
    public MutableState error;
    public MutableState completed;
    public MutableState data;
    public int state;
    public Context context;

    @Override
    public final Object invoke() {
        switch (state) {
            case 1: {
                // While a purchase is loading, a second one is not started.
                if (AetherUtil.isTrue(loading)) {
                    return Unit.INSTANCE;
                }
                loading.setValue(true);
                error.setValue(null);
                CoroutineLauncher.launch(scope, null, null, new LitePurchaseTask(context, error, loading, completed, data, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                loading.setValue(null);
                error.setValue(false);
                CoroutineLauncher.launch(scope, null, null, new ResetAccountTask(null, completed, data, context), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
