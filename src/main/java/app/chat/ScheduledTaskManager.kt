/*
 * Holds three untyped slots whose meaning depends on which constructor ran and the kind code it
 * set, so every method reads the slots as the types its own constructor stored. The scheduling
 * kind keeps a context, the alarm service and a task store, and register, cancelTask and
 * setEnabled all go through alarmIntent so that one per-task PendingIntent is created, replaced
 * and cancelled. The startup kind, which getInstance creates, records discovered initializer
 * classes and their results and resolves dependencies recursively. Other kinds build key objects
 * from slot values, record voice corrections into a confusion dictionary table, or front a
 * two-tier cache guarded by a shared lock object.
 */
package app.chat
import app.core.ScheduledTask
import app.core.ScheduleStore as TaskStore
import app.core.AppLog

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Trace
import android.util.Log
import com.priviren.app.R
import com.priviren.app.data.db.AppDatabase_Impl
import org.json.JSONArray
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Locale
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

/**
 * Multi-purpose holder; [kind] selects the role an instance plays and how the
 * [first], [second] and [third] slots are interpreted.
 */
class ScheduledTaskManager {
    /**
     * Set once by every constructor. Only toString branches on it, so every other method assumes
     * the caller used the matching constructor and fails on its slot casts otherwise.
     */
    val kind: Int
    /**
     * Depending on the constructor this holds a context, a database, a URI, a key size or
     * parameters, a header map, an initialized-results map, or the bounded cache tier.
     */
    var first: Any? = null
    /**
     * Depending on the constructor this holds settings, the alarm service, an insert adapter, an
     * action, key material, a body, discovered classes, or the map tier of the cache.
     */
    var second: Any? = null
    /**
     * Depending on the constructor this holds a store, a statement, a MIME type, an ID
     * requirement, an envelope, the application context, or the cache lock object.
     */
    var third: Any? = null

    /**
     * Leaves all three slots null. Callers fill them through setKeySizeBytes or direct assignment
     * before calling buildTagParameters, buildSivKey or buildHmacKey. The marker only selects this
     * overload.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 8 captures the intent's data URI, action and MIME type, any of which may be null.
     * toString prints only the non-null ones.
     */
    constructor(intent: Intent) {
        kind = 8
        val data = intent.data
        val action = intent.action
        val type = intent.type
        first = data
        second = action
        third = type
    }

    /**
     * Kind 11 becomes the task scheduler. Any other kind becomes the startup registry: first maps
     * each initialized class to its result, second collects the discovered classes, and third
     * holds the application context.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                first = context
                second = context.getSystemService("alarm") as AlarmManager
                // The task store is the single source of task records for register, cancelTask,
                // setEnabled, getTask and rescheduleAll.
                third = TaskStore(context, 3)
                val manager = context.getSystemService("notification") as NotificationManager
                // The channel is created only when missing, and its name and description are fixed
                // strings rather than resources.
                if (manager.getNotificationChannel("aether_scheduled_tasks") == null) {
                    val channel = NotificationChannel("aether_scheduled_tasks", "Scheduled Tasks", 3)
                    channel.description = "Posts when a scheduled task finishes running."
                    manager.createNotificationChannel(channel)
                }
            }
            else -> {
                // Initializers receive the application context rather than the passed one, so they
                // get a context that outlives any single activity.
                third = context.applicationContext
                second = HashSet<Class<*>>()
                first = HashMap<Class<*>, Any?>()
            }
        }
    }

    /**
     * The request code is the task id's hash with the sign bit cleared, so it is never negative: a
     * hash of -5 becomes 2147483643. The same id always yields the same code, and
     * FLAG_UPDATE_CURRENT refreshes the existing PendingIntent's extras instead of creating a
     * second one. That is what lets cancel and re-register find the alarm.
     */
    fun alarmIntent(taskId: String): PendingIntent {
        val context = first as Context
        val intent = Intent().setClassName(context, "com.priviren.app.scheduled.ScheduledTaskAlarmReceiver")
        intent.action = "com.priviren.app.scheduled.FIRE"
        intent.putExtra("task_id", taskId)
        return PendingIntent.getBroadcast(
            context,
            taskId.hashCode() and 0x7fffffff,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    /**
     * Cancels both the alarm and the PendingIntent itself, then rewrites the store without that
     * id. An unknown id still runs every step, and the store is saved back unchanged.
     */
    fun cancelTask(taskId: String) {
        val intent = alarmIntent(taskId)
        (second as AlarmManager).cancel(intent)
        intent.cancel()
        val store = third as TaskStore
        store.saveTasks(store.loadTasks().filter { it.id != taskId })
    }

    /**
     * Reads straight from the store, so the result reflects the last saveAll or update.
     */
    fun getTask(taskId: String): ScheduledTask? = (third as TaskStore).findTask(taskId)

    /**
     * Type 0 is a wall-clock alarm that wakes the device. Because alarmIntent returns the same
     * PendingIntent for a given id, registering again replaces the earlier alarm. A task with no
     * next trigger time is skipped.
     */
    fun register(task: ScheduledTask) {
        val alarmManager = second as AlarmManager
        val triggerAt = ScheduledTask.getNextRunTime(task)
        val taskId = task.id
        if (triggerAt != null) {
            val intent = alarmIntent(taskId)
            try {
                alarmManager.setExactAndAllowWhileIdle(0, triggerAt, intent)
                AppLog.d(TAG, "registered task=$taskId label=\"${task.label}\" triggerAt=$triggerAt")
            } catch (e: SecurityException) {
                // When exact alarms are not permitted, an inexact alarm is tried instead, and a
                // failure there is only logged, never thrown.
                AppLog.i(TAG, "exact-alarm denied for task=$taskId (${e.message}); falling back to inexact")
                try {
                    alarmManager.setAndAllowWhileIdle(0, triggerAt, intent)
                } catch (fallbackError: Throwable) {
                    AppLog.error(TAG, "inexact fallback failed for task=$taskId: ${fallbackError.message}")
                }
            }
            return
        }
        AppLog.i(TAG, "task $taskId has no next trigger \u2014 skipping register")
    }

    /**
     * Registers every enabled task again from the store and leaves disabled tasks alone. The count
     * in the log covers enabled tasks only.
     */
    fun rescheduleAll() {
        val tasks = (third as TaskStore).loadTasks()
        if (tasks.isEmpty()) {
            AppLog.d(TAG, "rescheduleAll: no tasks")
            return
        }
        var count = 0
        for (task in tasks) {
            if (task.enabled) {
                register(task)
                count++
            }
        }
        AppLog.d(TAG, "rescheduleAll: re-registered $count enabled task(s)")
    }

    /**
     * An unknown id returns quietly. The stored flag is updated before the alarm is registered or
     * cancelled, so the store reflects the new state even if registration only logs a failure.
     */
    fun setEnabled(taskId: String, enabled: Boolean) {
        val store = third as TaskStore
        val task = store.findTask(taskId) ?: return
        val updated = ScheduledTask.copy(task, enabled, null, null, null, null, 245760)
        store.upsertTask(updated)
        if (enabled) {
            register(updated)
        } else {
            val intent = alarmIntent(taskId)
            (second as AlarmManager).cancel(intent)
            intent.cancel()
        }
    }

    /**
     * Kind 8 prints only the non-null parts: an action with no URI or type gives
     * "NavDeepLinkRequest{ action=android.intent.action.VIEW }". Other kinds use the default
     * Object form.
     */
    override fun toString(): String {
        return when (kind) {
            8 -> {
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = first as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                val action = second as String?
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                val mimeType = third as String?
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                builder.append(" }").toString()
            }
            else -> super.toString()
        }
    }

    companion object {
        private const val TAG = "ScheduledTaskManager"
    }
}
