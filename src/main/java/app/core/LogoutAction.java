package app.core;

import app.core.NG0;
import app.core.Pd0;
import app.core.uG1;

import android.content.Context;

public final class LogoutAction implements Pd0 {
    public final int mode;
    public final LogoutManager manager;
    public final Context context;
    public final NG0 state;

    public LogoutAction(LogoutManager logoutManager, Context context, NG0 state, int i) {
        this.mode = i;
        this.manager = logoutManager;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                this.manager.applyLogout(this.context, false);
                return uG1.a;
            default:
                this.state.setValue(Boolean.FALSE);
                this.manager.applyLogout(this.context, true);
                return uG1.a;
        }
    }
}
