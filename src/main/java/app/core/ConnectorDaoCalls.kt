package app.core

import androidx.room.RoomDatabase
import com.priviren.app.data.db.ConnectorEntity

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
