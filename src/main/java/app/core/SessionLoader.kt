package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SessionLoader(
    private val repository: ChatViewModel,
    private val liveData: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    /** The compiled lambda's constructor, as ActionDispatcher opcode 10 builds it (the completion is the coroutine's own). */
    constructor(repository: ChatViewModel, liveData: MutableState<Any?>, completion: Continuation<*>?) : this(repository, liveData)

    /** The body launched in the caller's scope. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The lookup finishes before setValue, so the state is set once with its result.
        liveData.value = repository.findSessionEntity()
    }
}
