/*
 * Persists one memory entry and its follow-up records in a fixed order. It saves the entry, then
 * saves a new untitled version of it, then replaces the bot memory under the entry key, then logs
 * a team brief write event, and finally prunes the entry's versions by id. Each step starts only
 * after the previous one returns.
 */
package app.core

import com.priviren.app.data.db.MemoryEntryEntity

class MemoryEntryPersistJob(
    private val repository: MemoryWriter,
    private val entry: MemoryEntryEntity,
    private val teamId: String,
    private val entryKey: String,
    private val timestamp: Long,
    private val listener: MemoryScope,
    private val author: String,
    private val totalLength: Int,
    private val text: String
) {
    suspend fun run() {
        repository.repository.saveEntry(entry)
        repository.repository.saveVersion(
            repository.newVersion(
                entry = entry,
                teamId = teamId,
                entryKey = entryKey,
                title = null,
                timestamp = timestamp
            )
        )
        repository.replaceBotMemory(
            scope = listener,
            key = entryKey,
            timestamp = timestamp
        )
        MemoryWriter.logWrite(
            eventType = "team_brief_write",
            teamId = null,
            botId = "section-$teamId",
            text = author,
            insertedCharCount = totalLength - TextSanitizer2.codePointLength(text),
            entryId = null
        )
        repository.pruneVersions(
            scope = listener,
            entryId = entry.getId()
        )
    }
}
