/*
 * Drives the real UI through MainActivityRule and checks each step against both the ScheduleStore
 * built with 3 and the shadow AlarmManager. A pre-stored disabled task provides a run history to
 * open. Because it is disabled it keeps no alarm, so scheduledAlarms.single() can only be the
 * alarm of the task made in the editor. Going back from the history uses the activity's
 * navController on the UI thread.
 */
package app.core

import android.app.AlarmManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The scheduled tasks from the sessions screen's top bar (FDefaultDelegate kinds 10-12): a new task is written in the
 * editor and stored with its exact alarm; editing its time moves the alarm, its switch cancels it; a task's runs open its
 * run history.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledTasksRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()

    /**
     * Matches by substring, so a row such as 07:30 · Daily is found even with more text around it.
     * It throws if nothing matches within 10 s.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(10000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun createsEditsAndDisablesATaskWithItsAlarm() {
        val activity = main.start(compose)
        val app = ApplicationProvider.getApplicationContext<AetherApp>()
        val store = ScheduleStore(app, 3)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // A disabled task with a recorded run, as ScheduledTaskRunTest's fired alarm leaves one.
        store.saveTasks(listOf(ScheduledTask("old", "Weather", 6, 0, RepeatMode.DAILY, emptySet<Int>(), "weather?", NewSessionTarget, null, null,
            false, 1000L, null, null, 5000L, "Sunny", "s1", listOf(TaskRun(5000L, "s1", "Sunny all day", true)))))
        compose.onNodeWithContentDescription("Scheduled tasks").performClick()
        // 1 × is the run count of the old task's one recorded run, and tapping it opens the
        // history that shows the run's preview Sunny all day.
        compose.onNodeWithText("1 ×").performClick()
        waitFor("Sunny all day")
        compose.runOnUiThread { activity.navController!!.popBackStack() }
        compose.onNodeWithContentDescription("Scheduled tasks").performClick()

        compose.onNode(hasText("Name") and hasSetTextAction()).performTextInput("Morning brief")
        compose.onNode(hasText("Message") and hasSetTextAction()).performTextInput("summarise the news")
        // 7:30 is accepted without a leading zero and stored as hour 7, minute 30. It is then
        // listed as 07:30 with the default Daily repeat.
        compose.onNode(hasText("Time") and hasSetTextAction()).performTextReplacement("7:30")
        compose.onNodeWithText("Save").performClick()
        waitFor("07:30 · Daily")
        val task = store.loadTasks().single { it.id != "old" }
        assertEquals(listOf("Morning brief", "summarise the news", "7", "30"), listOf(task.label, task.prompt, "${task.timeOfDayHour}", "${task.timeOfDayMinute}"))
        assertEquals(ScheduledTask.getNextRunTime(task), alarms.scheduledAlarms.single().triggerAtTime)

        compose.onNodeWithText("Morning brief").performClick()
        compose.onNode(hasText("Time") and hasSetTextAction()).performTextReplacement("25:00")
        // An hour of 25 is out of range, so Save stays disabled until 08:15 replaces it.
        compose.onNodeWithText("Save").assertIsNotEnabled()
        compose.onNode(hasText("Time") and hasSetTextAction()).performTextReplacement("08:15")
        compose.onNodeWithText("Weekdays").performClick()
        compose.onNodeWithText("Save").performClick()
        waitFor("08:15 · Weekdays")
        val edited = store.findTask(task.id)!!
        assertEquals(RepeatMode.WEEKDAYS, edited.repeatMode)
        // Editing replaces the alarm instead of adding one: there is still exactly one, now set at
        // the WEEKDAYS next run time.
        assertEquals(ScheduledTask.getNextRunTime(edited), alarms.scheduledAlarms.single().triggerAtTime)

        // Here the second toggleable node is the edited task's switch. Turning it off both cancels
        // the alarm and stores enabled = false.
        compose.onAllNodes(isToggleable())[1].performClick()
        compose.waitForIdle()
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertEquals(false, store.findTask(task.id)!!.enabled)

    }
}
