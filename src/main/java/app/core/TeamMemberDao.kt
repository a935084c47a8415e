/*
 * Reads and writes team rooms and their members. Inserts run one of the two insert adapters inside
 * database.write. Reads build an SqlQuery and run it through RoomCalls.query with a
 * TeamQueryCallable, whose kind picks how rows are mapped. The message methods pass on to the
 * database's TeamMessageDao.
 */
package app.core

import android.os.CancellationSignal
import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TeamMemberEntity
import com.priviren.app.data.db.TeamMessageEntity
import com.priviren.app.data.db.TeamRoomEntity

/** Rooms and who is in them; rows are read by the first commit's TeamQueryCallable (0: one room, 2: rooms, 5: members). */
class TeamMemberDao(@JvmField val database: AppDatabase_Impl) {
    /** The database RoomScreen's observed queries watch (NodeUtils.createReactiveFlow). */
    @JvmField val source: AppDatabase_Impl = database
    @JvmField val insertRoom = MultiEntityInsertAdapter(database, 0)
    @JvmField val insertMember = MultiEntityInsertAdapter(database, 1)
    @JvmField val removeMember = SqlStatements(database, 9)

    suspend fun upsertRoom(room: TeamRoomEntity) = database.write { insertRoom.insert(room) }

    suspend fun getRoom(id: String): TeamRoomEntity? {
        // The first argument matches the one bound placeholder; getActiveGroupRooms passes 0
        // because its query binds nothing.
        val query = SqlQuery.acquire(1, "SELECT * FROM team_rooms WHERE id = ?")
        query.bindString(1, id)
        // Kind 0 maps a single room. The cast needs the callable to return a TeamRoomEntity or
        // null.
        return RoomCalls.query(database, CancellationSignal(), TeamQueryCallable(this, query, 0)) as TeamRoomEntity?
    }

    suspend fun addMember(member: TeamMemberEntity) = database.write { insertMember.insert(member) }

    @Suppress("UNCHECKED_CAST")
    suspend fun getMembers(roomId: String): List<TeamMemberEntity> {
        // Members come back in join order, oldest first; kind 5 maps the member list.
        val query = SqlQuery.acquire(1, "SELECT * FROM team_members WHERE room_id = ? ORDER BY joined_at ASC")
        query.bindString(1, roomId)
        return RoomCalls.query(database, CancellationSignal(), TeamQueryCallable(this, query, 5)) as List<TeamMemberEntity>
    }

    /**
     * Binds the room id, then the bot id, to the removeMember statement and returns the count that
     * database.update reports.
     */
    suspend fun removeMember(roomId: String, botId: String): Int = database.update(removeMember, roomId, botId)

    /**
     * The same lookup as getRoom under another name, as are fetchRoom and getTeamRoomById.
     */
    suspend fun getRoomById(id: String): TeamRoomEntity? = getRoom(id)

    suspend fun fetchRoom(id: String): TeamRoomEntity? = getRoom(id)

    /**
     * Only unarchived rooms of kind 'group', most recently updated first; kind 2 maps the list.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getActiveGroupRooms(): List<TeamRoomEntity> = RoomCalls.query(database, CancellationSignal(),
        TeamQueryCallable(this, SqlQuery.acquire(0, "SELECT * FROM team_rooms WHERE kind = 'group' AND archived = 0 ORDER BY updated_at DESC"), 2)) as List<TeamRoomEntity>

    /**
     * The same delete as removeMember.
     */
    suspend fun deleteMember(roomId: String, botId: String): Int = removeMember(roomId, botId)

    /**
     * Uses raw SQL instead of a prepared statement and removes every member of the room in one
     * call.
     */
    suspend fun deleteMembersByRoom(roomId: String): Int = database.execute("DELETE FROM team_members WHERE room_id = ?", roomId)

    /** The room's messages live in team_messages; these two reach them through [TeamMessageDao]. */
    suspend fun insertMessage(message: TeamMessageEntity) = database.teamMessageDao().insert(message)

    /**
     * Narrows TeamMessageDao.maxSeq's Long to an Int.
     */
    suspend fun getMaxSeqForRoom(roomId: String): Int = database.teamMessageDao().maxSeq(roomId).toInt()

    suspend fun getTeamRoomById(id: String): TeamRoomEntity? = getRoom(id)

    /** Writes the room's brief (the rendered team memory) and who changed it. */
    suspend fun updateBrief(brief: String, updatedBy: String?, updatedAt: Long, id: String): Int =
        database.update(SqlStatements(database, 7), brief, updatedBy, updatedAt, updatedAt, id)
}
