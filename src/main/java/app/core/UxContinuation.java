/*
 * Holds the suspended state of TeamTaskWatchdog.reconcileOnStartup between resumptions. On resume
 * it stores the incoming result, sets the sign bit of label, and calls reconcileOnStartup again
 * with itself as the continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UxContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TeamTaskWatchdog watchdog;

    public UxContinuation(TeamTaskWatchdog teamTaskWatchdog, Continuation continuation) {
        super(continuation);
        this.watchdog = teamTaskWatchdog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.watchdog.reconcileOnStartup(this);
    }
}
