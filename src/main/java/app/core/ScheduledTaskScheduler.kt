package app.core

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Registers the exact alarms of stored scheduled tasks again (used by the boot receiver). Tasks
 * come from the scheduled-task prefs of [ScheduleStore]; each alarm fires
 * com.priviren.app.scheduled.ScheduledTaskAlarmReceiver with action `com.priviren.app.scheduled.FIRE` and the task id.
 */
class ScheduledTaskScheduler(private val context: Context) {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val store = ScheduleStore(context, 3)

    /**
     * One PendingIntent per task: the request code is the id's hash with the sign bit cleared, and
     * FLAG_UPDATE_CURRENT replaces an earlier one, so registering again replaces the alarm.
     */
    fun alarmIntent(taskId: String): PendingIntent {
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

    /** Sets a wall-clock wake-up alarm at the task's next run; a task with none is skipped. */
    fun register(task: ScheduledTask) {
        val triggerAt = ScheduledTask.getNextRunTime(task)
        if (triggerAt == null) {
            AppLog.i(TAG, "task ${task.id} has no next trigger \u2014 skipping register")
            return
        }
        val intent = alarmIntent(task.id)
        try {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, intent)
            AppLog.d(TAG, "registered task=${task.id} label=\"${task.label}\" triggerAt=$triggerAt")
        } catch (e: SecurityException) {
            // Without the exact-alarm permission an inexact alarm is set instead.
            AppLog.i(TAG, "exact-alarm denied for task=${task.id} (${e.message}); falling back to inexact")
            try {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, intent)
            } catch (fallbackError: Throwable) {
                AppLog.error(TAG, "inexact fallback failed for task=${task.id}: ${fallbackError.message}")
            }
        }
    }

    /** Registers every enabled stored task again; disabled tasks are left alone. */
    fun rescheduleAll() {
        val tasks = store.loadTasks()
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

    private companion object {
        const val TAG = "ScheduledTaskScheduler"
    }
}
