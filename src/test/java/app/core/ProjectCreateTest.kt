package app.core

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import com.priviren.app.AetherApp
import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Teams from the started app: on the team list with no project, "New project" opens the project editor (team_edit,
 * ComposableHost2.TeamBotPicker); a manual project needs a member besides the chief, picked in team_members_picker;
 * "Create" stores the room with the chief and the member and opens it (project/{roomId}).
 */
@RunWith(RobolectricTestRunner::class)
class ProjectCreateTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val app = MainActivityRule()

    /** Waits for [text] (the team store's writes run on Room's threads and hand back to the main looper). */
    private fun waitFor(text: String) {
        repeat(200) {
            if (compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()) return
            compose.waitForIdle()
            Thread.sleep(50)
        }
        compose.onNodeWithText(text).assertExists()
    }

    @Test fun newProjectWithAPickedMemberIsStoredAndOpened() {
        val activity = app.start(compose)
        val container = (activity.application as AetherApp).container
        runBlocking {
            val bots = container.database.teamBotDao()
            bots.upsert(TeamBotEntity(id = "chief", handle = "chief", name = "Chief", role = "Lead", isDefault = 1, isLeader = 1, createdAt = 1L, updatedAt = 1L))
            bots.upsert(TeamBotEntity(id = "writer", handle = "writer", name = "Writer", role = "Writer", createdAt = 1L, updatedAt = 1L))
        }
        val nav = activity.navController!!
        compose.runOnUiThread { nav.navigate("team") }
        waitFor("New project")
        compose.onNodeWithText("New project").performClick()
        waitFor("Project name")
        compose.onNode(hasSetTextAction()).performTextInput("Launch")
        compose.onNodeWithText("Manual").performClick()
        compose.onNodeWithText("Create").performClick()
        waitFor("Add at least one member")

        compose.onNodeWithText("Edit members").performScrollTo().performClick()
        waitFor("Writer")
        compose.onNodeWithText("Writer").performClick()
        compose.onNodeWithText("Done").performClick()
        waitFor("Writer")
        compose.onNodeWithText("Create").performClick()

        repeat(100) { if (nav.currentDestination?.route != "project/{roomId}") { compose.waitForIdle(); Thread.sleep(50) } }
        assertEquals("project/{roomId}", nav.currentDestination?.route)
        val roomId = nav.currentBackStackEntry?.arguments?.getString("roomId")!!
        runBlocking {
            val room = container.teamProjectRepository.getRoomById(roomId)!!
            assertEquals(listOf("Launch", "manual", "chief"), listOf(room.name, room.memberMode, room.leaderBotId))
            assertEquals(listOf("chief", "writer"), container.teamProjectRepository.getRoomBotIds(roomId))
        }
    }
}
