/*
 * Stores and reads team bot rows through the shared database: one insert adapter does the upsert,
 * lookups by id or handle return null when no row matches, both listings sort oldest first by
 * created_at, and delete returns the number of rows it removed.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TeamBotEntity

class TeamBotDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertAdapter = AppEntityInsertAdapter(database, 28)
    @JvmField val deleteStatement = SqlStatements(database, 4)

    suspend fun upsert(bot: TeamBotEntity) = database.write { insertAdapter.insert(bot) }

    suspend fun findBot(id: String): TeamBotEntity? = database.queryOne("SELECT * FROM team_bots WHERE id = ?", id)

    suspend fun findByHandle(handle: String): TeamBotEntity? = database.queryOne("SELECT * FROM team_bots WHERE handle = ?", handle)

    suspend fun getAllTeamBots(): List<TeamBotEntity> = database.queryAll("SELECT * FROM team_bots ORDER BY created_at ASC")

    /**
     * Same order as getAllTeamBots, keeping only rows whose archived column is 0.
     */
    suspend fun getActiveBots(): List<TeamBotEntity> = database.queryAll("SELECT * FROM team_bots WHERE archived = 0 ORDER BY created_at ASC")

    suspend fun delete(id: String): Int = database.update(deleteStatement, id)

    /**
     * Delegates to findBot, so both names give the same row or null.
     */
    suspend fun getTeamBotById(id: String): TeamBotEntity? = findBot(id)
}
