/*
 * Suspends until the continuation stored in SelectionBridge is resumed. It is stored before the
 * request is published so handlers can find it, and it is cleared on cancellation.
 */
package app.core

import kotlinx.coroutines.suspendCancellableCoroutine

private class SelectionSubmitter (
   private val items: List<Pair<String, String>>
) {
    suspend fun run(): Any? = suspendCancellableCoroutine { continuation ->
        SelectionBridge.pendingContinuation = continuation
        SelectionBridge.requests.value = SelectionRequest(items)
        continuation.invokeOnCancellation { SelectionBridge.pendingContinuation = null }
    }
}
