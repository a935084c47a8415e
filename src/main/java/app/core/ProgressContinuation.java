/*
 * Continuation frame for a suspending awaitProgress call on host. On resume it stores the result,
 * sets the top bit of flags and calls awaitProgress again, passing zeros and itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgressContinuation extends ContinuationImpl {
    public long pauseStart;
    public Object result;
    public int flags;

    public final ProgressSource host;

    public ProgressContinuation(ProgressSource source, Continuation u) {
        super(u);
        this.host = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.host.awaitProgress(0L, 0L, this);
    }
}
