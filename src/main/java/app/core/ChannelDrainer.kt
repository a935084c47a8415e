/*
 * Drains a Unit channel of apply requests, advancing the global snapshot once per request that
 * finds pending changes; the loop ends when the channel closes.
 */
package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

internal class ChannelDrainer(private val source: Channel<Unit>) {

    suspend fun run() {
        source.consumeEach {
            // Clearing the flag before the check lets a request raised during this pass schedule
            // another pass.
            ApplyScheduler.scheduled.set(false)
            // Advance the global snapshot only when it holds pending changes.
            val hasChanges = synchronized(SnapshotGlobals.lock) {
                SnapshotGlobals.globalSnapshot.changes?.isNotEmpty() == true
            }
            if (hasChanges) {
                SnapshotGlobals.advance()
            }
        }
    }
}
