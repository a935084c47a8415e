package app.core

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.priviren.app.AetherApp
import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Team brief from the started app: the team_brief/{roomId} route (SettingsWidgetsTeamBrief.TeamBriefScreen) edits the
 * room's brief; Save stores it through the first commit's TeamRoomLoader, the screen shows the save's message and
 * the brief's author, and the bots' prompt fragment of the room carries it. The room's pages are opened from the room
 * screen, which is not in the build yet, so the test navigates the app's own controller there.
 */
@RunWith(RobolectricTestRunner::class)
class TeamBriefRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val app = MainActivityRule()

    private fun waitFor(text: String) {
        repeat(100) {
            if (compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()) return
            Thread.sleep(50)
        }
        compose.onNodeWithText(text).assertExists()
    }

    @Test fun briefIsEditedSavedAndReadByTheBotsPrompt() {
        val activity = app.start(compose)
        val container = (activity.application as AetherApp).container
        val roomId = runBlocking {
            val bots = container.database.teamBotDao()
            bots.upsert(TeamBotEntity(id = "chief", handle = "chief", name = "Chief", role = "Lead", isDefault = 1, isLeader = 1, createdAt = 1L, updatedAt = 1L))
            bots.upsert(TeamBotEntity(id = "writer", handle = "writer", name = "Writer", role = "Writer", createdAt = 1L, updatedAt = 1L))
            (container.teamProjectRepository.createGroupRoom("Launch", listOf("writer"), "chief", "manual") as RosterResult.RoomCreated).room.id
        }
        compose.runOnUiThread { activity.navController!!.navigate("team_brief/$roomId") }
        waitFor("Never edited")
        compose.onNode(hasSetTextAction()).performTextInput("Ship on Friday; English copy only.")
        waitFor("34 / 8000")
        compose.onNodeWithText("Save").performClick()
        waitFor("Saved")
        compose.onNodeWithText("Last edited by You", substring = true).assertExists()

        val memory = container.teamMemoryRepository
        runBlocking {
            assertEquals("Ship on Friday; English copy only.", memory.loadTeamBrief(roomId))
            val prompt = memory.buildPromptFragment("writer", roomId, true).text
            assertTrue(prompt, prompt.contains("<team-brief team=\"Launch\">") && prompt.contains("Ship on Friday; English copy only."))
        }
    }
}
