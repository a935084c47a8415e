/*
 * Two UI tests of a room's tasks, run through the started app. The first stores a queued task for
 * bots without a model, then goes Team, the room, and View all, and checks the pending count and
 * the task card. It then presses Stop and expects "Cancelled" on the page and "cancelled" in the
 * store. The second gives the bots a model served by LlmStandInServer and leaves the task failed
 * with a pending question and a [needs-recovery] reason. Pressing Replay must then drive that same
 * task to done on attempt 2 with the question answered. Both tests wait by polling, so a missing
 * screen shows up as a failure on the next lookup or assertion.
 */
package app.core

import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.priviren.app.AetherApp
import llm.LlmStandInServer
import kotlinx.coroutines.withTimeout
import com.priviren.app.data.model.ImageEndpointMode
import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Team tasks from the started app: a task stored for a room's member (as the chief's dispatch stores it,
 * TeamTaskRepository.createTask) shows in the room's task counts (the container's coordinator) and on team_tasks
 * (View all); Stop cancels it, in the store and on the page.
 */
@RunWith(RobolectricTestRunner::class)
class TeamTasksRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val app = MainActivityRule()

    /**
     * Up to 100 polls of about 50 ms each, returning early only by skipping the waits once done()
     * holds; it never throws.
     */
    private fun until(done: () -> Boolean) = repeat(100) { if (!done()) { compose.waitForIdle(); Thread.sleep(50) } }

    /**
     * Matches a substring of any node's text, so "Pending 1" is found inside a longer count label.
     */
    private fun waitFor(text: String) = until { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun roomTaskShowsAndIsStopped() {
        val activity = app.start(compose)
        val container = (activity.application as AetherApp).container
        val (roomId, taskId) = runBlocking {
            val bots = container.database.teamBotDao()
            // These bots have no provider or model, so the task is left to sit in the queue.
            bots.upsert(TeamBotEntity(id = "chief", handle = "chief", name = "Chief", role = "Lead", isDefault = 1, isLeader = 1, createdAt = 1L, updatedAt = 1L))
            bots.upsert(TeamBotEntity(id = "writer", handle = "writer", name = "Writer", role = "Copywriter", createdAt = 1L, updatedAt = 1L))
            val room = (container.teamProjectRepository.createGroupRoom("Launch", listOf("writer"), "chief", "manual") as RosterResult.RoomCreated).room
            // forceQueue = true stores the task as pending, which the room page counts as "Pending
            // 1".
            val task = (container.teamTaskRepository.createTask(room.id, "chief", "writer", null, "Write the release notes", null,
                deliverablePath = null, acceptance = null, firstOutputEtaSeconds = null, fallback = null, forceQueue = true) as DispatchedTask).task
            room.id to task.id
        }
        // The controller is held so the route argument of the task page can be read after
        // navigating.
        val nav = activity.navController!!
        compose.onNodeWithText("Team").performClick()
        waitFor("Launch")
        compose.onNodeWithText("Launch").performClick()
        waitFor("Pending 1")
        compose.onNodeWithText("View all").performClick()
        waitFor("Write the release notes")
        // The View all route carries the room as its "roomId" argument.
        assertEquals(roomId, nav.currentBackStackEntry?.arguments?.getString("roomId"))
        // The first commit's task card: member, elapsed time and the short id.
        compose.onNodeWithText("Writer · ", substring = true).assertTextContains("#" + taskId.take(8), substring = true)
        compose.onNodeWithText("Stop").performClick()
        waitFor("Cancelled")
        compose.onNodeWithText("Cancelled").assertExists()
        // The store keeps the lowercase status string, while the page shows the "Cancelled" label.
        assertEquals("cancelled", runBlocking { container.teamTaskRepository.getTaskById(taskId) }?.status)
    }

    /**
     * A task that an interruption left failed with a question (handleInterruptedTask's [needs-recovery]) offers the
     * recovery answers on its card; Replay answers the question and runs the task again, a second attempt, through
     * the member's model (the LLM stand-in) to Done.
     */
    @Test fun replayRecoversAnInterruptedTask() {
        // Created inside the test and closed in finally, so a failed assertion does not leave the
        // server running.
        val server = LlmStandInServer(0, "test-key", emptyList())
        try {
            val container = (app.start(compose).application as AetherApp).container
            // TaskStepDao is built on the generated database class, hence the cast of the
            // container's database.
            val steps = TaskStepRepository(TaskStepDao(container.database as AppDatabase_Impl))
            val taskId = runBlocking {
                val store = container.providerRepository
                withTimeout(5000) { store.loading.join() }
                store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                    ImageEndpointMode.auto, null, false, false, null))
                store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
                store.updateApiKey("p1", "test-key")
                val bots = container.database.teamBotDao()
                bots.upsert(TeamBotEntity(id = "chief", handle = "chief", name = "Chief", role = "Lead", isDefault = 1, isLeader = 1,
                    providerInstanceId = "p1", modelId = "stand-in-claude", createdAt = 1L, updatedAt = 1L))
                bots.upsert(TeamBotEntity(id = "writer", handle = "writer", name = "Writer", role = "Copywriter",
                    providerInstanceId = "p1", modelId = "stand-in-claude", createdAt = 1L, updatedAt = 1L))
                val room = (container.teamProjectRepository.createGroupRoom("Launch", listOf("writer"), "chief", "manual") as RosterResult.RoomCreated).room
                val task = (container.teamTaskRepository.createTask(room.id, "chief", "writer", null, "Write the release notes", null,
                    deliverablePath = null, acceptance = null, firstOutputEtaSeconds = null, fallback = null) as DispatchedTask).task
                // Records an open question under "resume:call1" with "{}" as its payload at time
                // 1; Replay later stores its answer here, as checked at the end.
                steps.recordPendingQuestion(task.id, "resume:call1", "{}", 1L)
                // The "[needs-recovery]" prefix on the failure reason is what makes the card offer
                // the recovery answers.
                container.teamTaskRepository.markFailed(task.id, "[needs-recovery] shell")
                task.id
            }
            compose.onNodeWithText("Team").performClick()
            waitFor("Launch")
            compose.onNodeWithText("Launch").performClick()
            waitFor("View all")
            compose.onNodeWithText("View all").performClick()
            waitFor("Replay")
            compose.onNodeWithText("Replay").performClick()
            // Polls the store rather than the page, since the second attempt runs in the
            // background through the server.
            until { runBlocking { container.teamTaskRepository.getTaskById(taskId) }?.status == "done" }
            val task = runBlocking { container.teamTaskRepository.getTaskById(taskId) }!!
            // Replay reuses the same task id and raises its attempt from 1 to 2; attempt is
            // compared as text so both checks fit one list.
            assertEquals(listOf("done", "2"), listOf(task.status, task.attempt.toString()))
            // The chosen recovery answer is stored on the question as "replay".
            assertEquals("replay", runBlocking { steps.dao.findQuestion(taskId, "resume:call1") }?.answer)
        } finally {
            server.close()
        }
    }
}
