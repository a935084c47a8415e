/*
 * Inserts a memory entry, then stores a version record built from it with the "create" action,
 * syncs the entry by path and size, logs the write with the size change, and notifies the handle
 * with the token.
 */
package app.core

import com.priviren.app.data.db.MemoryEntryEntity

class MemoryWriteJob2(
    private val store: MemoryWriter,
    private val entity: MemoryEntryEntity,
    private val path: String,
    private val mode: String,
    private val size: Long,
    private val handle: SkillContext,
    private val bucket: String,
    private val text: String,
    private val oldText: String,
    private val token: String,
) {
    suspend operator fun invoke() {
        store.memoryDao.insertEntry(entity)
        val version = store.buildVersion(entity, "create", path, mode, size)
        store.memoryDao.insertVersion(version)
        store.syncEntry(handle, path, size)
        // Difference in measured size between the new and the previous text
        val sizeDelta = TokenCounter.count(text) - TokenCounter.count(oldText)
        MemoryWriter.logEvent("bot_memory_write", bucket, "written", text, sizeDelta, mode)
        // Notification comes last, so it fires only after every earlier step has returned without
        // throwing.
        store.notifyWritten(handle, token)
    }
}
