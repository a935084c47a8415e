package app.core

import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs the check for the connector's id with the trimmed prompt;
 * any failure other than cancellation yields false.
 */
class CheckResultJob(
    private val store: ConnectorRepository,
    private val kind: Tagged,
    private val prompt: String?,
) {
    suspend fun run(): Boolean {
        val result = runCatching {
            // A kind that is not TaggedConnector, or a null prompt, throws here and yields false.
            store.client.check((kind as TaggedConnector).connector.id, prompt!!.trim())
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result.getOrDefault(false)
    }
}
