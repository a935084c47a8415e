package app.core

import androidx.compose.ui.test.assertTextContains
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
 * J22 from the started app: a task stored for a room's member (as the chief's dispatch stores it,
 * TeamTaskRepository.createTask) shows in the room's task counts (the container's coordinator) and on team_tasks
 * (View all); Stop cancels it, in the store and on the page.
 */
@RunWith(RobolectricTestRunner::class)
class TeamTasksRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val app = MainActivityRule()

    private fun until(done: () -> Boolean) = repeat(100) { if (!done()) { compose.waitForIdle(); Thread.sleep(50) } }

    private fun waitFor(text: String) = until { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun roomTaskShowsAndIsStopped() {
        val activity = app.start(compose)
        val container = (activity.application as AetherApp).container
        val (roomId, taskId) = runBlocking {
            val bots = container.database.teamBotDao()
            bots.upsert(TeamBotEntity(id = "chief", handle = "chief", name = "Chief", role = "Lead", isDefault = 1, isLeader = 1, createdAt = 1L, updatedAt = 1L))
            bots.upsert(TeamBotEntity(id = "writer", handle = "writer", name = "Writer", role = "Copywriter", createdAt = 1L, updatedAt = 1L))
            val room = (container.teamProjectRepository.createGroupRoom("Launch", listOf("writer"), "chief", "manual") as RosterResult.RoomCreated).room
            val task = (container.teamTaskRepository.createTask(room.id, "chief", "writer", null, "Write the release notes", null,
                deliverablePath = null, acceptance = null, firstOutputEtaSeconds = null, fallback = null, forceQueue = true) as DispatchedTask).task
            room.id to task.id
        }
        val nav = activity.navController!!
        compose.onNodeWithText("Team").performClick()
        waitFor("Launch")
        compose.onNodeWithText("Launch").performClick()
        waitFor("Pending 1")
        compose.onNodeWithText("View all").performClick()
        waitFor("Write the release notes")
        assertEquals(roomId, nav.currentBackStackEntry?.arguments?.getString("roomId"))
        // The first commit's task card: member, elapsed time and the short id.
        compose.onNodeWithText("Writer · ", substring = true).assertTextContains("#" + taskId.take(8), substring = true)
        compose.onNodeWithText("Stop").performClick()
        waitFor("Cancelled")
        compose.onNodeWithText("Cancelled").assertExists()
        assertEquals("cancelled", runBlocking { container.teamTaskRepository.getTaskById(taskId) }?.status)
    }
}
