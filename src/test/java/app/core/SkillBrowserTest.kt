/*
 * Publishes two skills on FirstPartyStandInServer, points RechargeApi.defaultBaseUrl at it before
 * main.start, and walks from the Skills settings page into the browser to search, import and
 * reopen it. Imported skills are checked both in the app container's skill repository and in the
 * server's recorded calls. The base URL is process-wide state, so it is put back after each test
 * and the server is closed.
 */
package app.core

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import firstparty.FirstPartyStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The skill browser (aether_skills_browser, from the skill list's add button: NavRouteHandler kind 1,
 * AppUtilsSkills.SkillBrowserScreen) lists the skill catalog of the first-party stand-in (stubs/firstparty) by source;
 * the search narrows it, Import installs the skill and returns to the list, and an installed skill leaves the browser.
 */
@RunWith(RobolectricTestRunner::class)
class SkillBrowserTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()
    private val server = FirstPartyStandInServer(1000, 3600)

    @After
    fun stopServer() {
        server.close()
        // Restoring the base URL keeps later tests from calling a closed server.
        RechargeApi.defaultBaseUrl = "https://api.example"
    }

    private fun waitFor(text: String) =
        compose.waitUntil(10000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun openBrowser() {
        compose.onNodeWithContentDescription("Import skill").performClick()
        // The import sheet's Skills choice is matched by text plus a click action, so a plain
        // "Skills" label elsewhere is not tapped.
        compose.onNode(hasText("Skills") and hasClickAction()).performClick()
        // A substring match on "Official skills (" waits for the source header whatever its count.
        waitFor("Official skills (")
    }

    @Test fun listsTheCatalogAndInstallsASkill() {
        server.publishSkill("official", "Official skills", "trip-notes", "---\nname: Trip notes\ndescription: Plans trips\n---\n\nAsk for the dates.")
        server.publishSkill("official", "Official skills", "recipes", "---\nname: Recipes\ndescription: Cooks dinner\n---\n\nAsk for the guests.")
        RechargeApi.defaultBaseUrl = server.baseUrl()
        main.start(compose)
        SettingsRouteTest.openPage(compose, "Skills")
        openBrowser()
        // Typing "trip" narrows the official source to one skill, so its header reads (1).
        compose.onNode(hasSetTextAction()).performTextInput("trip")
        compose.onNodeWithText("Official skills (1)").performClick()
        compose.onNodeWithText("Import").performClick()
        // Back on the skill list (its "Installed" section), which now holds the skill.
        waitFor("Installed")
        waitFor("Plans trips")
        val skills = ApplicationProvider.getApplicationContext<AetherApp>().container.skillRepository
        // A skill imported from the browser is recorded with source URL, and its SKILL.md download
        // must appear among the server's calls.
        assertEquals(SkillSource.URL, skills.skills.value.single { it.id == "trip-notes" }.source)
        assertTrue("/v1/skills/official/trip-notes/SKILL.md" in server.calls)

        openBrowser()
        compose.onNodeWithText("Official skills (1)").performClick()
        waitFor("Cooks dinner")
        // After trip-notes is installed, the source still shows (1) but lists recipes, so an
        // installed skill no longer appears in the browser.
        assertEquals(0, compose.onAllNodes(hasText("Plans trips")).fetchSemanticsNodes().size)
    }
}
