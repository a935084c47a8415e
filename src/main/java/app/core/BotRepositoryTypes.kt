package app.core

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.TeamBotEntity
import java.io.File
import java.util.concurrent.Callable

/** A bot written by [BotRepository.createBot], with the id of its own session. */
data class BotCreated(val bot: TeamBotEntity, val sessionId: String) : DoneMarker

/** A create refused before anything was written: the handle's [error]. */
data class CreateFailure(val error: HandleError) : DoneMarker

/**
 * A built-in team role of [AgentRoles.agentRoles]: what the default roster seeds a bot from and what
 * [BotRepository.ensureLeader] makes the leader bot from when none can be reused (its role and description).
 */
data class AgentRoleSpec(
    val name: String,
    val handle: String,
    val roleTitle: String,
    val roleDescription: String,
    val avatar: String?,
    val avatarColor: String?,
    val capabilities: List<String>,
) {
    val role: String get() = roleTitle
    val description: String get() = roleDescription
}

/** [BotRepository.ensureLeader]'s spec is the role of the roster it leads. */
typealias LeaderSpec = AgentRoleSpec

/** One bot session of [BotRepository.lastActiveByBot]: its bot, last update and number of messages. */
data class BotActivityRow(val botId: String, val lastActiveAt: Long, val messageCount: Int)

/**
 * The reads of [BotRepository] on its bound [query]: [kind] 2 gives the first bot row or null,
 * 3 the activity rows, 4 and 6 every bot row.
 */
class TeamBotQuery<T>(private val dao: TeamBotDao, private val query: RoomSQLiteQuery, private val kind: Int) : Callable<T> {
    override fun call(): T {
        val cursor = query(dao.database, query, false, null)
        try {
            val result: Any? = when (kind) {
                2 -> if (cursor.moveToFirst()) readRow(cursor, TeamBotEntity::class.java) else null
                3 -> buildList { while (cursor.moveToNext()) add(readRow(cursor, BotActivityRow::class.java)) }
                else -> buildList { while (cursor.moveToNext()) add(readRow(cursor, TeamBotEntity::class.java)) }
            }
            @Suppress("UNCHECKED_CAST")
            return result as T
        } finally {
            cursor.close()
            // The observed list (kind 4) runs again on every change of team_bots, so it keeps its query.
            if (kind != 4) query.release()
        }
    }
}

/** Sets a session's title ([kind] 0) or model id ([kind] 2) to [value], with its update time. */
class SessionUpdate(
    private val dao: ChatDao,
    private val value: String,
    private val updatedAt: Long,
    private val sessionId: String,
    private val kind: Int,
) : Callable<Unit> {
    override fun call() {
        val sql = if (kind == 0) {
            "UPDATE sessions SET title = ?, updated_at = ? WHERE id = ?"
        } else {
            "UPDATE sessions SET model_id = ?, updated_at = ? WHERE id = ?"
        }
        val statement = dao.database.compileStatement(sql)
        bindArgs(statement, value, updatedAt, sessionId)
        statement.executeUpdateDelete()
    }
}

/** Deletes by id with the DAO's shared statement: [kind] 24 a team bot, 26 a bot's memory. */
class DaoWrite(private val dao: Any, private val kind: Int, private val argument: Any?) : Callable<Unit> {
    override fun call() {
        val shared = if (kind == 24) (dao as TeamBotDao).deleteStatement else (dao as TeamMemoryDao).queryStatement
        val statement = shared.acquire()
        try {
            bindArgs(statement, argument)
            statement.executeUpdateDelete()
        } finally {
            shared.release(statement)
        }
    }
}

// BotRepository reads its stores under the first commit's member names; each joins the member of
// this schema's DAO.
internal val TeamBotDao.db: AppDatabase_Impl get() = database

internal suspend fun TeamBotDao.insertTeamBot(bot: TeamBotEntity) = upsert(bot)

internal suspend fun TeamBotDao.getTeamBotByHandle(handle: String): TeamBotEntity? = findByHandle(handle)

internal val TeamMemoryDao.db: AppDatabase_Impl get() = database

internal suspend fun TeamMetaDao.getValue(key: String): String? = get(key)

internal suspend fun KeyValueStore.putValue(key: String, value: String) = put(key, value)

internal val FileResolver.dir: File get() = baseDir

internal val ChatDao.db: AppDatabase_Impl get() = database

/** The bot's own session (not one of its room sessions). */
internal suspend fun ChatDao.findSessionIdByBot(botId: String): String? =
    database.queryOne<ChatSessionEntity>("SELECT * FROM sessions WHERE bot_id = ? AND room_id IS NULL LIMIT 1", botId)?.id

/** Removes the session: its messages, then the session row. */
internal suspend fun ChatDao.resetSession(sessionId: String) {
    clearSessionMessages(sessionId)
    deleteSession(sessionId)
}

internal suspend fun ChatDao.updateModelBinding(sessionId: String, modelBinding: String, modelId: String): Int =
    database.execute("UPDATE sessions SET model_binding = ?, model_id = ? WHERE id = ?", modelBinding, modelId, sessionId)

internal suspend fun ChatDao.updateMemoryEnabled(sessionId: String, memoryEnabled: Int): Int =
    database.execute("UPDATE sessions SET memory_enabled = ? WHERE id = ?", memoryEnabled, sessionId)

/**
 * A bot of the default roster as [EntryListSync] names it: [agent] is its model binding and [primary] marks the
 * leader; tools inherit, memory is on, no image, no capability origins.
 */
fun NewBot(
    name: String, handle: String, role: String, avatar: String?, avatarColor: String?, agent: String?, modelId: String?,
    providerInstanceId: String?, primary: Boolean, isDefault: Boolean, capabilities: List<String>,
) = NewBot(name, handle, role, avatar, avatarColor, agent, modelId, providerInstanceId, TeamBotEntity.TOOL_INHERIT, true,
    isDefault, primary, null, capabilities, emptyMap<String, String>())
