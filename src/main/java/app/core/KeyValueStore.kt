package app.core

import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.TeamMemberEntity
import com.priviren.app.data.db.TeamRoomEntity

/**
 * The team tables behind one handle: the team_meta key/value rows ([dao], [put]) and the rooms
 * with their members and messages ([roomDao], [listMembers], [upsertMember], [upsertRoom]).
 */
class KeyValueStore(@JvmField val database: AppDatabase) {
    val dao: TeamMetaDao get() = database.teamMetaDao()

    val roomDao: TeamMemberDao get() = database.teamMemberDao()

    /** The rooms' DAO as RoomScreen reads it (TeamScreensKt), the source of its observed queries. */
    @JvmField val source: TeamMemberDao = database.teamMemberDao()

    suspend fun put(key: String, value: String) = dao.put(key, value)

    suspend fun listMembers(roomId: String): List<TeamMemberEntity> = roomDao.getMembers(roomId)

    suspend fun upsertMember(member: TeamMemberEntity) = roomDao.addMember(member)

    suspend fun upsertRoom(room: TeamRoomEntity) = roomDao.upsertRoom(room)
}
