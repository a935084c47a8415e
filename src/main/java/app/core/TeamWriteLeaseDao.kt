package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TeamWriteLeaseEntity

/**
 * Write leases of team rooms (table team_write_leases, one lease per room and target key), the DAO
 * that ArtifactStore's lease calls read and write. Inserts and deletes use the first commit's
 * statements for this table (MultiEntityInsertAdapter 5, SqlStatements 12 and 14).
 */
class TeamWriteLeaseDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertAdapter = MultiEntityInsertAdapter(database, 5)
    @JvmField val deleteLease = SqlStatements(database, 12)
    @JvmField val deleteExpired = SqlStatements(database, 14)

    /** Inserts or replaces the lease of its room and target key. */
    suspend fun insertWriteLease(lease: TeamWriteLeaseEntity) = database.write { insertAdapter.insert(lease) }

    suspend fun getWriteLease(roomId: String, targetKey: String): TeamWriteLeaseEntity? =
        database.queryOne("SELECT * FROM team_write_leases WHERE room_id = ? AND target_key = ?", roomId, targetKey)

    suspend fun getAllWriteLeasesList(): List<TeamWriteLeaseEntity> =
        database.queryAll("SELECT * FROM team_write_leases ORDER BY room_id, target_key")

    suspend fun deleteWriteLease(roomId: String, targetKey: String): Int = database.update(deleteLease, roomId, targetKey)

    /** Deletes every lease whose expires_at is at or before [now]. */
    suspend fun deleteExpiredWriteLeases(now: Long): Int = database.update(deleteExpired, now)

    suspend fun deleteWriteLeasesByRoom(roomId: String): Int =
        database.execute("DELETE FROM team_write_leases WHERE room_id = ?", roomId)
}
