package app.core

internal suspend fun runDeferredInvoke(block: suspend () -> Unit) {
    // Runs in the caller's coroutine, so exceptions and cancellation propagate unchanged.
    block()
}

/** A coroutine body (as `launch` takes it) that runs [block] through [runDeferredInvoke]. */
internal class DeferredInvokeCoroutine(private val block: suspend () -> Unit) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = runDeferredInvoke(block)
}
