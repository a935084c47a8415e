/*
 * Self-rescheduling Runnable for a TerminalView, where kind picks the job. Kind 0 flips
 * cursorVisible and redraws every 500 ms. Any other kind polls the emulator's revisionState every
 * 16 ms and redraws only when it has changed. Each run posts itself again, so it repeats until it
 * is removed from the view's queue.
 */
package app.core;
import androidx.compose.runtime.MutableState;

public final class ViewTicker implements Runnable {
    public final int kind;
    public final TerminalView view;

    public ViewTicker(TerminalView terminalView, int kind) {
        this.kind = kind;
        this.view = terminalView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TerminalView terminalView = this.view;
                terminalView.cursorVisible = !terminalView.cursorVisible;
                terminalView.invalidate();
                terminalView.postDelayed(this, 500);
                return;
            default:
                TerminalView terminalView2 = this.view;
                TerminalEmulator terminalEmulator = terminalView2.emulator;
                MutableState revision;
                // -1 is used when there is no emulator or revision state. Going from a real value
                // to that case still causes one redraw.
                long longValue = (terminalEmulator == null || (revision = terminalEmulator.revisionState) == null) ? -1L : ((Number) revision.getValue()).longValue();
                // lastTouchTime keeps the last value seen, so an unchanged value skips invalidate.
                if (longValue != terminalView2.lastTouchTime) {
                    terminalView2.lastTouchTime = longValue;
                    terminalView2.invalidate();
                }
                terminalView2.postDelayed(this, 16);
                return;
        }
    }
}
