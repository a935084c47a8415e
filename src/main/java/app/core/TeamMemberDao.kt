package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TeamMemberEntity
import com.priviren.app.data.db.TeamRoomEntity

/** Rooms and who is in them. */
class TeamMemberDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertRoom = MultiEntityInsertAdapter(database, 0)
    @JvmField val insertMember = MultiEntityInsertAdapter(database, 1)
    @JvmField val removeMember = SqlStatements(database, 9)

    suspend fun upsertRoom(room: TeamRoomEntity) = database.write { insertRoom.insert(room) }

    suspend fun getRoom(id: String): TeamRoomEntity? = database.queryOne("SELECT * FROM team_rooms WHERE id = ?", id)

    suspend fun addMember(member: TeamMemberEntity) = database.write { insertMember.insert(member) }

    suspend fun getMembers(roomId: String): List<TeamMemberEntity> =
        database.queryAll("SELECT * FROM team_members WHERE room_id = ? ORDER BY joined_at ASC", roomId)

    suspend fun removeMember(roomId: String, botId: String): Int = database.update(removeMember, roomId, botId)
}
