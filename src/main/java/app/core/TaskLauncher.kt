/*
 * Runs a WorkflowRunTask for the observer on the IO dispatcher.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun launchWorkflowRunTask(observer: WorkflowRunObserver) {
    withContext(Dispatchers.IO, WorkflowRunTask(observer, null))
}
