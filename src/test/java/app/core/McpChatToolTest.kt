/*
 * Saves a provider on LlmStandInServer with one model and its API key. It then saves three MCP
 * servers: calc is enabled with the bearer header, off is disabled, and down points at port 9.
 * After loading them and starting the app, a new chat sends a /tool message that names
 * mcp__calc__reverse with JSON arguments. The test waits for the reversed text in the reply, then
 * reads the tools array of the last request the LLM server received. Only calc's two tools are
 * there, so the disabled server and the one that does not answer add nothing.
 */
package app.core

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import mcp.McpStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * MCP servers in a chat turn: an MCP server of servers.json (on mcp.McpStandInServer, its bearer token in its headers) offers
 * its tools to the chat as mcp__<server>__<tool>; the model (llm.LlmStandInServer) calls one, the call runs on the
 * stand-in and its result goes back to the model. A server turned off, or one that does not answer, offers nothing.
 */
@RunWith(RobolectricTestRunner::class)
class McpChatToolTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    /**
     * Port 0 lets each server take a free port, and baseUrl and endpoint report the address it
     * got.
     */
    private val llm = LlmStandInServer(0, "test-key", emptyList())
    /**
     * This server accepts the bearer token tok-9, which the headers of calc and off carry. With 10
     * tools a page, both tools come back on one tools/list page.
     */
    private val mcp = McpStandInServer(0, "tok-9", 10)

    @After fun close() {
        llm.close()
        mcp.close()
    }

    @Test fun aServersToolRunsInTheChatAndServersOffOrDownOfferNothing() {
        val store = app.container.providerRepository
        runBlocking {
            // Joins the repository's loading job, for up to five seconds, before writing, so the
            // saves below are not made while it is still loading.
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, llm.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
        }
        val repository = app.container.mcpRepository
        repository.saveServers(listOf(
            McpServer("calc", null, true, mcp.endpoint(), mapOf("Authorization" to "Bearer tok-9"), null, emptyList(), emptyMap(), null, null, 2L),
            McpServer("off", null, false, mcp.endpoint(), mapOf("Authorization" to "Bearer tok-9"), null, emptyList(), emptyMap(), null, null, 1L),
            McpServer("down", null, true, "http://127.0.0.1:9/mcp", emptyMap(), null, emptyList(), emptyMap(), null, null, 0L)))
        // The three servers are loaded before the app starts, so the new chat's request can offer
        // calc's tools.
        repository.loadServers()
        main.start(compose)
        compose.onNodeWithContentDescription("New chat").performClick()
        compose.waitUntil(20000) { compose.onAllNodes(hasText("Message PriviRen")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("""/tool mcp__calc__reverse {"text":"stressed"}""")
        compose.onNodeWithContentDescription("Send").performClick()
        compose.waitUntil(20000) { compose.onAllNodes(hasText("The tool returned: desserts", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        val offered = llm.lastRequest.getJSONArray("tools")
        val names = (0 until offered.length()).map { offered.getJSONObject(it).getString("name") }.filter { it.startsWith("mcp__") }
        // Tools from the calc server come in add-then-reverse order, and no name comes from off or
        // down.
        assertEquals(listOf("mcp__calc__add", "mcp__calc__reverse"), names)
    }
}
