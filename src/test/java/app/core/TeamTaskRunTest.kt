package app.core

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.priviren.app.AetherApp
import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.model.ImageEndpointMode
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Team tasks from the started app: on team_tasks, Stop on a member's running task starts its next pending task
 * (TeamService.cancelRunningTask, dispatchNextPending, startWatchdog): the member's model, the LLM stand-in, gets the
 * member prompt with the room's brief and the instruction; the task's acceptance assertions are checked on the room's
 * files; the task shows Done with the answer, and the chief's session gets the result and the chief's own turn.
 */
@RunWith(RobolectricTestRunner::class)
class TeamTaskRunTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val app = MainActivityRule()
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() = server.close()

    private fun until(done: () -> Boolean) = repeat(200) { if (!done()) { compose.waitForIdle(); Thread.sleep(50) } }

    private fun waitFor(text: String) = until { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The stand-in as the bots' model and a room with a brief, opened from the team tab; with an [acceptance], its member
     * runs one task and waits with the next (acceptance [acceptance] on the room's notes.md, written when [notes] is
     * given). Gives the container, the room's and the next task's ids.
     */
    private fun openRoom(acceptance: String?, notes: String?): Triple<AppServices, String, String?> {
        val activity = app.start(compose)
        val container = (activity.application as AetherApp).container
        val (roomId, taskId) = runBlocking {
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
            container.teamProjectRepository.database.roomDao.updateBrief("Ship on Friday.", "user", 2L, room.id)
            if (notes != null) File(container.teamWorkspaceRepository.workspaceDir(room.id), "notes.md").apply { parentFile?.mkdirs() }.writeText(notes)
            if (acceptance == null) return@runBlocking room.id to null
            container.teamTaskRepository.createTask(room.id, "chief", "writer", null, "Draft the outline", null,
                deliverablePath = null, acceptance = null, firstOutputEtaSeconds = null, fallback = null)
            Thread.sleep(5)
            // The member already runs a task, so this one waits as pending.
            val next = (container.teamTaskRepository.createTask(room.id, "chief", "writer", null, "Write the release notes", null,
                deliverablePath = "notes.md", acceptance = acceptance, firstOutputEtaSeconds = null, fallback = null) as DispatchedTask).task
            assertEquals("pending", next.status)
            room.id to next.id
        }
        compose.onNodeWithText("Team").performClick()
        waitFor("Launch")
        compose.onNodeWithText("Launch").performClick()
        waitFor("View all")
        return Triple(container, roomId, taskId)
    }

    /** Stop on the running task from the room's team_tasks. */
    private fun stopTheRunningTask(acceptance: String, notes: String?): Triple<AppServices, String, String> {
        val (container, roomId, taskId) = openRoom(acceptance, notes)
        compose.onNodeWithText("View all").performClick()
        waitFor("Draft the outline")
        // Newest first: the second Stop is the running task's.
        compose.onAllNodesWithText("Stop")[1].performClick()
        return Triple(container, roomId, taskId!!)
    }

    @Test fun stoppingATaskRunsTheNextOneThroughTheMembersModel() {
        val (container, roomId, taskId) = stopTheRunningTask("nonempty: notes.md", "# Notes\n")
        waitFor("Done")
        waitFor("You said: \"Write the release notes\"")
        val task = runBlocking { container.teamTaskRepository.getTaskById(taskId) }!!
        assertEquals("done", task.status)
        assertTrue(task.verifyOutput, task.verifiedAt != null)
        // The chief's session has the result and, after the chief's own turn, its answer; the bots' prompts carry the brief.
        val chiefSession = runBlocking { container.teamProjectRepository.createBotSession(roomId, "chief") }!!
        until { runBlocking { container.chatRepository.getMessages(chiefSession) }.size >= 2 }
        val chief = runBlocking { container.chatRepository.getMessages(chiefSession) }
        assertEquals(listOf("user", "assistant"), chief.map { it.role })
        assertTrue(chief[0].partsJson, chief[0].partsJson.contains("Writer finished the task"))
        assertTrue(server.lastRequest.toString().contains("Ship on Friday."))
    }

    /** Acceptance assertions that fail on the room's files fail the task with their verdict, and the chief hears of it. */
    @Test fun failedAcceptanceFailsTheTask() {
        val (container, roomId, taskId) = stopTheRunningTask("nonempty: notes.md", null)
        waitFor("Failed")
        val task = runBlocking { container.teamTaskRepository.getTaskById(taskId) }!!
        assertEquals("failed", task.status)
        assertEquals(task.verifyOutput, task.error)
        val chiefSession = runBlocking { container.teamProjectRepository.createBotSession(roomId, "chief") }!!
        until { runBlocking { container.chatRepository.getMessages(chiefSession) }.size >= 2 }
        assertTrue(runBlocking { container.chatRepository.getMessages(chiefSession) }[0].partsJson.contains("failed"))
    }

    /**
     * The dispatch: in the chief's chat (the room's Chat), the model's team_dispatch call (TeamTaskTools over
     * TeamDispatcher) creates the member's task and starts it; it runs through the member's model to Done.
     */
    @Test fun theChiefDispatchesATaskFromItsChat() {
        val (container, roomId, _) = openRoom(null, "# Notes\n")
        compose.onNodeWithText("Chat").performClick()
        until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("""/tool team_dispatch {"instruction":"Proofread the notes","to":"@writer",""" +
            """"deliverable_path":"notes.md","acceptance":"nonempty: notes.md","first_output_eta_minutes":5,"fallback":"abort"}""")
        compose.onNodeWithContentDescription("Send").performClick()
        waitFor("The tool returned: Dispatched task")
        val task = runBlocking { container.teamTaskRepository.listTasksByRoom(roomId) }.single { it.instruction == "Proofread the notes" }
        until { runBlocking { container.teamTaskRepository.getTaskById(task.id) }?.status == "done" }
        val done = runBlocking { container.teamTaskRepository.getTaskById(task.id) }!!
        assertEquals(listOf("done", "chief", "writer"), listOf(done.status, done.fromBotId, done.toBotId))
        assertTrue(done.resultText, done.resultText!!.contains("Proofread the notes"))
    }

    /** A run's usage goes into the usage ledger (TeamService's usageRecorder), shown on the room's Budget page. */
    @Test fun aRunsUsageShowsOnTheRoomsBudget() {
        stopTheRunningTask("nonempty: notes.md", "# Notes\n")
        waitFor("Done")
        compose.onNodeWithText("←").performClick()
        waitFor("Budget")
        compose.onNodeWithText("Budget").performClick()
        waitFor("Writer · 1 ·")
        compose.onNodeWithText("Write the release notes · 1 ·", substring = true).assertExists()
    }

    /** Stop on a task whose member's model call is in flight cancels it, and the late answer changes nothing. */
    @Test fun stopWithTheModelCallInFlightCancelsTheTask() {
        server.hold = java.util.concurrent.CountDownLatch(1)
        val (container, _, taskId) = stopTheRunningTask("nonempty: notes.md", "# Notes\n")
        until { taskId in TeamRunTracker.running.value }
        assertTrue(taskId in TeamRunTracker.running.value)
        compose.onNodeWithText("Stop").performClick()
        until { runBlocking { container.teamTaskRepository.getTaskById(taskId) }?.status == "cancelled" }
        server.hold!!.countDown()
        until { taskId !in TeamRunTracker.running.value }
        val task = runBlocking { container.teamTaskRepository.getTaskById(taskId) }!!
        assertEquals(listOf("cancelled", null), listOf(task.status, task.resultText))
        assertEquals(2, compose.onAllNodesWithText("Cancelled", substring = true).fetchSemanticsNodes().size)
    }

    /** Two members writing one file in their sessions of the room show as a conflict on its Audit page. */
    @Test fun twoMembersWritingOneFileShowAsAConflict() {
        openRoom(null, null)
        val path = "/var/aether/workspace/notes.md"
        for (member in listOf("Copywriter", "Lead")) {
            waitFor(member)
            compose.onNodeWithText(member).performClick()
            until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("""/tool file_write {"path":"$path","content":"$member","create_dirs":true}""")
            compose.onNodeWithContentDescription("Send").performClick()
            waitFor("Wrote ${member.length} bytes to $path")
            compose.runOnUiThread { app.controllers.last().get().onBackPressedDispatcher.onBackPressed() }
            waitFor("Audit")
        }
        compose.onNodeWithText("Audit").performClick()
        waitFor("Overwrite · $path")
    }
}
