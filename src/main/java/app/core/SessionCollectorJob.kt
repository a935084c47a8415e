/*
 * Collects a timer flow that reads the child state into a SwitchCollector, which receives the
 * target scope, the repository and the mutable state.
 */
package app.core

import androidx.compose.runtime.MutableState

class SessionCollectorJob(
    private val repository: ChildState,
    private val state: MutableState<Any?>
) {
    suspend fun run(scope: DelegatingMutableState) {
        ComposeSupport.createCoroutineTimer(ChildStateReader(2, repository)).collect(
            SwitchCollector(
                scope = scope,
                repository = repository,
                state = state,
                0
            )
        )
    }
}
