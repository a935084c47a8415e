/*
 * Records usage through the repo's delegate. Any failure, including a delegate that is not a
 * UsageLedger, is caught by runCatching and dropped.
 */
package app.core

class SaveImageRoutine(
    val repo: MultiAdapter,
    val request: TelemetryEvent,
    val key: String,
    val model: String,
    val fallback: LLMUsage,
) {
    suspend fun execute() {
        runCatching {
            val ledger = repo.delegate as UsageLedger
            ledger.recordUsage(request, key, model, fallback)
        }
    }
}
