package app.core;

public final class UxContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final TeamTaskWatchdog watchdog;

    public UxContinuation(TeamTaskWatchdog teamTaskWatchdog, ContinuationBase continuation) {
        super(continuation);
        this.watchdog = teamTaskWatchdog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and re-enters reconcileOnStartup with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.watchdog.reconcileOnStartup(this);
    }
}
