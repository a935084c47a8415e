/*
 * Calls handler with both scopes unchanged and suspends until it finishes.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun forwardCoroutine(receiver: CoroutineScope, handler: FlowCollectorTask, callback: CoroutineScope) {
    handler(receiver, callback)
}
