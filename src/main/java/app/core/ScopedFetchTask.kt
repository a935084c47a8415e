/*
 * Runs a suspend block under the holder's drag mutex at the given priority by wrapping it in a
 * SuspendLoadingFlag and a ScopedCoroutine, then running that through AnimationFactory.
 */
package app.core
import androidx.compose.foundation.MutatePriority

import kotlinx.coroutines.CoroutineScope

class ScopedFetchTask(
    private val resumeState: DraggableStateHolder,
    private val source: MutatePriority,
    private val flow: suspend (CoroutineScope) -> Unit
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    suspend fun run() {
        val dragHandler = SuspendLoadingFlag(resumeState, flow, null)
        val scope = ScopedCoroutine(source, resumeState.dragMutex, dragHandler, resumeState.dragHandler)
        AnimationFactory.runInScope(scope)
    }
}
