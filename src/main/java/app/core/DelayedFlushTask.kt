/*
 * After the delay, writes any pending text, items and flag from the shared flush state through
 * ChatViewModel.cacheMessages.
 */
package app.core

import kotlinx.coroutines.delay

class DelayedFlushTask(
    private val delayMillis: Long,
    private val session: FlushState,
    private val repository: ChatViewModel,
    private val sessionId: String
) {
    suspend fun run() {
        delay(delayMillis)
        val flush = session
        val pending = flush.pendingText
        if (pending != null) {
            ChatViewModel.cacheMessages(
                repository,
                sessionId,
                flush,
                pending,
                flush.pendingItems,
                flush.pendingFlag
            )
            flush.pendingText = null
        }
        // Runs whether or not text was pending, so the state no longer refers to this finished
        // job.
        flush.flushJob = null
    }
}
