/*
 * Checks the alarm side of ScheduledTaskManager through Robolectric's shadow AlarmManager. The
 * shadow records every alarm that is set, so the test can read each alarm's type, trigger time,
 * window and PendingIntent. Two tasks are stored first, which lets the test show that cancelling
 * one leaves the other. The steps run in a fixed order, register, disable, re-enable and cancel,
 * and each one is checked against the same alarm list.
 */
package app.chat

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.NewSessionTarget
import app.core.RepeatMode
import app.core.ScheduleStore
import app.core.ScheduledTask
import app.core.TaskRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * The scheduling kind of ScheduledTaskManager (kind 11) over the scheduled-task store: register sets
 * an exact wake-up alarm at the task's next run whose PendingIntent fires the scheduled-task receiver
 * with the task id; setEnabled stores the flag and cancels or re-registers the alarm; cancelTask
 * removes the alarm and the stored task.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledTaskManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds a task in which only the id, label and prompt change, with all scheduling values
     * fixed.
     */
    private fun task(id: String) = ScheduledTask(
        id, "label $id", 8, 45, RepeatMode.DAILY, emptySet<Int>(), "prompt $id", NewSessionTarget,
        null, null, true, 1000L, null, null, null, null, null, emptyList<TaskRun>(),
    )

    @Test fun registerSetsExactAlarmAndCancelRemovesIt() {
        // Allows exact alarms in the shadow, so the WINDOW_EXACT assertion below checks the
        // exact-alarm path.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        val manager = ScheduledTaskManager(context, 11)
        // The channel is checked right after construction, before any task is registered.
        assertNotNull(context.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("aether_scheduled_tasks"))
        val t = task("t1")
        // getTask later finds t1 even though a separate ScheduleStore saved it, so both read the
        // same persisted data.
        ScheduleStore(context, 3).saveTasks(listOf(t, task("t2")))

        manager.register(t)
        // single() fails if register set no alarm or more than one.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // The trigger time is recomputed from the same task, so register must schedule exactly
        // getNextRunTime.
        assertEquals(ScheduledTask.getNextRunTime(t), alarm.triggerAtTime)
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.windowLengthMs)
        assertTrue(alarm.allowWhileIdle)
        // savedIntent is the intent wrapped by the PendingIntent, so its action, task_id extra and
        // explicit receiver class can be checked without firing it.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals("com.priviren.app.scheduled.FIRE", fired.action)
        assertEquals("t1", fired.getStringExtra("task_id"))
        assertEquals("com.priviren.app.scheduled.ScheduledTaskAlarmReceiver", fired.component!!.className)

        manager.setEnabled("t1", false)
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertFalse(manager.getTask("t1")!!.enabled)
        manager.setEnabled("t1", true)
        // Re-enabling schedules a fresh alarm that again carries t1's id.
        assertEquals("t1", shadowOf(alarms.scheduledAlarms.single().operation).savedIntent.getStringExtra("task_id"))

        manager.cancelTask("t1")
        assertTrue(alarms.scheduledAlarms.isEmpty())
        // A fresh store instance shows the removal was persisted and that only t1 went.
        assertEquals(listOf("t2"), ScheduleStore(context, 3).loadTasks().map { it.id })
    }
}
