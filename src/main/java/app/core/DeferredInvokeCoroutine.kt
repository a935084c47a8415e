package app.core

internal suspend fun runDeferredInvoke(block: suspend () -> Unit) {
    // Runs in the caller's coroutine, so exceptions and cancellation propagate unchanged.
    block()
}
