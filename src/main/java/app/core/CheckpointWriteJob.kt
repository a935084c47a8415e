package app.core

import java.util.concurrent.CancellationException

/** Writes each checkpoint received from [source]; failures are logged and do not stop the loop. */
internal suspend fun CheckpointWriteJob(source: ItemSource, writer: DelegatingCall) {
    for (saved in source) {
        try {
            val result = writer.invokeWithSource(saved)
            result.exceptionOrNull()?.let { e ->
                AppLog.logger.warn("AgentRuntime", "checkpoint write failed rev=${saved.revision}: ${e.message}")
            }
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so this catch must stay before the general
            // one, or cancellation would be logged and the loop would continue.
            throw e  // never swallow cancellation
        } catch (e: Exception) {
            AppLog.logger.warn("AgentRuntime", "checkpoint write threw rev=${saved.revision}: ${e.message}")
        }
    }
}
