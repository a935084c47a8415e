package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.invokeScoped(
    action: suspend (CoroutineScope, StateFlowCollector2) -> Unit,
    params: StateFlowCollector2,
) {
    // Passes the receiving scope explicitly so the action can launch work into it.
    action(this, params)
}
