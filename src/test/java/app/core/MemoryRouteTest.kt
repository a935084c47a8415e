/*
 * Drives the Memory settings page through Compose: two markdown files are placed in the app's
 * memory folder after the activity starts, one is opened, its text replaced and saved, then the
 * page is left and the other is deleted through a confirmation dialog. Each step is checked
 * against the files on disk, not only the screen.
 */
package app.core

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The memory routes (RoutesBuilder kinds 0 and 1, NodeUtils' memory screens): list, open, edit and save, delete. */
@RunWith(RobolectricTestRunner::class)
class MemoryRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun aMemoryFileIsEditedSavedAndDeleted() {
        val activity = main.start(compose)
        // The files are written after start, so the list must read the folder when the page opens
        // for them to appear.
        val dir = File(activity.filesDir, "aether-global/memory").apply { mkdirs() }
        val global = File(dir, "GLOBAL.md").apply { writeText("Likes tea\n") }
        val daily = File(dir, "2026-12-17.md").apply { writeText("<!-- 2026-12-17 10:00:00 -->\nMet Ana\n") }
        SettingsRouteTest.openPage(compose, "Memory")
        waitFor("2026-12-17.md")

        compose.onNodeWithText("GLOBAL.md").performClick()
        // The editor loads the file asynchronously; the wait holds until an editable field shows
        // its text.
        compose.waitUntil(10000) { compose.onAllNodes(hasSetTextAction() and hasText("Likes tea", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("Likes green tea")
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()
        assertEquals("Likes green tea", global.readText())

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("2026-12-17.md")
        // The test relies on the daily file's row being listed first, since this first Delete must
        // remove it.
        compose.onAllNodesWithText("Delete")[0].performClick()
        waitFor("This memory file will be deleted.")
        // The dialog's Delete is matched by its dialog ancestor so the list's buttons behind it
        // are not clicked.
        compose.onNode(hasText("Delete") and hasAnyAncestor(isDialog())).performClick()
        compose.waitUntil(10000) { compose.onAllNodes(hasText("2026-12-17.md")).fetchSemanticsNodes().isEmpty() }
        assertFalse(daily.exists())
    }

    /**
     * Matches the whole text, not a substring.
     */
    private fun waitFor(text: String) = compose.waitUntil(10000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
}
