/*
 * Appends and reads a room's team_messages rows. Inserts run the adapter inside database.write,
 * reads return messages in seq order, and maxSeq gives the room's highest seq.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TeamMessageEntity

class TeamMessageDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertAdapter = MultiEntityInsertAdapter(database, 2)

    suspend fun insert(message: TeamMessageEntity) = database.write { insertAdapter.insert(message) }

    suspend fun getMessages(roomId: String): List<TeamMessageEntity> =
        database.queryAll("SELECT * FROM team_messages WHERE room_id = ? ORDER BY seq ASC", roomId)

    suspend fun maxSeq(roomId: String): Long = database.queryLong("SELECT MAX(seq) FROM team_messages WHERE room_id = ?", roomId)
}
