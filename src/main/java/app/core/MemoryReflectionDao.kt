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

    suspend fun update(reflection: MemoryReflectionEntity): Int = database.write { updateAdapter.handle(reflection) }

    @Suppress("UNCHECKED_CAST")
    suspend fun getForBot(botId: String): List<MemoryReflectionEntity> =
        database.readWith("SELECT * FROM memory_reflections WHERE bot_id = ? ORDER BY created_at DESC", botId) { MemoryReflectionQuery(this, it, 3) } as List<MemoryReflectionEntity>
}
