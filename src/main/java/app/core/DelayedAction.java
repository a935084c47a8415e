package app.core;

import android.os.Process;

/**
 * Work posted to run later on the main looper. Kind 2 is the restart step of RestartAction: it
 * ends the process once the activity has closed, so the next launch starts fresh (out of safe mode).
 */
public final class DelayedAction implements Runnable {
    public final int kind;

    public DelayedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                Process.killProcess(Process.myPid());
                return;
            default:
                return;
        }
    }
}
