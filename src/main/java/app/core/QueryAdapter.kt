/*
 * Gives Room a shared write statement for the connector tables, chosen by kind. createQuery maps
 * the kind to its SQL text, and Room compiles that text once and reuses the statement for later
 * binds.
 */
package app.core

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Shared write statements of the connector tables. Kinds 0 to 6 belong to ConnectorDao; 27 to 29
 * (audit pruning and credential removal) are the ones AppDaoProvider keeps.
 */
class QueryAdapter(database: RoomDatabase, @JvmField val kind: Int) : SharedSQLiteStatement(database) {
    /**
     * Kinds other than 0 to 6, 27 and 28 fall through to the else branch, so 29 and any unlisted
     * kind delete credentials.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "UPDATE connectors SET status = ?, last_error = ?, last_connected_at = ?, updated_at = ? WHERE id = ?"
        1 -> "DELETE FROM connectors WHERE id = ?"
        2 -> "DELETE FROM connector_tool_cache WHERE connector_id = ?"
        3 -> "DELETE FROM connector_grants WHERE connector_id = ? AND principal = ?"
        4 -> "UPDATE connector_revocations SET status = ?, attempts = ?, next_attempt_at = ?, last_error = ? WHERE id = ?"
        5 -> "DELETE FROM connector_revocations WHERE id = ?"
        6 -> "UPDATE connectors SET toolset_hash = ?, tool_count = ?, updated_at = ? WHERE id = ?"
        27 -> "DELETE FROM connector_call_audit WHERE ts < ?"
        // Keeps the newest rows by ts, with id breaking ties; a bound limit of 100 keeps 100 rows,
        // and a limit of 0 deletes every row.
        28 -> "DELETE FROM connector_call_audit WHERE id NOT IN (SELECT id FROM connector_call_audit ORDER BY ts DESC, id DESC LIMIT ?)"
        else -> "DELETE FROM connector_credentials WHERE connector_id = ?"
    }
}
