package app.core

import com.priviren.app.AetherApp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class SessionStartupJob(
    private val app: AetherApp,
    private val workspaceId: String,
    private val sessionName: String,
    private val errorState: MutableState2,
    private val resultState: MutableState2,
    private val sandboxDir: String,
    private val busyState: MutableState2,
    private val readyState: MutableState2,
    private val progressState: MutableState2,
    private val retryState: MutableState2,
    private val lastState: MutableState2,
    private val statusState: MutableState2,
    private val outputState: MutableState2,
) {
    suspend fun run(scope: CoroutineScope) {
        // Any failure, including the repository lookup, is captured in outcome; cancellation is rethrown.
        val outcome = runCatching {
            val sessions = app.container.sessionRepository()
            // The restore runs on DispatcherPool.io, not on the caller's context.
            BackgroundRunner.runOn(
                DispatcherPool.io,
                SessionRestoreTask(sessions, workspaceId, sessionName, true, null)
            )
        }
        val failure = outcome.exceptionOrNull()
        if (failure is CancellationException) throw failure
        val restored = outcome.getOrNull()
        // A failed restore shows the failure in the error state.
        errorState.value = failure?.let { it.message ?: it.toString() } ?: restored?.message
        resultState.value = null
        // The snapshot always loads, even when the restore failed.
        loadRoomSnapshot(
            app = app,
            sandboxDir = sandboxDir,
            workspaceId = workspaceId,
            busyState = busyState,
            readyState = readyState,
            progressState = progressState,
            retryState = retryState,
            lastState = lastState,
            statusState = statusState,
            outputState = outputState,
            updateGlobal = true
        )
    }
}
