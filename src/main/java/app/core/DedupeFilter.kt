package app.core

import kotlinx.coroutines.sync.withLock

/**
 * Calls [onAck] for [requestId] while it is the active request; once acknowledged,
 * its key is remembered so it is not handled again.
 */
class DedupeFilter(val requestId: ViewModelState.Id, val onAck: (ViewModelState.Id) -> Boolean) {
    suspend fun run() {
        // The check and the add share one lock, so concurrent runs for one key acknowledge at most
        // once.
        mutex.withLock {
            val key = requestId.key
            if (!cancelledIds.contains(key)) {
                if (activeRequest.value?.key == key) {
                    // The key is remembered only when onAck returns true.
                    if (onAck(requestId)) cancelledIds.add(key)
                }
            }
        }
    }
}
