package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.MemoryEntryEntity
import com.priviren.app.data.db.MemoryEntryVersionEntity

/** Memory entries of an owner (bot or room) and their revision history. */
class MemoryDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertEntry = AppEntityInsertAdapter(database, 10)
    @JvmField val insertVersion = AppEntityInsertAdapter(database, 11)

    /** Writes the entry and its version row together. */
    suspend fun upsertEntry(entry: MemoryEntryEntity, version: MemoryEntryVersionEntity) = database.write {
        insertEntry.insert(entry)
        insertVersion.insert(version)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getEntries(ownerScope: String, ownerId: String): List<MemoryEntryEntity> = database.readWith("SELECT * FROM memory_entries WHERE owner_scope = ? AND owner_id = ? ORDER BY sort_key ASC, created_at ASC", ownerScope, ownerId) { MemoryEntryQuery(this, it, 0) } as List<MemoryEntryEntity>

    suspend fun getVersions(entryId: String): List<MemoryEntryVersionEntity> =
        database.queryAll("SELECT * FROM memory_entry_versions WHERE entry_id = ? ORDER BY revision ASC", entryId)

    suspend fun deleteEntry(id: String): Int = database.execute("DELETE FROM memory_entries WHERE id = ?", id)
}
