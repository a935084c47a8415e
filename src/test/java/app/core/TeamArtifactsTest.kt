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
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Teams from the started app: the writer writes notes.md to the team folder in its session of the room through its model (the LLM
 * stand-in's file_write call), its task then runs to done and the task's change becomes the room's version v1; Room ->
 * Artifacts lists it on the first commit's version card, View files opens it, and Undo task takes its notes.md out of the
 * team folder again, recorded as v2.
 */
@RunWith(RobolectricTestRunner::class)
class TeamArtifactsTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val app = MainActivityRule()
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() = server.close()

    private fun until(done: () -> Boolean) = repeat(200) { if (!done()) { compose.waitForIdle(); Thread.sleep(50) } }

    /**
     * The match is by substring, so part of a longer label, such as the version card's title, is
     * enough.
     */
    private fun waitFor(text: String) = until { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun aTasksFileIsListedOpenedAndUndone() {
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
            // The cast makes any roster result other than RoomCreated fail the test at this point.
            val room = (container.teamProjectRepository.createGroupRoom("Launch", listOf("writer"), "chief", "manual") as RosterResult.RoomCreated).room
            container.teamTaskRepository.createTask(room.id, "chief", "writer", null, "Draft the outline", null,
                deliverablePath = null, acceptance = null, firstOutputEtaSeconds = null, fallback = null)
            Thread.sleep(5)
            // Only this task names notes.md as its deliverable, and its id keys the "task:<id>"
            // version looked up below.
            val next = (container.teamTaskRepository.createTask(room.id, "chief", "writer", null, "Write the release notes", null,
                deliverablePath = "notes.md", acceptance = null, firstOutputEtaSeconds = null, fallback = null) as DispatchedTask).task
            room.id to next.id
        }
        compose.onNodeWithText("Team").performClick()
        waitFor("Launch")
        compose.onNodeWithText("Launch").performClick()
        waitFor("Copywriter")
        // The writer writes the notes in its session of the room.
        compose.onNodeWithText("Copywriter").performClick()
        until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // The absolute team path ends up as notes.md in the room's team folder, which is read at
        // the notes file below; "Draft" is 5 bytes, hence "Wrote 5 bytes".
        compose.onNode(hasSetTextAction()).performTextInput("""/tool file_write {"path":"/var/aether/team/notes.md","content":"Draft","create_dirs":true}""")
        compose.onNodeWithContentDescription("Send").performClick()
        waitFor("Wrote 5 bytes")
        // A back press on the last started activity leaves the bot's session for the room screen.
        compose.runOnUiThread { app.controllers.last().get().onBackPressedDispatcher.onBackPressed() }
        // Stop on the running task runs the writer's next one to done.
        waitFor("View all")
        compose.onNodeWithText("View all").performClick()
        waitFor("Draft the outline")
        // Index 1 presses the second Stop button in semantics order.
        compose.onAllNodesWithText("Stop")[1].performClick()
        waitFor("Done")
        val notes = File(TeamRoomStore.getTeamDir(activity.filesDir, roomId), "notes.md")
        // Waits until the artifact repository holds the version keyed "task:" plus the second
        // task's id before Artifacts is opened.
        until { runBlocking { container.teamArtifactRepository.findVersionById("task:$taskId") } != null }
        compose.onNodeWithText("←").performClick()
        waitFor("Artifacts")
        compose.onNodeWithText("Artifacts").performClick()
        waitFor("v1 · task · Write the release notes")
        // The card's change counts must agree with the single new file notes.md.
        compose.onNodeWithText("+1 ~0 -0", substring = true).assertExists()
        compose.onNodeWithText("View files").performClick()
        waitFor("notes.md")
        // The file on disk still holds what the tool call wrote.
        assertEquals("Draft", notes.readText())
        compose.onNodeWithText("Undo task").performClick()
        waitFor("v2 · undo")
        // Undo is recorded as v2 and takes the file off the disk.
        assertFalse(notes.exists())
    }
}
