/*
 * Stores, reads and deletes the one memory row a bot has in bot_memories. All three lateinit
 * fields must be set before any call, because reading one unset throws.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.BotMemoryEntity

/** One memory text per bot (bot_memories); built field by field in AppDatabase_Impl. */
class TeamMemoryDao {
    lateinit var database: AppDatabase_Impl
    lateinit var entityAdapter: AppEntityInsertAdapter
    lateinit var queryStatement: SqlStatements

    suspend fun upsert(memory: BotMemoryEntity) = database.write { entityAdapter.insert(memory) }

    suspend fun get(botId: String): BotMemoryEntity? = database.queryOne("SELECT * FROM bot_memories WHERE bot_id = ?", botId)

    suspend fun delete(botId: String): Int = database.update(queryStatement, botId)

    /**
     * The same delete as delete.
     */
    suspend fun deleteByBotId(botId: String): Int = delete(botId)
}
