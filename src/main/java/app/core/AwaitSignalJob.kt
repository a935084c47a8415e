package app.core

import kotlinx.coroutines.suspendCancellableCoroutine

class AwaitSignalJob(
    private val service: PendingRequest,
) {
    suspend operator fun invoke(): Any? = suspendCancellableCoroutine<Any?> { continuation ->
        // The bridge resumes this continuation once the request has been answered
        RequestBridge.pending = continuation
        // The continuation is stored before the request is posted, so even an immediate answer can
        // resume it.
        RequestBridge.requests.post(service)
        continuation.invokeOnCancellation { RequestBridge.pending = null }
    }
}
