/*
 * Rolls back a memory entry in a fixed order. It runs a DAO statement keyed by the entry's id,
 * records a rollback version, replaces the bot's memory for the scope, logs the event, and finally
 * prunes older versions of the entry.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.MemoryEntryEntity
import com.priviren.app.data.db.MemoryEntryVersionEntity

internal class MemoryEntryRollback(
    private val repository: MemoryWriter,
    private val entry: MemoryEntryEntity,
    private val ownerInfo: MemoryScope,
    private val revertTime: Long,
    private val sourceTag: String,
    private val force: Boolean,
) {
    suspend fun run() {
        val entryDao = repository.memoryStore.entryDao
        // The statement runs against the entry DAO's own database, which must be an
        // AppDatabase_Impl or the cast throws.
        DbCalls.runSuspending(entryDao.database as AppDatabase_Impl, DaoStatement(entryDao, 10, entry.id))
        // The version row takes the next revision number (revision 3 becomes 4) and empty content,
        // with revertTime used for both of its timestamps.
        repository.memoryStore.insertEntryVersion(
            MemoryEntryVersionEntity(
                repository.newEntryId(), entry.id, ownerInfo.scope,
                ownerInfo.owner, entry.revision + 1, "",
                "rollback", "ui:memory-revert", revertTime,
                sourceTag, "undo create (empty after revert)",
                "rollback", revertTime,
            ),
        )
        // Runs after the version is stored, so the replacement sees the entry's post-rollback
        // state.
        repository.replaceBotMemory(ownerInfo, sourceTag, revertTime)
        EventTracker.logEvent(
            "memory-write",
            "origin=memory-write tool=memory_revert scope=${ownerInfo.scope} " +
                "owner=${IdFormat.shorten(8, ownerInfo.owner)} entry=${IdFormat.shorten(8, entry.id)} op=delete-entry force=$force",
        )
        // Pruning comes last, after the new rollback version has been written.
        repository.pruneVersions(ownerInfo, entry.id)
    }
}
