package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TeamActivityCursorEntity
import com.priviren.app.data.db.TeamActivityEntity

/** Activity feed of a room and each bot's read cursor; built field by field in AppDatabase_Impl. */
class TeamActivityDao(@JvmField val kind: Int) {
    lateinit var database: AppDatabase_Impl
    lateinit var entityAdapter: AppEntityInsertAdapter
    lateinit var secondEntityAdapter: AppEntityInsertAdapter
    lateinit var updateAdapter: UpdateAdapter
    lateinit var secondUpdateAdapter: UpdateAdapter

    suspend fun insert(activity: TeamActivityEntity) = database.write { entityAdapter.insert(activity) }

    /** Runs [sql] through TeamActivityQuery, whose [kind] turns the rows into the result (3: activities, 5: one cursor or null). */
    private suspend fun read(kind: Int, sql: String, vararg args: Any?): Any? = database.readWith(sql, *args) { TeamActivityQuery(this, it, kind) }

    @Suppress("UNCHECKED_CAST")
    suspend fun getActivities(roomId: String, afterSeq: Long): List<TeamActivityEntity> =
        read(3, "SELECT * FROM team_activities WHERE room_id = ? AND seq > ? ORDER BY seq ASC", roomId, afterSeq) as List<TeamActivityEntity>

    suspend fun upsertCursor(cursor: TeamActivityCursorEntity) = database.write { secondEntityAdapter.insert(cursor) }

    suspend fun getCursor(viewerBotId: String, peerBotId: String): TeamActivityCursorEntity? =
        read(5, "SELECT * FROM team_activity_cursors WHERE viewer_bot_id = ? AND peer_bot_id = ?", viewerBotId, peerBotId) as TeamActivityCursorEntity?
}
