/*
 * Reads and writes memory entries, which are keyed by an owner scope and owner id, and the version
 * rows kept for them. upsertEntry writes an entry through insertEntry and then its version through
 * insertVersion inside one database.write call. The other members each run a single SQL statement
 * through readWith, queryAll, queryOne, queryLong or execute. Entry lists come back in sort_key
 * order with created_at breaking ties, and findEntries and getEntry both build on getEntries. The
 * trim functions pick the oldest version rows by created_at, then revision, in a LIMIT subquery:
 * with five versions and a count of two, the two earliest rows are deleted.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.MemoryEntryEntity
import com.priviren.app.data.db.MemoryEntryVersionEntity

/** Memory entries of an owner (bot or room) and their revision history. */
class MemoryDao(@JvmField val database: AppDatabase_Impl) {
    /**
     * Insert adapters, each built from the database and an index; upsertEntry writes through both.
     */
    @JvmField val insertEntry = AppEntityInsertAdapter(database, 10)
    @JvmField val insertVersion = AppEntityInsertAdapter(database, 11)

    /** Writes the entry and its version row together. */
    suspend fun upsertEntry(entry: MemoryEntryEntity, version: MemoryEntryVersionEntity) = database.write {
        // The entry row goes in before its version row.
        insertEntry.insert(entry)
        insertVersion.insert(version)
    }

    /**
     * Ties on sort_key fall back to created_at, so entries given the same key keep their creation
     * order; readWith's untyped result is cast to the entry list.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getEntries(ownerScope: String, ownerId: String): List<MemoryEntryEntity> = database.readWith("SELECT * FROM memory_entries WHERE owner_scope = ? AND owner_id = ? ORDER BY sort_key ASC, created_at ASC", ownerScope, ownerId) { MemoryEntryQuery(this, it, 0) } as List<MemoryEntryEntity>

    /**
     * Oldest revision first.
     */
    suspend fun getVersions(entryId: String): List<MemoryEntryVersionEntity> =
        database.queryAll("SELECT * FROM memory_entry_versions WHERE entry_id = ? ORDER BY revision ASC", entryId)

    suspend fun deleteEntry(id: String): Int = database.execute("DELETE FROM memory_entries WHERE id = ?", id)

    /**
     * Same query and order as getEntries.
     */
    suspend fun findEntries(ownerScope: String, ownerId: String): List<MemoryEntryEntity> = getEntries(ownerScope, ownerId)

    /**
     * Null when no row has this id.
     */
    suspend fun findEntry(id: String): MemoryEntryEntity? = database.queryOne("SELECT * FROM memory_entries WHERE id = ?", id)

    /**
     * This statement touches memory_entries only; the owner's version rows are left to the trim
     * functions.
     */
    suspend fun deleteEntries(ownerScope: String, ownerId: String): Int =
        database.execute("DELETE FROM memory_entries WHERE owner_scope = ? AND owner_id = ?", ownerScope, ownerId)

    /** The highest sort key of the owner's entries, 0 when it has none. */
    suspend fun maxSortKey(ownerScope: String, ownerId: String): Long =
        database.queryLong("SELECT MAX(sort_key) FROM memory_entries WHERE owner_scope = ? AND owner_id = ?", ownerScope, ownerId)

    /**
     * When several rows share the entry and revision, the one with the latest created_at is
     * returned.
     */
    suspend fun findVersion(entryId: String, revision: Int): MemoryEntryVersionEntity? =
        database.queryOne("SELECT * FROM memory_entry_versions WHERE entry_id = ? AND revision = ? ORDER BY created_at DESC LIMIT 1", entryId, revision)

    /**
     * The count from queryLong is narrowed to Int.
     */
    suspend fun countVersions(entryId: String): Int =
        database.queryLong("SELECT COUNT(*) FROM memory_entry_versions WHERE entry_id = ?", entryId).toInt()

    suspend fun countOwnerVersions(ownerScope: String, ownerId: String): Int =
        database.queryLong("SELECT COUNT(*) FROM memory_entry_versions WHERE owner_scope = ? AND owner_id = ?", ownerScope, ownerId).toInt()

    /** Deletes the [count] oldest versions of the entry. */
    suspend fun trimEntryVersions(entryId: String, count: Int): Int = database.execute(
        "DELETE FROM memory_entry_versions WHERE id IN (SELECT id FROM memory_entry_versions WHERE entry_id = ? ORDER BY created_at ASC, revision ASC LIMIT ?)",
        entryId, count,
    )

    /** Deletes the [count] oldest versions of the owner. */
    suspend fun trimOwnerVersions(ownerScope: String, ownerId: String, count: Int): Int = database.execute(
        "DELETE FROM memory_entry_versions WHERE id IN (SELECT id FROM memory_entry_versions WHERE owner_scope = ? AND owner_id = ? ORDER BY created_at ASC, revision ASC LIMIT ?)",
        ownerScope, ownerId, count,
    )

    /** Versions written to the owner after [since] by entries other than [entryId]. */
    suspend fun countWritesSince(ownerScope: String, ownerId: String, since: Long, entryId: String): Int = database.queryLong(
        "SELECT COUNT(*) FROM memory_entry_versions WHERE owner_scope = ? AND owner_id = ? AND created_at > ? AND entry_id <> ?",
        ownerScope, ownerId, since, entryId,
    ).toInt()

    /** The owner's first entry in display order, or null. */
    suspend fun getEntry(ownerScope: String, ownerId: String): MemoryEntryEntity? = getEntries(ownerScope, ownerId).firstOrNull()
}
