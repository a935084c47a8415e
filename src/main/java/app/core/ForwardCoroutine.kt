package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineScope as ScopeHandle

suspend fun forwardCoroutine(receiver: CoroutineScope, handler: FlowCollectorTask, callback: ScopeHandle) {
    // Passes both arguments straight to handler and adds no behaviour of its own.
    handler(receiver, callback)
}
