/*
 * Runs listSessionsExcept(query) on the IO dispatcher and assigns its result to state on the
 * calling context.
 */
package app.core

import androidx.compose.runtime.MutableState
import com.priviren.app.data.db.ChatSessionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatRepository.loadItems(query: String, state: MutableState<List<ChatSessionEntity>>) {
    state.value = withContext(Dispatchers.IO) {
        listSessionsExcept(query)
    }
}
