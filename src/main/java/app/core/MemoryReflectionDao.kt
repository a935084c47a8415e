/*
 * Stores reflection runs per bot in memory_reflections and answers the queries about them. All
 * four properties are lateinit and have to be assigned before any call, because reading one that
 * is unset throws. Writes go through database.write with the insert or update adapter. Reads go
 * through readWith, given a MemoryReflectionQuery with a kind number, and the result is cast to
 * the declared type. Runs with status 'skipped' are left out of the last task time and the recent
 * count, and lists come newest first.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.MemoryReflectionEntity

/** Reflection runs over a bot's memory; built field by field in AppDatabase_Impl. */
class MemoryReflectionDao {
    lateinit var database: AppDatabase_Impl
    lateinit var entityAdapter: AppEntityInsertAdapter
    lateinit var updateAdapter: UpdateAdapter
    lateinit var secondUpdateAdapter: UpdateAdapter

    suspend fun insert(reflection: MemoryReflectionEntity) = database.write { entityAdapter.insert(reflection) }

    /**
     * Returns the Int that updateAdapter.handle gives back.
     */
    suspend fun update(reflection: MemoryReflectionEntity): Int = database.write { updateAdapter.handle(reflection) }

    /**
     * Every run of the bot, skipped ones included, latest created_at first.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getForBot(botId: String): List<MemoryReflectionEntity> =
        database.readWith("SELECT * FROM memory_reflections WHERE bot_id = ? ORDER BY created_at DESC", botId) { MemoryReflectionQuery(this, it, 3) } as List<MemoryReflectionEntity>

    suspend fun insertReflection(reflection: MemoryReflectionEntity) = insert(reflection)

    /** When the bot's last task-triggered reflection ran (skipped runs did no reflecting), or null. */
    suspend fun getLastTaskReflectionTime(botId: String): Long? =
        database.readWith("SELECT MAX(created_at) FROM memory_reflections WHERE bot_id = ? AND trigger = 'task' AND status <> 'skipped'", botId) { MemoryReflectionQuery(this, it, 0) } as Long?

    suspend fun countRecentReflections(botId: String, since: Long): Int =
        database.readWith("SELECT COUNT(*) FROM memory_reflections WHERE bot_id = ? AND created_at >= ? AND status <> 'skipped'", botId, since) { MemoryReflectionQuery(this, it, 1) } as Int

    /**
     * At most limit rows, newest first: a limit of 5 on eight runs gives the five latest.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getRecentReflections(botId: String, limit: Int): List<MemoryReflectionEntity> =
        database.readWith("SELECT * FROM memory_reflections WHERE bot_id = ? ORDER BY created_at DESC LIMIT ?", botId, limit) { MemoryReflectionQuery(this, it, 3) } as List<MemoryReflectionEntity>

    /**
     * The newest run still marked 'running', or null when there is none.
     */
    suspend fun findRunningReflection(botId: String): MemoryReflectionEntity? =
        database.readWith("SELECT * FROM memory_reflections WHERE bot_id = ? AND status = 'running' ORDER BY created_at DESC LIMIT 1", botId) { MemoryReflectionQuery(this, it, 2) } as MemoryReflectionEntity?

    /** Every run still "running" that started before [cutoff] is marked failed, finished at [now]. */
    suspend fun markStaleRunningFailed(now: Long, cutoff: Long): Int =
        database.execute("UPDATE memory_reflections SET status = 'failed', reason = 'stale', finished_at = ? WHERE status = 'running' AND created_at < ?", now, cutoff)

    /** Deletes the bot's [count] oldest runs. */
    suspend fun deleteOldest(botId: String, count: Int): Int =
        database.execute("DELETE FROM memory_reflections WHERE id IN (SELECT id FROM memory_reflections WHERE bot_id = ? ORDER BY created_at ASC LIMIT ?)", botId, count)

    /**
     * Null when no run has this id.
     */
    suspend fun getById(id: String): MemoryReflectionEntity? =
        database.readWith("SELECT * FROM memory_reflections WHERE id = ?", id) { MemoryReflectionQuery(this, it, 2) } as MemoryReflectionEntity?
}
