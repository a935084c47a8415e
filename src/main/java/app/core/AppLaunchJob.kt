package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.priviren.app.AetherApp

private class AppLaunchJob(private val app: AetherApp, private val taskId: String) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launch sites call: the coroutine completion they pass (null) comes last. */
    constructor(app: AetherApp, taskId: String, completion: Continuation<*>?) : this(app, taskId)

    override suspend fun invoke(p1: CoroutineScope) = run()

    /**
     * Resuming is left to the app; this job only carries the task id.
     */
    suspend fun run() { app.resumeTask(taskId) }
}
