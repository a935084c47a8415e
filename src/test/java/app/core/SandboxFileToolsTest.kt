package app.core

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.model.ImageEndpointMode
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
import java.io.File

/**
 * The agent's file tools in a chat: the model writes a file with file_write, changes it with file_edit, the
 * session's shell (proot's stand-in) reads the changed file at the same sandbox path, and file_read returns it.
 */
@RunWith(RobolectricTestRunner::class)
class SandboxFileToolsTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() = server.close()

    /**
     * Sends the model's tool call [call], waits for the answer built from its result to show, and checks the result
     * that went back to the model (the last message) for [result]. The shell's cleaned output keeps line breaks
     * between its characters (TextSanitizer's hidden blank-line pattern), so white space is left out of the checks.
     */
    private fun callTool(call: String, result: String): String {
        // While the last turn still streams (its answer shows before it ends), Stop stands in Send's place.
        compose.waitUntil(20000) { compose.onAllNodesWithContentDescription("Send").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("/tool $call")
        compose.onNodeWithContentDescription("Send").performClick()
        val answer = "The tool returned: $result".filterNot { it.isWhitespace() }
        compose.waitUntil(20000) { compose.onAllNodes(hasText("The tool returned:", substring = true)).fetchSemanticsNodes()
            .any { node -> node.config[SemanticsProperties.Text].joinToString("").filterNot { it.isWhitespace() }.contains(answer) } }
        val messages = server.lastRequest.getJSONArray("messages")
        val sent = messages.getJSONObject(messages.length() - 1).getJSONArray("content").getJSONObject(0).getString("content")
        assertTrue(sent, sent.filterNot { it.isWhitespace() }.contains(result.filterNot { it.isWhitespace() }))
        return sent
    }

    @Test fun fileToolsAndTheShellShareTheSessionsSandbox() {
        val store = app.container.providerRepository
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
        }
        main.start(compose)
        compose.onNodeWithContentDescription("New chat").performClick()
        compose.waitUntil(20000) { compose.onAllNodes(hasText("Message PriviRen")).fetchSemanticsNodes().isNotEmpty() }
        val path = "/var/aether/workspace/notes/todo.md"
        callTool("""file_write {"tool_title":"Write notes","path":"$path","content":"ship v2\n","create_dirs":true}""", "Wrote 8 bytes to $path")
        callTool("""file_edit {"tool_title":"Bump version","path":"$path","old_string":"v2","new_string":"v3"}""", "Edited $path (1 replacement(s)")
        callTool("""shell_execute {"tool_title":"Show notes","command":"cat $path"}""", "ship v3")
        val read = callTool("""file_read {"tool_title":"Read notes","path":"$path"}""", "[$path | 8 bytes | 1 lines | showing 1-1 of 1]")
        assertEquals("[$path | 8 bytes | 1 lines | showing 1-1 of 1]\nship v3", read)
        val session = runBlocking { app.container.chatRepository.dao.getAllSessions() }.single()
        assertEquals("ship v3\n", File(app.filesDir, "aether-sessions/${session.id}/workspace/notes/todo.md").readText())
    }
}
