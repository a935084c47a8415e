package app.core

import android.content.Context
import kotlinx.serialization.builtins.ListSerializer
import java.io.File

/**
 * Backup history: one record per export run (BackupRecord), newest first, kept as one JSON list in
 * the app's files. save replaces the record with the same id, so a run stored as RUNNING when it
 * starts is overwritten by its final state.
 */
class BackupHistoryRepository(context: Context) {
    private val file = File(context.filesDir, "backup_history.json")
    private val serializer = ListSerializer(BackupRecord.Companion.serializer())

    @Synchronized
    fun list(): List<BackupRecord> {
        if (!file.exists()) return emptyList()
        return try {
            JsonConfig3.JSON.decodeFromString(serializer, file.readText()).sortedByDescending { it.startedAt }
        } catch (e: Exception) {
            AppLog.e("BackupViewModel", "[Backup] history unreadable: " + e.message)
            emptyList()
        }
    }

    @Synchronized
    fun save(record: BackupRecord) {
        val others = list().filter { it.id != record.id }
        file.writeText(JsonConfig3.JSON.encodeToString(serializer, listOf(record) + others))
    }
}
