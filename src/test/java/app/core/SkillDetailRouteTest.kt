package app.core

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The skill/{skillId} route (NavRouteHandler's default kind -> SkillScreenKt.skillDetailScreen), opened from the
 * skill list as a user does: the skill's name, source and files; a file opens its skill_file page; Share exports the folder as a zip;
 * Rescan reads the picked file into the skill; the name is renamed through its dialog; Delete removes the skill and leaves the page.
 */
@RunWith(RobolectricTestRunner::class)
class SkillDetailRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()

    private fun waitFor(text: String) =
        compose.waitUntil(5000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun opensRenamesSharesAndDeletesASkill() {
        val activity = main.start(compose)
        val skills = ApplicationProvider.getApplicationContext<AetherApp>().container.skillRepository
        skills.importSkill("---\nname: Trip notes\ndescription: Plans trips\nversion: 2.0\n---\n\nAsk for the dates first.", SkillSource.FILE, null)
        File(skills.skillsRoot(), "trip-notes/refs").mkdirs()
        File(skills.skillsRoot(), "trip-notes/refs/trains.md").writeText("Lyon: 2h")
        val nav = activity.navController!!

        SettingsRouteTest.openPage(compose, "Skills")
        compose.onNodeWithText("Trip notes").performClick()
        waitFor("File · 2.0")
        compose.onNodeWithText("File · 2.0").assertExists()
        compose.onNodeWithText("SKILL.md").assertExists()
        compose.onNodeWithText("refs/trains.md").performClick()
        waitFor("Lyon: 2h")
        assertEquals("skill_file/{skillId}/{relativePath}", nav.currentDestination?.route)
        compose.runOnUiThread { nav.popBackStack() }
        waitFor("Plans trips")

        compose.onNodeWithText("Share skill").performClick()
        var chooser: Intent? = null
        compose.waitUntil(10000) {
            // The zip is written on the IO dispatcher; its share sheet starts from the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.let { chooser = it }
            chooser != null
        }
        val shared = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/zip", shared.type)

        // Rescan picks the skill's file again; its text replaces the skill (ImportResultHandler kind 23).
        val picked = File(activity.cacheDir, "SKILL.md").apply { writeText("---\nname: Trip notes\ndescription: Plans trips by rail\n---\n\nAsk for the dates first.") }
        compose.onNodeWithText("Rescan").performClick()
        compose.waitForIdle()
        val pick = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_OPEN_DOCUMENT }
        compose.runOnUiThread { shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked))) }
        waitFor("Plans trips by rail")

        compose.onNodeWithText("Name").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Train notes")
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(5000) { skills.skills.value.single().name == "Train notes" }
        assertEquals("Ask for the dates first.", skills.skills.value.single().body)

        compose.onNodeWithText("Delete skill").performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(5000) { nav.currentDestination?.route != "skill/{skillId}" }
        assertTrue(skills.skills.value.isEmpty())
        assertFalse(File(skills.skillsRoot(), "trip-notes").exists())
    }
}
