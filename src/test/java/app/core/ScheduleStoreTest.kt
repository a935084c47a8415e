/*
 * Drives ScheduleStore directly and also reads and edits its SharedPreferences through the prefs
 * property. Tasks go in by upsertTask and come out by loadTasks and findTask. The raw JSON under
 * tasks_json and alarms_json is written by hand to set up rows the API would not produce. Each
 * prefs write uses commit(), so the next read on the same thread sees it.
 */
package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The scheduled task store (ScheduleStore, kind 3: the tasks prefs): stored tasks read back through
 * SnapshotBuilder.parseScheduledTask with their targets, repeat mode, weekdays and run history; an
 * upsert replaces the task of the same id and moves it to the end; a malformed row is skipped; a
 * fired one-shot alarm is removed while a repeating one stays.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleStoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Every task shares hour 7, minute 30, days {2, 4}, model m1 and end date 5000, which the
     * reads below check. The last-run time and preview come from the last entry in runs, so task b
     * gets 950 and null.
     */
    private fun task(id: String, target: TaskTarget, repeat: RepeatMode, runs: List<TaskRun>) = ScheduledTask(
        id, "label $id", 7, 30, repeat, setOf(2, 4), "prompt $id", target, "m1", null, true, 1000L,
        null, 5000L, runs.lastOrNull()?.firedAt, runs.lastOrNull()?.preview, null, runs,
    )

    @Test fun storesAndReadsBackScheduledTasks() {
        val store = ScheduleStore(context, 3)
        store.upsertTask(task("a", NewSessionTarget, RepeatMode.DAILY, emptyList()))
        store.upsertTask(task("b", AppendTarget("s1"), RepeatMode.CUSTOM, listOf(TaskRun(900L, "s1", "done", true), TaskRun(950L, null, null, false))))
        store.upsertTask(task("c", RerunTarget("s2", "m9"), RepeatMode.WEEKDAYS, emptyList()))
        // Re-upserting a with ONCE replaces the first a instead of adding a copy, and moves it
        // behind the others: the order goes from a, b, c to b, c, a.
        store.upsertTask(task("a", NewSessionTarget, RepeatMode.ONCE, emptyList()))

        val tasks = store.loadTasks()
        assertEquals(listOf("b", "c", "a"), tasks.map { it.id })
        val b = tasks[0]
        assertEquals(AppendTarget("s1"), b.targetMode)
        assertEquals(RepeatMode.CUSTOM, b.repeatMode)
        assertEquals(setOf(2, 4), b.customDays)
        assertEquals(listOf(TaskRun(900L, "s1", "done", true), TaskRun(950L, null, null, false)), b.runHistory)
        assertEquals(7, b.timeOfDayHour)
        assertEquals(30, b.timeOfDayMinute)
        assertEquals("m1", b.modelId)
        assertEquals(5000L, b.endDateMs)
        assertNull(b.startDateMs)
        assertEquals(RerunTarget("s2", "m9"), store.findTask("c")!!.targetMode)
        assertEquals(NewSessionTarget, store.findTask("a")!!.targetMode)
        assertEquals(RepeatMode.ONCE, store.findTask("a")!!.repeatMode)

        // A row with only a label and no id is appended straight into the stored JSON, and
        // loadTasks must drop it while keeping the three good rows in order.
        val raw = org.json.JSONArray(store.prefs.getString("tasks_json", null))
        raw.put(org.json.JSONObject().put("label", "no id"))
        store.prefs.edit().putString("tasks_json", raw.toString()).commit()
        assertEquals(listOf("b", "c", "a"), store.loadTasks().map { it.id })
    }

    @Test fun firedOneShotAlarmIsRemovedAndRepeatingAlarmKept() {
        val store = ScheduleStore(context, 1)
        val alarms = org.json.JSONArray()
            .put(org.json.JSONObject().put("id", "once").put("type", "alarm"))
            .put(org.json.JSONObject().put("id", "daily").put("type", "alarm").put("repeatMode", "DAILY"))
            .put(org.json.JSONObject().put("id", "timer").put("type", "timer").put("repeatMode", "DAILY"))
        store.prefs.edit().putString("alarms_json", alarms.toString()).commit()
        // Only an alarm-type row with a repeat mode survives firing. once has no repeatMode and
        // goes, timer has DAILY but is of type timer and also goes, which leaves just daily.
        store.onAlarmFired("once")
        store.onAlarmFired("daily")
        store.onAlarmFired("timer")
        val left = org.json.JSONArray(store.prefs.getString("alarms_json", null))
        assertEquals(1, left.length())
        assertEquals("daily", left.getJSONObject(0).getString("id"))
    }
}
