package app.core

import androidx.room.RoomDatabase
import com.priviren.app.data.db.ConnectorEntity
import com.priviren.app.data.db.ConnectorToolCacheEntity
import java.util.concurrent.Callable

// ConnectorRepository's names for the members of ConnectorDao and ConnectorGrantIndex.

/** The DAO's database. */
val ConnectorDao.db: RoomDatabase get() = __db

/** Every connector row, newest first (ConnectorDao.getAllConnectors). */
@Suppress("UNCHECKED_CAST")
suspend fun ConnectorDao.selectAll(): List<ConnectorEntity> = getAllConnectors() as List<ConnectorEntity>

/** Stores a connector's status and last error (ConnectorDao.updateConnector, one transaction). */
suspend fun ConnectorDao.updateStatus(connectorId: String, status: String, lastError: String?, at: Long) {
    updateConnector(connectorId, status, lastError, at)
}

/** The grant index: connector id to the principals granted on it. */
val ConnectorGrantIndex.grants: Map<String, Set<String>> get() = cache

// ToolListSync's names for the connector writes of a tool sync.

/**
 * Replaces the cached tools of [connectorId] with [rows] in one transaction: the old rows go
 * (QueryAdapter kind 2), the new ones are inserted (AppEntityInsertAdapter kind 7).
 */
suspend fun ConnectorDao.replaceToolCacheForScope(connectorId: String, rows: List<ConnectorToolCacheEntity>) {
    DbExecutor.write(db, Callable {
        val statement = queryAdapterKind2.acquire()
        try {
            bindArgs(statement, connectorId)
            statement.executeUpdateDelete()
        } finally {
            queryAdapterKind2.release(statement)
        }
        __updateAdapterOfConnector.insert(rows)
    })
}

/**
 * Records a successful sync: the toolset hash, the tool count and the time (QueryAdapter kind 6).
 * The connectors table keeps no discovery time of its own; the sync writes the same time to both.
 */
suspend fun ConnectorDao.markConnectorSynchronized(id: String, schemaHash: String, count: Int, lastDiscovery: Long, updatedAt: Long) {
    DbExecutor.write(db, Callable {
        val statement = queryAdapterKind6.acquire()
        try {
            bindArgs(statement, schemaHash, count, updatedAt, id)
            statement.executeUpdateDelete()
        } finally {
            queryAdapterKind6.release(statement)
        }
    })
}

/** Records a failed sync: the connector's status and the reason as its last error. */
suspend fun ConnectorDao.markConnectorFailed(id: String, status: String, reason: String, updatedAt: Long) {
    updateStatus(id, status, reason, updatedAt)
}

/** ToolListSync's and RevokeTokenTask's name for the repository's registry. */
val ConnectorRepository.appState: AppState2 get() = registry

/** ToolListSync's names for the fields of a listed tool. */
val ConnectorToolDefinition.inputSchema: String get() = inputSchemaJson
val ConnectorToolDefinition.readOnly: Boolean get() = readOnlyHint
val ConnectorToolDefinition.destructive: Boolean? get() = destructiveHint

// ConnectorProbeRunner's names for the repository's client and the writes of a probe.

/** The client a probe runs through: the registry, which builds the connector's MCP client. */
val ConnectorRepository.client: AppState2 get() = registry

/** The probe's name for [replaceToolCacheForScope]. */
suspend fun ConnectorDao.replaceCatalog(connectorId: String, rows: List<ConnectorToolCacheEntity>) {
    replaceToolCacheForScope(connectorId, rows)
}

/**
 * Records a probe that reached the server: status active, no last error, the tool count and toolset
 * hash (as markConnectorSynchronized), the check time as the last connection and the list time as the update. The connectors table has no column
 * for the server's name, so [serverName] is not stored.
 */
suspend fun ConnectorDao.markConnected(connectorId: String, serverName: String, toolCount: Int, lastListAt: Long, lastCheckedAt: Long, schemaHash: String) {
    DbExecutor.write(db, Callable {
        val statement = db.compileStatement(
            "UPDATE connectors SET status = ?, last_error = ?, tool_count = ?, toolset_hash = ?, last_connected_at = ?, updated_at = ? WHERE id = ?",
        )
        bindArgs(statement, "active", null, toolCount, schemaHash, lastCheckedAt, lastListAt, connectorId)
        statement.executeUpdateDelete()
    })
}
