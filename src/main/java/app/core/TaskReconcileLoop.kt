/*
 * Runs watchdog.sweepTasks every checkIntervalMs until the scope is no longer active.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun runTaskReconcileLoop(
    scope: CoroutineScope,
    watchdog: TeamTaskWatchdog,
) {
    while (AnimationFactory.isScopeActive(scope)) {
        AnimationFactory.waitFor(watchdog.checkIntervalMs)
        // A failing sweep is only logged, so the loop keeps running.
        runCatching {
            watchdog.sweepTasks()
        }.onFailure { e ->
            ComposerUtils.logTo(
                "periodic reconcile failed: ",
                e.message,
                Logger3,
                "TeamTaskWatchdog",
            )
        }
    }
}
