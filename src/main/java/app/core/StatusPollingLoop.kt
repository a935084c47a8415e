/*
 * Pings the target every 15 s without end; only cancelling the calling coroutine stops it, at the
 * delay.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.delay

class StatusPollingLoop(
    private val context: Context,
    private val target: String,
) {
    suspend fun run() {
        // Re-fire every 15 s.
        while (true) {
            StatusPinger.ping(context, target)
            delay(15_000)
        }
    }
}
