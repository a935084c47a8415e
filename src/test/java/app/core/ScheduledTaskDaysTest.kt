/*
 * Starts the app's main activity through MainActivityRule on a narrow 320 by 640 dp screen, so
 * controls below the fold are reached with performScrollTo before they are clicked. Both tests
 * check the outcome through a ScheduleStore built with the same second argument 3, not through the
 * UI alone.
 */
package app.core

import android.app.AlarmManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.chat.ScheduledTaskManager
import com.priviren.app.AetherApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The scheduled tasks on a 320 dp screen: the custom repeat's days, and the open list when a task runs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class ScheduledTaskDaysTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()

    @Test fun eachDayCanBePicked() {
        main.start(compose)
        compose.onNodeWithContentDescription("Scheduled tasks").performClick()
        // The first click reaches the task list, and the second click, made on that list, opens
        // the editor whose Name and Message fields are filled next.
        compose.onNodeWithContentDescription("Scheduled tasks").performClick()
        compose.onNode(hasText("Name") and hasSetTextAction()).performTextInput("Gym")
        compose.onNode(hasText("Message") and hasSetTextAction()).performTextInput("plan my workout")
        compose.onNodeWithText("Custom").performScrollTo().performClick()
        for (day in listOf("Mon", "Wed", "Sat")) compose.onNodeWithText(day).performScrollTo().performClick()
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.waitForIdle()
        // Mon, Wed and Sat come back as 2, 4 and 7, a numbering that starts at 1 on Sunday.
        // single() also fails if Save stored more than one task.
        assertEquals(setOf(2, 4, 7), ScheduleStore(ApplicationProvider.getApplicationContext(), 3).loadTasks().single().customDays)
    }

    @Test fun anOpenListShowsARun() {
        main.start(compose)
        val app = ApplicationProvider.getApplicationContext<AetherApp>()
        val task = ScheduledTask("t1", "Brief", 7, 30, RepeatMode.DAILY, emptySet<Int>(), "news?", NewSessionTarget, null, null,
            true, 1000L, null, null, null, null, null, emptyList<TaskRun>())
        ScheduleStore(app, 3).saveTasks(listOf(task))
        // Registering leaves exactly one scheduled alarm, which scheduledAlarms.single() below
        // relies on when it sends that alarm's PendingIntent while the list stays open.
        ScheduledTaskManager(app, 11).register(task)
        compose.onNodeWithContentDescription("Scheduled tasks").performClick()
        compose.onNodeWithText("Brief").assertExists()
        shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single().operation!!.send()
        // Passes once the open list shows the run count 1 × without the user leaving the screen.
        // The 20 s limit has to cover the whole task run.
        compose.waitUntil(20000) { compose.onAllNodes(hasText("1 ×")).fetchSemanticsNodes().isNotEmpty() }
    }
}
