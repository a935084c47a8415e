package app.core

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The skill_file route (NavRouteHandler kind 0 -> SkillScreenKt.skillFileScreen) shows an installed skill's file
 * from the started app: SKILL.md rebuilt from the skill's fields, any other file as read from its folder; Edit and
 * Save write it back (the front matter's name updates the skill's row).
 */
@RunWith(RobolectricTestRunner::class)
class SkillFileRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()

    @Test fun showsEditsAndSavesTheSkillFiles() {
        val activity = main.start(compose)
        val skills = ApplicationProvider.getApplicationContext<AetherApp>().container.skillRepository
        skills.importSkill("---\nname: Trip notes\ndescription: Plans trips\n---\n\nAsk for the dates first.", SkillSource.FILE, null)
        File(skills.skillsRoot(), "trip-notes/refs").mkdirs()
        File(skills.skillsRoot(), "trip-notes/refs/trains.md").writeText("Lyon: 2h")
        val nav = activity.navController!!

        compose.runOnUiThread { nav.navigate("skill_file/trip-notes/SKILL.md") }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("name: Trip notes", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Ask for the dates first.", substring = true).assertExists()
        compose.onNodeWithText("Edit").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("---\nname: Train notes\ndescription: Plans trains\n---\n\nAsk for the station.")
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(5000) { skills.skills.value.single().name == "Train notes" }
        assertEquals("Ask for the station.", skills.skills.value.single().body)

        // A path below the skill's folder arrives URL-encoded.
        compose.runOnUiThread { nav.navigate("skill_file/trip-notes/refs%2Ftrains.md") }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Lyon: 2h")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("trains.md").assertExists()
    }
}
