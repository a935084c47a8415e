/*
 * Loops until cancelled, replaying usage spill once a minute.
 */
package app.core

import kotlinx.coroutines.delay

class PollingCoroutine(private val owner: AppServices) {
    suspend fun poll() {
        while (true) {
            delay(60000) // every minute; failures are ignored
            runCatching { owner.usageLedgerRecorder.replaySpill(SpillReplayStep(2, null)) }
        }
    }
}
