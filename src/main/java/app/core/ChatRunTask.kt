/*
 * Switches to DispatcherHolder2's dispatcher and runs a ChatSessionRunner built from the
 * repository and the loading, result and error states, suspending until it finishes.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext

class ChatRunTask(
    private val repository: FileItem,
    private val loadingState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val errorState: MutableState<Any?>
) {
    suspend fun run() {
        CoroutineLauncher.withContext(
            DispatcherHolder2.dispatcher,
            ChatSessionRunner(repository, loadingState, resultState, errorState, null)
        )
    }
}
