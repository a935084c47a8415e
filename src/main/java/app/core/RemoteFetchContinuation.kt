package app.core

/**
 * Hands [fallbackDispatcher] to [consumer] together with the shared background context.
 */
internal class RemoteFetchContinuation(
    private val consumer: Callbacks,
    private val fallbackDispatcher: String,
) {
    suspend fun run() {
        val ctx = AppDispatchers.background
        // The context is always AppDispatchers.background; fallbackDispatcher is passed through
        // unchanged.
        consumer.fetch(ctx, fallbackDispatcher)
    }
}
