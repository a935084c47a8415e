package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks for a folder suggestion for [sessionIds] and applies it on the main thread. A failure
 * is logged and handled on the main thread; the selection is always cleared on the main
 * thread at the end.
 */
class GroupSuggestRunner(
    private val viewModel: SessionListViewModel,
    private val sessionIds: List<String>,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun run() {
        try {
            // suggestFolder runs on the caller's dispatcher; only the UI calls switch to Main.
            try {
                val suggestion = viewModel.suggestFolder(sessionIds)
                withContext(Dispatchers.Main) { viewModel.applySuggestion(suggestion) }
            } catch (e: Exception) {
                AppLog.e("SessionListVM", "[GroupSuggest] FAILED reason=exception error=${e.message}")
                withContext(Dispatchers.Main) { viewModel.clearSelection() }
            }
        } finally {
            // This runs on success and on failure, so after a failure clearSelection is called
            // twice.
            withContext(Dispatchers.Main) { viewModel.clearSelection() }
        }
    }
}
