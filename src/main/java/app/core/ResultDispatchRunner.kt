package app.core

import androidx.compose.foundation.Indication
import androidx.compose.runtime.MutableState

class ResultDispatchRunner(
    private val selectionState: MutableState<PendingSelection?>,
    private val shouldLogContextId: Boolean,
    private val completions: Indication?
) {
    suspend fun run() {
        val selected = selectionState.value
        if (selected != null) {
            val result = if (shouldLogContextId) {
                FlaggedResult(selected)
            } else {
                PlainResult(selected)
            }
            completions?.emit(result)
            // Cleared after emitting, so a selection is dispatched at most once. It is still
            // cleared when completions is null.
            selectionState.value = null
        }
    }
}
