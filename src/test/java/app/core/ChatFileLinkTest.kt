/*
 * Stores a provider, a session "s1" and two messages, the assistant one being a Markdown link to a
 * sandbox path. It then writes the linked file into that session's folder on disk, opens the chat
 * and taps the link's label.
 */
package app.core

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.model.ImageEndpointMode
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A sandbox-file link in an answer from the started app: a tap on the link to a file the model wrote in the session's
 * workspace (/var/aether/workspace/...) opens the file_preview dialog with the file's text.
 */
@RunWith(RobolectricTestRunner::class)
class ChatFileLinkTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() = server.close()

    /**
     * Polls for up to 20 s for a node whose text exactly equals the given text. A timeout throws
     * and fails the test.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun aTappedFileLinkOpensItsPreview() {
        val store = app.container.providerRepository
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
            // The id "s1" ties the session to its messages and to files/aether-sessions/s1, where
            // the file is written below.
            app.container.chatRepository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "stand-in-claude", createdAt = 1, updatedAt = 10))
            app.container.chatRepository.insertMessage("s1", "user", ChatViewModel.textParts("Save the timetable"))
            // The label timetable.txt is the text tapped later; the target is the path inside the
            // session's shell.
            app.container.chatRepository.insertMessage("s1", "assistant", ChatViewModel.textParts("[timetable.txt](/var/aether/workspace/timetable.txt)"))
        }
        // /var/aether/workspace in the session's shell is files/aether-sessions/s1/workspace on
        // disk, so the file is written there directly without running a shell. mkdirs creates the
        // whole chain first.
        File(app.filesDir, "aether-sessions/s1/workspace").apply { mkdirs() }.resolve("timetable.txt").writeText("Train 9:04 Paris - Lyon, platform 7")
        main.start(compose)
        // The stored session shows in the list under its title and must be opened before its
        // messages show.
        waitForText("Trip planning")
        compose.onNodeWithText("Trip planning").performClick()
        waitForText("timetable.txt")
        compose.onNodeWithText("timetable.txt").performClick()
        // The file's text appearing proves the link's sandbox path was mapped to the on-disk file
        // and read.
        waitForText("Train 9:04 Paris - Lyon, platform 7")
    }
}
