/*
 * Stores, lists and deletes team_files rows: inserts run the insert adapter inside database.write,
 * and a room's files come back with the most recently updated first.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TeamFileEntity

class TeamFileDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertAdapter = MultiEntityInsertAdapter(database, 6)
    /**
     * TeamFileDaoCall also acquires and releases this statement directly for its transactional
     * delete.
     */
    @JvmField val deleteFile = SqlStatements(database, 15)

    suspend fun upsert(file: TeamFileEntity) = database.write { insertAdapter.insert(file) }

    suspend fun getFiles(roomId: String): List<TeamFileEntity> =
        database.queryAll("SELECT * FROM team_files WHERE room_id = ? ORDER BY updated_at DESC", roomId)

    suspend fun delete(roomId: String, path: String): Int = database.update(deleteFile, roomId, path)
}
