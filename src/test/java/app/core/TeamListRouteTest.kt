/*
 * Starts the full app through MainActivityRule and stores three bots and one room. It then walks
 * from the Team tab to the list, the edit route, the project route and the archive button. After
 * each step it waits on the composed text or on the nav controller. It reads routes and back stack
 * arguments from the activity's controller, and it finally asks the repository whether the room
 * still exists.
 */
package app.core

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.priviren.app.AetherApp
import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Teams from the started app: the sessions screen's Team tab opens the team route (TeamRouteContent kind 0, TeamScreen around the first-commit body
 * TeamScreenContent2 kind 1) lists the stored projects with their member counts and the members; a project's card
 * opens project/{roomId}, its edit button team_edit?roomId=, its archive button deletes it (the team delete).
 */
@RunWith(RobolectricTestRunner::class)
class TeamListRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val app = MainActivityRule()

    @Test fun teamListShowsStoredProjectsAndOpensOne() {
        val activity = app.start(compose)
        val container = (activity.application as AetherApp).container
        val roomId = runBlocking {
            val bots = container.database.teamBotDao()
            bots.upsert(TeamBotEntity(id = "chief", handle = "chief", name = "Chief", role = "Lead", isDefault = 1, isLeader = 1, createdAt = 1L, updatedAt = 1L))
            bots.upsert(TeamBotEntity(id = "writer", handle = "writer", name = "Writer", role = "Writer", createdAt = 1L, updatedAt = 1L))
            bots.upsert(TeamBotEntity(id = "coder", handle = "coder", name = "Coder", role = "Coder", createdAt = 1L, updatedAt = 1L))
            (container.teamProjectRepository.createGroupRoom("Launch", listOf("writer"), "chief", "manual") as RosterResult.RoomCreated).room.id
        }
        // The activity must expose its controller after start, because every route check below
        // reads it.
        val nav = activity.navController!!
        compose.onNodeWithText("Team").performClick()
        compose.waitUntil(20000) { compose.onAllNodes(hasText("Launch")).fetchSemanticsNodes().isNotEmpty() }
        // 2 is the room's leader plus its one listed member, and 3 is the number of bots upserted
        // above.
        compose.onNodeWithText("2 members").assertExists()
        compose.onNodeWithText("3 members").assertExists()
        // One room and three stored bots make up the summary line.
        compose.onNodeWithText("1 projects, 3 members").assertExists()

        compose.onNodeWithText("Edit project").performClick()
        // The destination route is the pattern with its placeholder, so the real id is checked
        // through the back stack arguments.
        compose.waitUntil(20000) { nav.currentDestination?.route == "team_edit?roomId={roomId}" }
        assertEquals(roomId, nav.currentBackStackEntry?.arguments?.getString("roomId"))
        // Navigation is called on the UI thread, and popping returns to the team list before the
        // next step.
        compose.runOnUiThread { nav.popBackStack() }

        compose.waitUntil(20000) { compose.onAllNodes(hasText("Launch")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Launch").performClick()
        compose.waitUntil(20000) { nav.currentDestination?.route == "project/{roomId}" }
        assertEquals(roomId, nav.currentBackStackEntry?.arguments?.getString("roomId"))

        compose.runOnUiThread { nav.popBackStack() }
        // After the second pop, the test waits for the list to settle and for Archive to be drawn
        // again before clicking it.
        compose.waitForIdle()
        compose.waitUntil(20000) { compose.onAllNodes(hasText("Archive")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Archive").performClick()
        // Waits until no node shows the room's name, and the New project entry must then still be
        // shown.
        compose.waitUntil(20000) { compose.onAllNodes(hasText("Launch")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("New project").assertExists()
        // The repository no longer finds the room, so archiving removes it instead of hiding it.
        assertEquals(null, runBlocking { container.teamProjectRepository.getRoomById(roomId) })
    }
}
