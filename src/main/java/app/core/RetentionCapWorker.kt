/*
 * Runs a long-lived retention job: it replays the usage ledger's spill once and abandons entries
 * older than one day. Then, once a day, it garbage-collects the ledger and records in team
 * metadata whether the ledger is over its cap. An exception in any step becomes a failure value
 * that is dropped, so later steps and the loop still run.
 */
package app.core

import com.priviren.app.data.db.TeamMetaEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RetentionCapWorker(
    private val owner: AppServices
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val spillRecorder = owner.usageLedgerRecorder
            spillRecorder.replaySpill(SpillReplayStep(2, null))
        } catch (throwable: Throwable) {
            ResultFactory.toFailure(throwable)
        }
        val dayMillis = 86_400_000L
        try {
            val ledgerRepository = owner.usageLedgerRepository
            val now = System.currentTimeMillis()
            ledgerRepository.abandonStaleEntries(now - dayMillis, now)
        } catch (throwable: Throwable) {
            ResultFactory.toFailure(throwable)
        }
        while (true) {
            try {
                val capResult = owner.usageLedgerRepository
                    .gcLedger(System.currentTimeMillis(), 180, 200000)
                // When the ledger is not over its cap, an empty string is stored under the key
                // rather than the key being removed.
                val overCap = if (capResult.overCap) "1" else null
                owner.database.teamMetaDao()
                    .put("retention_over_cap", overCap ?: "")
            } catch (throwable: Throwable) {
                ResultFactory.toFailure(throwable)
            }
            delay(dayMillis)
        }
    }
}
