package app.core

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import kotlinx.coroutines.runBlocking
import mcp.McpStandInServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.Security

/**
 * A connector added from the connectors screen (the first commit's ConnectorUi.AddConnectorDialog): the row is
 * stored as a bearer connector, its token goes to the credential store, and its tools are listed from
 * mcp.McpStandInServer with that token; the list shows it as active.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectorAddTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val rule = MainActivityRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()

    @Test fun aConnectorWithATokenIsStoredActiveWithItsTools() {
        // Security.addProvider refuses a second provider with the same name, so the check makes
        // the registration happen once per JVM across tests.
        if (Security.getProvider(TestKeyStoreProvider.NAME) == null) Security.addProvider(TestKeyStoreProvider())
        McpStandInServer(0, "tok-9", 10).use { mcp ->
            rule.start(compose)
            SettingsRouteTest.openPage(compose, "Connectors")
            // The page is composed after the navigation, so the test waits up to 5 s for the add
            // button before clicking it.
            compose.waitUntil(5000) { compose.onAllNodes(hasText("Add connector")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Add connector").performClick()
            // Each field is matched by its label together with a set-text action, so plain text
            // showing the same label is not picked.
            compose.onNode(hasText("Name") and hasSetTextAction()).performTextInput("Docs")
            compose.onNode(hasText("URL") and hasSetTextAction()).performTextInput(mcp.endpoint())
            compose.onNode(hasText("Paste the access token") and hasSetTextAction()).performTextInput("tok-9")
            compose.onNodeWithText("Add").performClick()
            compose.waitUntil(10000) { compose.onAllNodes(hasText("Active")).fetchSemanticsNodes().isNotEmpty() }
            // single() fails the test if the add stored no row or more than one row.
            val stored = runBlocking { app.connectorLoader.value.dao.selectAll() }.single()
            assertEquals("bearer", stored.authMode)
            assertEquals("active", stored.status)
            assertEquals(CredentialState.ACTIVE, runBlocking { app.credentialRepository.value.getCredentialStatus(stored.id) }.state)
            // The !! fails with a NullPointerException when no catalog exists for the id; the
            // names must come in this order.
            assertEquals(listOf("add", "reverse"), app.appState.value.toolCatalog(stored.id)!!.tools.map { it.name })
        }
    }

    /** The save checks the token (ToolListSync): a wrong one leaves the connector needing sign-in. */
    @Test fun aConnectorWithAWrongTokenNeedsSignIn() {
        if (Security.getProvider(TestKeyStoreProvider.NAME) == null) Security.addProvider(TestKeyStoreProvider())
        McpStandInServer(0, "tok-9", 10).use { mcp ->
            rule.start(compose)
            SettingsRouteTest.openPage(compose, "Connectors")
            compose.waitUntil(5000) { compose.onAllNodes(hasText("Add connector")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Add connector").performClick()
            compose.onNode(hasText("Name") and hasSetTextAction()).performTextInput("Docs")
            compose.onNode(hasText("URL") and hasSetTextAction()).performTextInput(mcp.endpoint())
            compose.onNode(hasText("Paste the access token") and hasSetTextAction()).performTextInput("wrong")
            compose.onNodeWithText("Add").performClick()
            compose.waitUntil(10000) { compose.onAllNodes(hasText("Needs sign-in")).fetchSemanticsNodes().isNotEmpty() }
            val stored = runBlocking { app.connectorLoader.value.dao.selectAll() }.single()
            // The rejection is kept on the row itself, which is what the "Needs sign-in" label
            // waited for above reflects.
            assertEquals("needs_auth", stored.status)
            assertEquals("AUTH_EXPIRED", stored.lastError)
        }
    }
}
