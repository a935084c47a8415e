package app.core

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.Security

/**
 * Connectors in a chat turn: a connector on mcp.McpStandInServer, granted to the main chat, gives the
 * chat's requests search_tools (ConnectorToolSession); the model (llm.LlmStandInServer) searches,
 * the hit is armed and offered as connector__<slug>__<tool>, its call runs on the MCP stand-in, the
 * result is answered and shown, and the call is audited.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectorChatToolTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    private val llm = LlmStandInServer(0, "test-key", emptyList())
    private val mcp = McpStandInServer(0, "tok-9", 10)

    @After fun close() {
        llm.close()
        mcp.close()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(20000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun send(text: String) {
        // While the last turn still streams (its answer shows before it ends), Stop stands in Send's place.
        compose.waitUntil(20000) { compose.onAllNodesWithContentDescription("Send").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNodeWithContentDescription("Send").performClick()
    }

    /** The stand-in model in the provider store and a bearer connector on the MCP stand-in, granted to main. */
    private fun setUp(): String {
        if (Security.getProvider(TestKeyStoreProvider.NAME) == null) Security.addProvider(TestKeyStoreProvider())
        val store = app.container.providerRepository
        val connectors = app.connectorLoader.value
        return runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, llm.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
            val id = (connectors.createConnector("Calc", mcp.endpoint(), "tok-9", AuthMode.BEARER, ConnectorRoute.DIRECT, ConnectorOrigin.USER)
                as RegistrationSuccess).connector.id
            connectors.addGrant(id, "main")
            id
        }
    }

    @Test fun aConnectorToolFoundBySearchRunsInTheChatAndIsAudited() {
        val id = setUp()
        main.start(compose)
        compose.onNodeWithContentDescription("New chat").performClick()
        waitForText("Message PriviRen")
        send("""/tool search_tools {"query":"add"}""")
        waitForText("The tool returned: {\"hits\"")
        val offered = llm.lastRequest.getJSONArray("tools")
        assertTrue((0 until offered.length()).any { offered.getJSONObject(it).getString("name") == "search_tools" })

        send("""/tool connector__${id.take(8)}__add {"a":2,"b":3}""")
        waitForText("The tool returned: 5")
        val row = runBlocking { app.container.database.auditDao().recent(10) }.single()
        assertEquals(listOf("add", "main", "OK", "read", "none"), listOf(row.toolName, row.principal, row.resultCode, row.readOrWrite, row.approval))
    }

    /** A write tool (no readOnlyHint) asks first: the app's question dialog, approved, lets the call run. */
    @Test fun aConnectorWriteToolRunsOnceTheUserApprovesIt() {
        val id = setUp()
        main.start(compose)
        compose.onNodeWithContentDescription("New chat").performClick()
        waitForText("Message PriviRen")
        send("""/tool search_tools {"query":"reverse"}""")
        waitForText("The tool returned: {\"hits\"")
        send("""/tool connector__${id.take(8)}__reverse {"text":"stressed"}""")
        waitForText("Allow connector:Calc.reverse?")
        compose.onNodeWithText("approve").performClick()
        compose.onNodeWithText("Submit").performClick()
        waitForText("The tool returned: desserts")
        val row = runBlocking { app.container.database.auditDao().recent(10) }.single()
        assertEquals(listOf("reverse", "write", "approved"), listOf(row.toolName, row.readOrWrite, row.approval))
    }
}
