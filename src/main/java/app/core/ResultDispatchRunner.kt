/*
 * Publishes a pending selection once, as a flagged or plain result depending on
 * shouldLogContextId, then clears the state so that a later call sees null and does nothing.
 */
package app.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ResultDispatchRunner(
    private val selectionState: MutableState<PendingSelection?>,
    private val shouldLogContextId: Boolean,
    private val completions: MutableInteractionSource?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val selected = selectionState.value
        if (selected != null) {
            val result = if (shouldLogContextId) {
                FlaggedResult(selected)
            } else {
                PlainResult(selected)
            }
            // When completions is null nothing is emitted, but the selection is still cleared.
            completions?.emit(result)
            selectionState.value = null
        }
    }
}
