package app.core;

import android.app.Activity;

import kotlin.Unit;

/**
 * The taps of the system permissions page's OEM rows (ComposeLambda3 id 20; missing from the first commit, written from
 * that caller): mode 1 opens the maker's autostart page (AppHelpers4.openOemAutostartSettings), mode 2 asks to leave
 * the app out of battery optimization (AppHelpers4.requestIgnoreBatteryOptimizations).
 */
public final class ActivitySettingsAction implements Thunk {
    public final Activity activity;
    public final int mode;

    public ActivitySettingsAction(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        if (this.mode == 1) {
            AppHelpers4.openOemAutostartSettings(this.activity);
        } else {
            AppHelpers4.requestIgnoreBatteryOptimizations(this.activity);
        }
        return Unit.INSTANCE;
    }
}
