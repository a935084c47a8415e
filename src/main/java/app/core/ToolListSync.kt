package app.core

import app.core.CatalogRefreshResult as SyncResult
import app.core.DenialCode as CallDenialCode
import app.core.Logger3 as Logger
import com.priviren.app.data.db.ConnectorToolCacheEntity

/**
 * Discovers the remote tool catalog for one connector. On success, persists the
 * tool set when it changed, records the schema hash, tool count and sync
 * timestamp, and returns [SyncResult.OkResult]. On failure, writes the failure
 * reason onto the connector row (status='needs_auth' / 'degraded') and returns
 * [SyncResult.FailResult] so callers can surface the error type.
 */
internal class ToolListSync(
    private val repository: ConnectorRepository,
    private val connectorId: String,
) {

    suspend fun run(): SyncResult {
        val result = repository.appState.listTools(connectorId)
        val now = (repository.clock() as Number).toLong()
        val dao = repository.dao

        return when (result) {
            is OkResult -> {
                // Cache rows are rewritten only when the catalog changed.
                // markConnectorSynchronized runs on every success, so lastDiscovery advances even
                // when nothing changed.
                if (result.changed) {
                    // A null destructive flag is stored as false, while readOnly is passed through
                    // unchanged. All rows share the single timestamp now.
                    val rows = result.cache.tools.map { tool ->
                        ConnectorToolCacheEntity(
                            connectorId,
                            tool.name,
                            tool.title,
                            tool.description,
                            tool.inputSchema,
                            tool.readOnly,
                            tool.destructive == true,
                            tool.schemaHash,
                            now,
                        )
                    }
                    dao.replaceToolCacheForScope(connectorId, rows)
                }
                dao.markConnectorSynchronized(
                    id = connectorId,
                    schemaHash = result.cache.schemaHash,
                    count = result.cache.tools.size,
                    lastDiscovery = now,
                    updatedAt = now,
                )
                result
            }
            is FailResult -> {
                val status = when (result.denial.code) {
                    // Only AUTH_EXPIRED maps to needs_auth. Every other denial code marks the
                    // connector degraded.
                    CallDenialCode.AUTH_EXPIRED -> "needs_auth"
                    else                        -> "degraded"
                }
                Logger.i(
                    "Connector",
                    "tools/list failed connector=$connectorId code=${result.denial.code} " +
                        "http=${result.denial.httpStatus} detail=${result.denial.detail}",
                )
                // Only the enum name of the code is stored as the reason. The HTTP status and
                // detail appear only in the log line above.
                dao.markConnectorFailed(
                    id = connectorId,
                    status = status,
                    reason = result.denial.code.name,
                    updatedAt = now,
                )
                result
            }
            // OkResult and FailResult are the only results AppState2.listTools gives.
            else -> throw IllegalStateException("unexpected tools/list result $result")
        }
    }
}
