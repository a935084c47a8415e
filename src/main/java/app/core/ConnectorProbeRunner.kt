/*
 * Runs one probe of a connector through the repository's client and records the outcome through
 * the repository's DAO, stamping every write with a single time read from the repository clock. A
 * failure is logged and, when shouldSave is set, stored as a status plus the error code name. A
 * success may replace the cached tool list, then always marks the connector connected. Either way
 * the probe result is returned unchanged.
 */
package app.core

import app.core.DenialCode as ConnectorErrorCode
import app.core.Logger3 as Logger
import com.priviren.app.data.db.ConnectorToolCacheEntity

internal class ConnectorProbeRunner(
    private val repository: ConnectorRepository,
    private val connectorId: String,
    private val shouldSave: Boolean,
) {
    suspend fun run(): ConnectorProbeOutcome {
        val result = repository.client.probe(connectorId)
        // Taken once after the probe and reused below, so the cache rows and the connected or
        // failed record share one checked-at value.
        val checkedAt = (repository.clock() as Number).toLong()
        if (result is ConnectorProbeOutcome.Failed) {
            val err = result.error
            // Only AUTH_EXPIRED maps to needs_auth. Every other error code is stored as degraded.
            val status = when (err.code) {
                ConnectorErrorCode.AUTH_EXPIRED -> "needs_auth"

                else -> "degraded"
            }
            Logger.i("Connector", "probe failed connector=$connectorId step=${result.step} code=${err.code} http=${err.httpStatus} detail=${err.detail}")
            // With shouldSave false a failure is only logged and returned; the stored connector
            // record is left as it was.
            if (shouldSave) {
                repository.dao.updateConnector(connectorId, status, err.code.name, checkedAt)
            }
            return result
        }
        val success = result as ConnectorProbeOutcome.Success
        if (success.saveToCache) {
            val cache = success.catalog.tools.map { tool ->
                ConnectorToolCacheEntity(
                    connectorId = connectorId,
                    toolName = tool.name,
                    title = tool.title,
                    description = tool.description,
                    inputSchemaJson = tool.inputSchemaJson,
                    readOnly = tool.readOnlyHint,
                    destructive = tool.destructiveHint == true,
                    schemaHash = tool.schemaHash,
                    updatedAt = checkedAt,
                )
            }
            repository.dao.replaceCatalog(connectorId, cache)
        }
        // Runs whether or not the tool list was cached; this schemaHash is computed over the whole
        // list, while each cache row keeps its own tool's hash.
        repository.dao.markConnected(
            connectorId = connectorId,
            serverName = success.catalog.serverName,
            toolCount = success.catalog.tools.size,
            lastListAt = checkedAt,
            lastCheckedAt = checkedAt,
            schemaHash = success.catalog.tools.hashJoinedLines(),
        )
        return result
    }
}
