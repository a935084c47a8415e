/*
 * Runs the suspending action with the receiving scope and the given collector, and returns when it
 * does.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.invokeScoped(
    action: suspend (CoroutineScope, FlowCollector<Any?>) -> Unit,
    params: FlowCollector<Any?>,
) {
    action(this, params)
}
