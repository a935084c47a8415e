/*
 * Closes MainActivity in one of two ways when invoked: mode 0 shows a long toast asking for a
 * restart, finishes the activity and posts a DelayedAction of kind 2 to the main looper 1.2
 * seconds later; any other mode finishes the activity and removes its task. Both paths return
 * Unit.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import kotlin.Unit;

import com.priviren.app.MainActivity;
import com.priviren.app.R;

public final class RestartAction implements Thunk {
    public final MainActivity activity;
    public final int mode;

    public RestartAction(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Tell the user, close the activity, then run the restart step shortly after.
                try {
                    // A toast failure is caught and logged rather than thrown, so finishing and
                    // the delayed step still run.
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.crash_safe_mode_restart_needed), 1).show();
                } catch (Throwable e) {
                    LogHelper.log("restart toast failed: ", e.getMessage(), "MainActivity");
                }
                mainActivity.finish();
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(2), 1200L);
                return unit;
            default:
                mainActivity.finishAndRemoveTask();
                return unit;
        }
    }
}
