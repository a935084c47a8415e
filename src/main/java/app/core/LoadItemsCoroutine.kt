package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatRepository.loadItems(query: String, state: MutableState<List<SessionEntity>>) {
    // The query runs on Dispatchers.IO; if it throws, state keeps its old value.
    state.value = withContext(Dispatchers.IO) {
        listSessionsExcept(query)
    }
}
