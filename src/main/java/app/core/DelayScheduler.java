/*
 * Lets a dispatcher run a Runnable after a delay, returning a disposable handle, or resume a
 * cancellable continuation after a delay.
 */
package app.core;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.CoroutineContext;

public interface DelayScheduler {
    DisposableHandle scheduleDelayed(long j, Runnable runnable, CoroutineContext contextElement);

    void scheduleResume(long j, CancellableContinuation cancellableContinuation2);
}
