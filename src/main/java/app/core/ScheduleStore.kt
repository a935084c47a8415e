/*
 * Keeps JSON-encoded lists and single string values in one SharedPreferences instance, which the
 * secondary constructor picks by store kind. Scheduled entries and alarms are stored as JSON
 * arrays and found by their "id" field. Tasks are stored as objects with fixed keys and go through
 * a full read-modify-write: loadTasks parses them, saveTasks rewrites the whole array, and
 * upsertTask combines the two. Every write uses apply(), so the change is visible in prefs at once
 * and reaches disk later.
 */
package app.core

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import app.SnapshotBuilder
import kotlinx.serialization.json.put

/**
 * SharedPreferences-backed JSON store for scheduled notifications, alarms, scheduled tasks and
 * plain string settings.
 */
class ScheduleStore(val prefs: SharedPreferences) {

    /** Opens the prefs that belong to the given store kind. */
    constructor(context: android.content.Context, kind: Int) : this(openPrefs(context, kind))

    /** Returns the stored "scheduled" JSON array, or an empty one if absent or unparseable. */
    fun loadScheduled(): org.json.JSONArray {
        val raw = prefs.getString("scheduled", null) ?: return org.json.JSONArray()
        return try { org.json.JSONArray(raw) } catch (_: Exception) { org.json.JSONArray() }
    }

    /**
     * Deletes only the first entry whose "id" matches and writes the array back only then. An
     * unknown id, or a missing or unparseable array, changes nothing.
     */
    fun removeScheduled(id: String) {
        val arr = loadScheduled()
        for (i in 0 until arr.length()) {
            if (arr.getJSONObject(i).optString("id") == id) {
                // Returning right after the removal means the shifted indices are never read
                // again.
                arr.remove(i)
                prefs.edit().putString("scheduled", arr.toString()).apply()
                return
            }
        }
    }

    /** Repeat mode of a one-shot alarm; such entries are removed once fired. */
    private val AETHER_ALARM_REPEAT_MODE_ONCE = "ONCE"

    /**
     * Removes a fired timer or one-shot alarm from the "alarms_json" list; a repeating alarm is
     * kept. Does nothing but log when the id is unknown.
     */
    fun onAlarmFired(id: String) {
        val raw = prefs.getString("alarms_json", null)
        // A missing or unparseable value is treated like an empty list, so the call ends in the
        // "no matching prefs entry" log below.
        val arr = if (raw == null) org.json.JSONArray() else try { org.json.JSONArray(raw) } catch (_: Exception) { org.json.JSONArray() }
        var i = 0
        while (i < arr.length()) {
            val a = arr.getJSONObject(i)
            if (a.optString("id") == id) {
                // An entry without a "repeatMode" counts as one-shot and is removed.
                val repeatMode = a.optString("repeatMode", AETHER_ALARM_REPEAT_MODE_ONCE)
                // A timer is never kept, whatever its repeat mode. For example, type "timer" with
                // mode "DAILY" is removed, while a non-timer with mode "DAILY" is kept.
                val isRepeating = a.optString("type") != "timer" && repeatMode != AETHER_ALARM_REPEAT_MODE_ONCE
                if (isRepeating) {
                    AppLog.d("AlarmOffloadManager", "alarm id=$id mode=$repeatMode fired — keeping entry (repeats)")
                } else {
                    arr.remove(i)
                    prefs.edit().putString("alarms_json", arr.toString()).apply()
                    AppLog.d("AlarmOffloadManager", "alarm id=$id mode=$repeatMode fired — removed from prefs")
                }
                // Only the first entry with this id is handled, even if there are duplicates.
                return
            }
            i += 1
        }
        AppLog.i("AlarmOffloadManager", "alarm id=$id fired but no matching prefs entry")
    }

    /**
     * Returns null when the key has never been written.
     */
    fun getPref(key: String): String? = prefs.getString(key, null)
    fun putPref(key: String, value: String) { prefs.edit().putString(key, value).apply() }

    /**
     * Returns an empty list when no tasks are stored. Array items that are not JSON objects are
     * silently skipped by optJSONObject.
     */
    fun loadTasks(): List<ScheduledTask> {
        val raw = prefs.getString("tasks_json", null) ?: return emptyList()
        return try {
            val arr = org.json.JSONArray(raw)
            buildList {
                for (i in 0 until arr.length()) {
                    val o = arr.optJSONObject(i) ?: continue
                    // A malformed row is skipped instead of failing the whole list.
                    runCatching { SnapshotBuilder.parseScheduledTask(o) }
                        .onSuccess { add(it) }
                        .onFailure { e -> AppLog.i("ScheduledTaskStore", "skip malformed row: ${e.message}") }
                }
            }
        } catch (e: Throwable) {
            // This is reached when the stored string is not a JSON array at all, so callers get an
            // empty list instead of an exception.
            AppLog.w("ScheduledTaskStore", "load failed: ${e.message}")
            emptyList()
        }
    }

    /** Returns the stored task with [taskId], or null. */
    fun findTask(taskId: String): ScheduledTask? = loadTasks().find { it.id == taskId }

    /** Stores [task], replacing any stored task with the same id. */
    fun upsertTask(task: ScheduledTask) {
        // The replaced task moves to the end of the list. For example, upserting b into [a, b, c]
        // stores [a, c, b].
        saveTasks(loadTasks().filter { it.id != task.id } + task)
    }

    /**
     * Overwrites the whole "tasks_json" value; an empty list stores an empty array. The repeat
     * mode is written by enum name, and custom days are written as one comma-joined string.
     */
    fun saveTasks(tasks: List<ScheduledTask>) {
        val arr = org.json.JSONArray()
        for (t in tasks) {
            val o = org.json.JSONObject()
                .put("id", t.id)
                .put("label", t.label)
                .put("hour", t.timeOfDayHour)
                .put("minute", t.timeOfDayMinute)
                .put("repeatMode", t.repeatMode.name)
                .put("customDays", t.customDays.joinToString(","))
                .put("prompt", t.prompt)
                .put("targetMode", t.targetMode.wireValue())
            // A null modelId or modelBinding leaves the key out instead of writing null.
            t.modelId?.let { o.put("modelId", it) }
            t.modelBinding?.let { o.put("modelBinding", it) }
            o.put("enabled", t.enabled)
                .put("createdAt", t.createdAt)
            // Optional fields are omitted when absent.
            t.startDateMs?.let { o.put("startDateMs", it) }
            t.endDateMs?.let { o.put("endDateMs", it) }
            t.lastFiredAt?.let { o.put("lastFiredAt", it) }
            t.lastResultPreview?.let { o.put("lastResultPreview", it) }
            t.lastResultSessionId?.let { o.put("lastResultSessionId", it) }
            // When there is no run history, the "runHistory" key is left out entirely.
            if (t.runHistory.isNotEmpty()) {
                val hist = org.json.JSONArray()
                for (r in t.runHistory) {
                    hist.put(org.json.JSONObject()
                        .put("firedAt", r.firedAt)
                        .apply {
                            // A run's sessionId and preview are written only when they are
                            // non-null; "firedAt" and "ok" are always written.
                            r.sessionId?.let { put("sessionId", it) }
                            r.preview?.let { put("preview", it) }
                        }
                        .put("ok", r.ok))
                }
                o.put("runHistory", hist)
            }
            arr.put(o)
        }
        prefs.edit().putString("tasks_json", arr.toString()).apply()
    }

    /**
     * Private to the class, so openPrefs is reached only through the secondary constructor.
     */
    private companion object {
        /**
         * Opens the SharedPreferences for the given store kind. The default kind also creates the
         * alarms notification channel.
         */
        fun openPrefs(context: android.content.Context, kind: Int): SharedPreferences = when (kind) {
            // Any kind other than 2, 3 or 4 goes to the else branch.
            2 -> context.getSharedPreferences("aether_scheduled_notifications", Context.MODE_PRIVATE)
            3 -> context.getSharedPreferences("aether_scheduled_tasks_prefs", Context.MODE_PRIVATE)
            4 -> context.applicationContext.getSharedPreferences("priviren_commerce_test", Context.MODE_PRIVATE)
            else -> {
                val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val p = context.getSharedPreferences("aether_alarms_prefs", Context.MODE_PRIVATE)
                val timerChannel = NotificationChannel(
                    "aether_alarms", "PriviRen Alarms & Timers", NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = "Alarms and timers scheduled by the PriviRen agent"
                    enableVibration(true)
                }
                // This runs every time a store is built with the default kind. Creating a channel
                // again with the same id does not make a second channel.
                nm.createNotificationChannel(timerChannel)
                p
            }
        }
    }
}
