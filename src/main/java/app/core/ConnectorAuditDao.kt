/*
 * Writes, reads and trims the connector_call_audit table through AppDatabase_Impl: insert returns
 * the id that insertAdapter gives, recent reads the newest rows, deleteBefore removes rows older
 * than a time.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.ConnectorCallAuditEntity

/** Audit trail of connector tool calls, newest first. */
class ConnectorAuditDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertAdapter = AppEntityInsertAdapter(database, 4)

    suspend fun insert(row: ConnectorCallAuditEntity): Long = database.write { insertAdapter.insertAndReturnId(row) }

    /**
     * Rows that share a ts are ordered by id, so the result keeps a fixed order.
     */
    suspend fun recent(limit: Int): List<ConnectorCallAuditEntity> =
        database.queryAll("SELECT * FROM connector_call_audit ORDER BY ts DESC, id DESC LIMIT ?", limit)

    suspend fun deleteBefore(ts: Long): Int = database.execute("DELETE FROM connector_call_audit WHERE ts < ?", ts)
}
