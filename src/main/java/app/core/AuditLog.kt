package app.core

import android.content.ContentValues
import android.content.Context
import android.util.Log
import java.util.UUID

/**
 * The config audit log (log tag "ConfigAuditLog"): entries appended to the config_audit table that
 * AppDatabaseHelper builds for schema 0. The app opens one store ([instance], AuditLog(context));
 * with no store open, nothing is recorded.
 */
class AuditLog(context: Context) {
    private val helper = AppDatabaseHelper(context.applicationContext ?: context, DB_NAME, null, 2, 0)

    fun append(entry: ConfigAuditEntry) {
        val values = ContentValues()
        values.put("id", entry.id)
        values.put("at", entry.at)
        values.put("actor", (entry.actor ?: AuditActor.AGENT).value)
        values.put("session_id", entry.sessionId)
        values.put("scope", entry.scope)
        values.put("key", entry.key)
        values.put("old_value", entry.oldValueJson ?: "null")
        values.put("new_value", entry.newValueJson ?: "null")
        values.put("confirmed_at", entry.confirmedAt)
        values.put("status", (entry.status ?: AuditStatus.APPLIED).name.lowercase())
        values.put("revert_of", entry.revertOf)
        values.put("caption", entry.caption)
        values.put("category", entry.category.name.lowercase())
        helper.db().insert("config_audit", null, values)
    }

    /**
     * The GUI automation's step log that the GUI panel shows: the entries AppHelpers3.logGuiAudit recorded (category
     * gui), newest first, each as an ActionRecord: the capability (stored as the entry's session) as its action, the
     * target, applied as success, and the snapshot and error that the summary carries.
     */
    fun guiSteps(): List<ActionRecord> = helper.db().rawQuery(
        "SELECT session_id, scope, key, new_value, status, at FROM config_audit WHERE category = ? ORDER BY at DESC",
        arrayOf(AuditSource.GUI.name.lowercase()),
    ).use { c ->
        buildList {
            while (c.moveToNext()) {
                val summary = c.getString(3) ?: ""
                val error = summary.substringAfter(" | error=", "").ifEmpty { null }
                val snapshot = summary.substringAfter(" | snapshot=", "").substringBefore(" | error=").ifEmpty { null }
                add(ActionRecord(c.getString(0) ?: "", c.getString(1), c.getString(2), c.getString(4) == "applied", error, snapshot, null, null, null, null, null, c.getLong(5)))
            }
        }
    }

    companion object {
        private const val DB_NAME = "config_audit.db"

        @JvmField
        @Volatile
        var instance: AuditLog? = null

        /**
         * Records a shell command the agent ran or was refused: scope [tool], key the command and
         * new value the outcome ([detail]), both cut to 2000 characters, as a device file-system
         * change of the agent. An applied command is confirmed at the time it is recorded.
         */
        @JvmStatic
        fun logShellExecute(tool: String, sessionId: String?, command: String, detail: String, status: AuditStatus) {
            val store = instance
            if (store == null) {
                Log.i("ConfigAuditLog", "shell audit skipped (no audit log open): $tool $status")
                return
            }
            val now = System.currentTimeMillis()
            val confirmedAt = if (status == AuditStatus.APPLIED) now else null
            try {
                store.append(
                    ConfigAuditEntry(
                        UUID.randomUUID().toString(), now, AuditActor.AGENT, sessionId, tool, command.take(2000),
                        "null", detail.take(2000), confirmedAt, status, null, null, AuditSource.DEVICE_FS,
                    ),
                )
            } catch (e: Exception) {
                Log.i("ConfigAuditLog", "shell audit skipped ($tool): ${e.message}")
            }
        }
    }
}
