/*
 * A no-argument action whose kind is fixed at construction. The six-argument constructor sets the
 * kind to 1, while the seven-argument constructor takes it as given. For kind 0, invoke puts three
 * Compose states into a loading view and launches RefreshAccountTask in the given scope, handing
 * it the context, the data state and those three states. Any other kind throws
 * IllegalStateException.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class StateLauncher implements Thunk {

    public final CoroutineScope scope;

    public final MutableState loading;

    public final MutableState error;

    public final MutableState completed;

    public final MutableState data;

    /**
     * The kind selects the branch in invoke, and only 0 has a branch that launches work.
     */
    public final int state;

    public final Context context;

    public StateLauncher(final CoroutineScope scope, final MutableState loading, final MutableState error, final MutableState completed, final MutableState data, final Context context) {
        this.state = 1;
        this.scope = scope;
        this.loading = loading;
        this.error = error;
        this.context = context;
        this.completed = completed;
        this.data = data;
    }

    public StateLauncher(final CoroutineScope scope, final MutableState loading, final MutableState error, final MutableState completed, final Context context, final MutableState data, final int state) {
        this.state = state;
        this.scope = scope;
        this.loading = loading;
        this.error = error;
        this.completed = completed;
        this.context = context;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (state) {
            case 0: {
                // Loading is set true, error cleared and completed set false before the launch.
                // The UI therefore shows progress at once, and no error or completion from an
                // earlier run remains visible.
                this.loading.setValue(true);
                this.error.setValue(null);
                this.completed.setValue(false);
                CoroutineLauncher.launch(scope, null, null, new RefreshAccountTask(context, data, error, completed, loading, null), 3);
                return Unit.INSTANCE;
            }
            default:
                // 1 the lite purchase and the reset (SettingsLambda5, out) wait in StateLauncherOther for
                // LitePurchaseTask's coroutine form and ResetAccountTask.
                throw new IllegalStateException("StateLauncher kind " + state + " is in StateLauncherOther");
        }
    }
}
