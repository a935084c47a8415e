package app.core

suspend fun broadcastProxyChange() {
    // Every Throwable is caught, so failures are only logged and never reach the caller.
    try {
        ExecutionCoordinator.updateProxy()
    } catch (e: Throwable) {
        ComposerUtils.logError("broadcastProxyChange failed: ", e.message, "AetherApp")
    }
}
