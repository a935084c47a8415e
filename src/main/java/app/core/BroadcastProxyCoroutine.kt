package app.core

import kotlin.coroutines.cancellation.CancellationException

suspend fun broadcastProxyChange() {
    // Failures other than cancellation are only logged and never reach the caller.
    try {
        ExecutionCoordinator.updateProxy()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ComposerUtils.logError("broadcastProxyChange failed: ", e.message, "AetherApp")
    }
}
