package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import java.util.concurrent.ConcurrentHashMap

/**
 * Deduplicates concurrent calls by key.
 *
 * When multiple callers run the same key concurrently, only the first
 * caller executes the block; all subsequent concurrent
 * callers await the same [Deferred] and receive the same result.
 */
object RequestDeduplicator {
    /**
     * The SupervisorJob keeps one failing block from cancelling the scope and the blocks for other
     * keys.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val inFlight = ConcurrentHashMap<String, Deferred<Any?>>()

    /**
     * Execute [block] at most once per [key] while it is in flight.
     * Concurrent calls with the same [key] await the same Deferred and receive
     * the exact same result object.
     *
     * Thread-safety: [inFlight] uses [ConcurrentHashMap] with CAS semantics
     * so no external synchronization is required.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> runDeduplicated(key: String, block: suspend () -> T): T {
        while (true) {
            val existing = inFlight[key]
            if (existing != null) {
                // A waiter gets the same result or exception as the first caller. The cast is
                // unchecked, so a key reused with another type fails where the value is used.
                return existing.await() as T
            }
            // Started lazily, so a deferred that loses the race below never runs the block.
            val deferred = scope.async(start = CoroutineStart.LAZY) { block() }
            // `putIfAbsent` returns null only for the caller that registered first.
            if (inFlight.putIfAbsent(key, deferred) == null) {
                deferred.start()
                return try {
                    deferred.await()
                } finally {
                    // This removes the entry only if it is still this deferred. Once it is
                    // removed, the next call for the key runs the block again, because results are
                    // not kept.
                    inFlight.remove(key, deferred)
                }
            }
            // putIfAbsent failed: another coroutine registered first. Cancel our deferred and loop.
            deferred.cancel()
        }
    }
}
