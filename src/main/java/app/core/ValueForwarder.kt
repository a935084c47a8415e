/*
 * Wraps a state holder in a DelegatingMutableState tied to the caller's coroutine context and
 * passes it to a suspend action.
 */
package app.core
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

internal class ValueForwarder(
    private val action: suspend (DelegatingMutableState) -> Unit,
    private val stateHolder: MutableState<Any?>,
) {

    suspend fun run(scope: CoroutineScope) {
        val delegatingState = DelegatingMutableState(stateHolder, scope.coroutineContext)
        action(delegatingState)
    }
}
