package app.core

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.offload.AlarmReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Boot and alarm broadcasts through AlarmReceiver: BOOT_COMPLETED re-registers the next alarm of
 * each enabled stored task (ScheduledTaskManager, the scheduling role), aimed at the scheduled-task receiver with the
 * task id; a fired offload alarm posts its notification on the `aether_alarms` channel and drops
 * the one-shot alarm from the store.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledAlarmsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun task(id: String, enabled: Boolean) = ScheduledTask(
        id, "label $id", 6, 15, RepeatMode.DAILY, emptySet<Int>(), "prompt $id", NewSessionTarget,
        null, null, enabled, 1000L, null, null, null, null, null, emptyList<TaskRun>(),
    )

    @Test fun bootReRegistersEnabledStoredTasks() {
        val store = ScheduleStore(context, 3)
        store.saveTasks(listOf(task("on", true), task("off", false)))

        // As Android sends it after a reboot: to the receiver that the manifest registers for BOOT_COMPLETED.
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()

        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(1, alarms.size)
        assertEquals(ScheduledTask.getNextRunTime(task("on", true)), alarms[0].triggerAtTime)
        val fired = shadowOf(alarms[0].operation).savedIntent
        assertEquals("com.priviren.app.scheduled.FIRE", fired.action)
        assertEquals("on", fired.getStringExtra("task_id"))
        assertEquals("com.priviren.app.scheduled.ScheduledTaskAlarmReceiver", fired.component!!.className)
    }

    @Test fun firedAlarmPostsNotificationAndDropsOneShot() {
        val store = ScheduleStore(context, 0)
        store.prefs.edit().putString("alarms_json", org.json.JSONArray()
            .put(org.json.JSONObject().put("id", "wake").put("type", "alarm")).toString()).commit()

        AlarmReceiver().onReceive(context, Intent("com.priviren.app.offload.ALARM")
            .putExtra("alarm_id", "wake").putExtra("alarm_label", "Stand up"))

        val nm = shadowOf(context.getSystemService(NotificationManager::class.java))
        val posted = nm.allNotifications.single()
        assertEquals("aether_alarms", posted.channelId)
        assertEquals("Stand up", shadowOf(posted).contentText)
        assertTrue(org.json.JSONArray(store.prefs.getString("alarms_json", null)).length() == 0)
    }
}
