/*
 * Zero-argument callback that sets the MutableState to false, then calls applyLogout on the
 * LogoutManager with the stored Context. Mode 0 passes false as the second argument; every other
 * mode passes true.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.content.Context;

public final class LogoutAction implements Function0 {
    public final int mode;
    public final LogoutManager manager;
    public final Context context;
    public final MutableState state;

    public LogoutAction(LogoutManager logoutManager, Context context, MutableState state, int i) {
        this.mode = i;
        this.manager = logoutManager;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The state is cleared before logout runs, in both branches.
                this.state.setValue(Boolean.FALSE);
                this.manager.applyLogout(this.context, false);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                this.manager.applyLogout(this.context, true);
                return Unit.INSTANCE;
        }
    }
}
