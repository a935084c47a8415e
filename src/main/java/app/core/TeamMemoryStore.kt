package app.core

import androidx.room.withTransaction
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.BotMemoryEntity
import com.priviren.app.data.db.MemoryEntryEntity
import com.priviren.app.data.db.MemoryEntryVersionEntity
import com.priviren.app.data.db.MessageEntity
import com.priviren.app.data.db.TeamBotEntity

/**
 * The tables [MemoryWriter] reads and writes: memory entries and their versions, the owners they
 * belong to (bots, rooms), the records a write may cite as its source (tasks, sessions,
 * messages) and the older mirrors of the rendered memory (bot_memories, the room brief).
 */
class TeamMemoryStore(
    val database: AppDatabase,
    val teamBotRepository: TeamBotDao,
    val teamRoomRepository: TeamMemberDao,
    val teamMemberDao: TeamMemberDao,
    val memoryDao: MemoryDao,
    val teamTaskDao: TeamTaskDao,
    val chatSessionDao: ChatDao,
) {
    val botMemoryDao: TeamMemoryDao get() = database.teamMemoryDao()

    /** The rooms' DAO under the name TeamRoomLoader reads it by. */
    val roomDao: TeamMemberDao get() = teamRoomRepository

    /** Runs [block] in one transaction: a failure in any step keeps none of its writes. */
    suspend fun <T> runInTransaction(block: suspend () -> T): T = database.withTransaction { block() }

    suspend fun insertEntry(entry: MemoryEntryEntity) = memoryDao.database.write { memoryDao.insertEntry.insert(entry) }

    suspend fun insertEntryVersion(version: MemoryEntryVersionEntity) = memoryDao.database.write { memoryDao.insertVersion.insert(version) }

    suspend fun deleteEntries(ownerScope: String, ownerId: String): Int = memoryDao.deleteEntries(ownerScope, ownerId)

    suspend fun findEntry(id: String): MemoryEntryEntity? = memoryDao.findEntry(id)

    suspend fun maxSortKey(ownerScope: String, ownerId: String): Long = memoryDao.maxSortKey(ownerScope, ownerId)

    suspend fun countWritesSince(ownerScope: String, ownerId: String, since: Long, entryId: String): Int =
        memoryDao.countWritesSince(ownerScope, ownerId, since, entryId)

    suspend fun getBotMemory(botId: String): BotMemoryEntity? = botMemoryDao.get(botId)

    suspend fun getMessage(id: String): MessageEntity? = chatSessionDao.getMessage(id)

    suspend fun getTeamBotById(id: String): TeamBotEntity? = teamBotRepository.getTeamBotById(id)
}
