/*
 * Applies a memory rollback as a fixed run of writes through the MemoryWriter. It stores the base
 * entry, appends a version row with the snapshot text, rebuilds the bot memory for the scope, logs
 * an audit event, and then prunes old versions.
 */
package app.core

import com.priviren.app.data.db.MemoryEntryEntity
import com.priviren.app.data.db.MemoryEntryVersionEntity

/** 将记忆条目回滚到目标版本，写入回滚版本记录并记录审计日志。 */
suspend fun revertMemoryEntry(
    memoryRepository: MemoryWriter,
    baseMemory: MemoryEntryEntity,
    entry: MemoryEntryEntity,
    ownerScope: MemoryScope,
    targetVersion: Int,
    snapshot: MemoryEntryVersionEntity,
    normalized: Long,
    scopeType: String,
    force: Boolean
) {
    memoryRepository.repository.insertEntry(baseMemory)
    // The new row takes targetVersion as its revision and normalized as both of its timestamps,
    // and scopeType is stored in category.
    memoryRepository.repository.insertEntryVersion(
        MemoryEntryVersionEntity(
            id = memoryRepository.newEntryId(),
            entryId = entry.id,
            scopeType = ownerScope.type,
            ownerId = ownerScope.ownerId,
            revision = targetVersion,
            text = snapshot.text,
            reason = "rollback",
            createdBy = "ui:memory-revert",
            createdAtEpochMillis = normalized,
            category = scopeType,
            tag = "revert to v$targetVersion",
            importance = "rollback",
            updatedAtEpochMillis = normalized
        )
    )
    memoryRepository.replaceBotMemory(ownerScope, scopeType, normalized)
    // Ids in the log are cut to their first eight characters, and from shows the entry's current
    // revision.
    TeamAuditLogger.logEvent(
        "memory-write",
        "origin=memory-write tool=memory_revert scope=${ownerScope.type} owner=${ownerScope.ownerId.take(8)} entry=${entry.id.take(8)} from=v${entry.revision} to=v$targetVersion force=$force"
    )
    memoryRepository.pruneVersions(ownerScope, entry.id)
}
