/*
 * Drives the Logs page of settings in the running app. It opens a crash log and sees its text,
 * shares it through a chooser, deletes it, and then deletes all remaining logs through a
 * confirmation dialog. Every step waits, for up to ten seconds, for text to appear in or vanish
 * from the compose tree before the next click.
 */
package app.core

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The logs routes (FDefaultDelegate kinds 8 and 9, LogsScreen.kt): list, open, share and delete a log; delete all. */
@RunWith(RobolectricTestRunner::class)
class LogsRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun aLogIsOpenedSharedAndDeleted() {
        val activity = main.start(compose)
        val dir = File(activity.filesDir, "logs").apply { mkdirs() }
        File(dir, "aether-2026-12-17.log").writeText("I/ChatScreen: session opened\n")
        val crash = File(dir, "crash-20261217-021500.log").apply { writeText("java.lang.IllegalStateException: boom\n") }
        SettingsRouteTest.openPage(compose, "Logs")
        // The list must show the app log's name before the crash log is clicked.
        waitFor("aether-2026-12-17.log")

        compose.onNodeWithText(crash.name).performClick()
        compose.waitUntil(10000) { compose.onAllNodes(hasText("IllegalStateException: boom", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Share").performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        compose.onNodeWithText("Delete").performClick()
        // After the delete the page returns to the list; the crash file is gone from disk while
        // the app log is still listed.
        waitFor("aether-2026-12-17.log")
        assertFalse(crash.exists())

        compose.onNodeWithText("Delete all").performClick()
        waitFor("Delete all logs?")
        // This Delete is the dialog's confirm button. Afterwards the list empties and no file
        // matching LogFileFilter(2) is left in the folder.
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(10000) { compose.onAllNodes(hasText("aether-2026-12-17.log")).fetchSemanticsNodes().isEmpty() }
        assertTrue(dir.listFiles(LogFileFilter(2))!!.isEmpty())
    }

    private fun waitFor(text: String) = compose.waitUntil(10000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
}
