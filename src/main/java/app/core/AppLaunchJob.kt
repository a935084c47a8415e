package app.core

import com.priviren.app.AetherApp

private class AppLaunchJob(private val app: AetherApp, private val taskId: String) {
    /**
     * Resuming is left to the app; this job only carries the task id.
     */
    suspend fun run() { app.resumeTask(taskId) }
}
