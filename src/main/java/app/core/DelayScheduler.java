package app.core;

/**
 * Two ways to act after a delay: run a Runnable and get a handle to dispose, or resume a waiting
 * continuation.
 */
public interface DelayScheduler {
    DisposableHandle scheduleDelayed(long j, Runnable runnable, ContextElement contextElement);

    void scheduleResume(long j, CancellableContinuation2 cancellableContinuation2);
}
