/*
 * When enabled, waits 50 ms, runs the task swallowing failures, then completes the optional
 * handle.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun delayedAction(
    scope: CoroutineScope,
    task: PendingTask,
    onComplete: CompletionHandle?,
    enabled: Boolean,
) {
    if (!enabled) return
    delay(50L)
    runCatching { task.execute() }
    onComplete?.complete()
}
