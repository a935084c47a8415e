package app.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The skills route from the settings root (NavRouteHandler kind 6 -> SkillListScreen): the empty list imports pasted
 * SKILL.md text (ImportTask kind 4), the add button's import sheet installs a zip archive picked as a file and a
 * SKILL.md downloaded from its URL, the search narrows the list, and a row opens the skill's page.
 */
@RunWith(RobolectricTestRunner::class)
class SkillListRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()

    private fun waitFor(text: String) =
        compose.waitUntil(10000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun importsPastedTextAndAZipThenOpensASkill() {
        val activity = main.start(compose)
        val skills = ApplicationProvider.getApplicationContext<AetherApp>().container.skillRepository
        SettingsRouteTest.openPage(compose, "Skills")
        waitFor("No skills")

        compose.onNodeWithText("Import a skill").performClick()
        compose.onNodeWithText("Paste").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("---\nname: Trip notes\ndescription: Plans trips\n---\n\nAsk for the dates first.")
        compose.onNodeWithText("Import").performClick()
        waitFor("Plans trips")
        assertEquals(listOf("trip-notes"), skills.skills.value.map { it.id })

        val zip = File(activity.cacheDir, "recipes.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("recipes/SKILL.md")); it.write("---\nname: Recipes\ndescription: Cooks dinner\n---\n\nAsk for the guests.".toByteArray())
            it.putNextEntry(ZipEntry("recipes/refs/soup.md")); it.write("Leeks".toByteArray())
        }
        compose.onNodeWithContentDescription("Import skill").performClick()
        compose.onNodeWithText("Import skill").performClick()
        compose.onNodeWithText("File").performClick()
        compose.onNodeWithText("Choose file").performClick()
        compose.waitForIdle()
        val pick = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_OPEN_DOCUMENT }
        compose.runOnUiThread { shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(zip))) }
        waitFor("Cooks dinner")
        assertEquals("Leeks", skills.readSkillFile("recipes", "refs/soup.md"))

        // The URL tab downloads a SKILL.md (SkillUrlImportJob, launched by ImportTask); a file URL stands for a server.
        val remote = File(activity.cacheDir, "SKILL.md").apply { writeText("---\nname: Gardening\ndescription: Waters plants\n---\n\nAsk for the climate.") }
        compose.onNodeWithContentDescription("Import skill").performClick()
        compose.onNodeWithText("Import skill").performClick()
        // The second text field: the sheet's URL field over the list's search.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(remote.toURI().toString())
        compose.onNodeWithText("Import").performClick()
        waitFor("Waters plants")
        assertEquals(SkillSource.URL, skills.skills.value.single { it.id == "gardening" }.source)

        compose.onNode(hasSetTextAction()).performTextInput("cook")
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Plans trips")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Recipes").performClick()
        waitFor("refs/soup.md")
        assertEquals("skill/{skillId}", activity.navController!!.currentDestination?.route)
    }
}
