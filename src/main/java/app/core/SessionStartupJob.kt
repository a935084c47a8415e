/*
 * Restores a named session on the IO dispatcher, records the result, then reloads the room
 * snapshot. Any restore error is turned into a message instead of being thrown, so the rest of the
 * job still runs. The error state is set and the result state is cleared before loadRoomSnapshot
 * runs. loadRoomSnapshot then receives the remaining states, with updateGlobal set to true.
 */
package app.core

import androidx.compose.runtime.MutableState

import com.priviren.app.AetherApp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class SessionStartupJob(
    private val app: AetherApp,
    private val workspaceId: String,
    private val sessionName: String,
    private val errorState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val sandboxDir: String,
    private val busyState: MutableState<Any?>,
    private val readyState: MutableState<Any?>,
    private val progressState: MutableState<Any?>,
    private val retryState: MutableState<Any?>,
    private val lastState: MutableState<Any?>,
    private val statusState: MutableState<Any?>,
    private val outputState: MutableState<Any?>,
) {
    suspend fun run(scope: CoroutineScope) {
        // Any failure, including the repository lookup, is captured in outcome; cancellation is rethrown.
        val outcome = runCatching {
            val sessions = app.container.sessionRepository()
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
