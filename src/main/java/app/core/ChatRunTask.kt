package app.core
import kotlinx.coroutines.withContext

class ChatRunTask(
    private val repository: FileItem,
    private val loadingState: MutableState2,
    private val resultState: MutableState2,
    private val errorState: MutableState2
) {
    suspend fun run() {
        // Suspends until the session runner finishes on the held dispatcher.
        CoroutineLauncher.withContext(
            DispatcherHolder2.dispatcher,
            ChatSessionRunner(repository, loadingState, resultState, errorState, null)
        )
    }
}
