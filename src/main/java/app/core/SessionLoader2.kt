/*
 * Pairs a one-time snapshot of the session list with each value from the view model's sessionsFlow
 * and writes every pair to callback. Collection keeps suspending while sessionsFlow stays active.
 */
package app.core

import com.priviren.app.data.db.ChatSessionEntity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

private class SessionLoader2(
    private val owner: ChatViewModel,
    private val sessions: MutableState<List<ChatSessionEntity>>,
    private val callback: MutableState<Pair<List<ChatSessionEntity>, Any?>>
) {
    suspend fun run() {
        val sessionList = sessions.value

        combine(flowOf(sessionList), owner.sessionsFlow) { list, update -> list to update }
            .collect { callback.value = it }
    }
}
