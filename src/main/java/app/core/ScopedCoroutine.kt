/*
 * Runs a body while holding the queue's mutex, after registering a token that pairs the input
 * source with the caller's job. The token is enqueued before locking. The finally block clears the
 * token and unlocks even when the body throws.
 */
package app.core

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ScopedCoroutine(private val context: InputSource, private val slot: MutationQueue, private val body: suspend (Any?) -> Any?, private val value: Any?) {
    suspend fun run(scope: CoroutineScope): Any? {
        // Throws if the coroutine context has no element for this key.
        val job = checkNotNull(scope.coroutineContext[McpBridge.kind3])
        val token = ServicePair(context, job as Job)
        slot.enqueue(token)
        val mutex = slot.scope
        mutex.lock()
        try {
            return body(value)
        } finally {
            releaseToken(token); mutex.unlock()
        }
    }

    // Clears the current token only while it is still the one this call installed.
    private fun releaseToken(token: ServicePair) {
        val current: AtomicReference<Any?> = slot.current
        while (true) {
            if (current.compareAndSet(token, null)) return
            // The loop repeats only while the reference still holds this token.
            if (current.get() !== token) return
        }
    }
}
