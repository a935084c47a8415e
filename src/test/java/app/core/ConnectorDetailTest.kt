package app.core

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.robolectric.Shadows.shadowOf
import oauth.OAuthStandInServer
import java.net.URL
import java.net.HttpURLConnection
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.runBlocking
import mcp.McpStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.Security

/**
 * A connector's page (the first commit's ConnectorUi.ConnectorDetailScreen), opened by a tap on its
 * row on the connectors screen: its tools from mcp.McpStandInServer, the grants tab storing a grant to
 * the main chat and to a bot, the connection test, and the deletion.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectorDetailTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val rule = MainActivityRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()

    private fun waitForText(text: String) =
        compose.waitUntil(10000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun theConnectorsPageGrantsTestsAndDeletesIt() {
        if (Security.getProvider(TestKeyStoreProvider.NAME) == null) Security.addProvider(TestKeyStoreProvider())
        McpStandInServer(0, "tok-9", 10).use { mcp ->
            val connectors = app.connectorLoader.value
            val id = runBlocking {
                app.container.database.teamBotDao().upsert(TeamBotEntity(id = "bot-1", handle = "writer", name = "Writer", role = "docs", createdAt = 1, updatedAt = 1))
                (connectors.createConnector("Calc", mcp.endpoint(), "tok-9", AuthMode.BEARER, ConnectorRoute.DIRECT, ConnectorOrigin.USER) as RegistrationSuccess).connector.id
            }
            rule.start(compose)
            SettingsRouteTest.openPage(compose, "Connectors")
            waitForText("Calc")
            compose.onNodeWithText("Calc").performClick()
            waitForText("Returns the text backwards")

            compose.onNodeWithText("Access").performScrollTo().performClick()
            waitForText("Allow in main chat")
            compose.onAllNodes(isToggleable())[0].performScrollTo().performClick()
            compose.waitUntil(5000) { runBlocking { connectors.getGrantPrincipals(id) } == setOf("main") }
            compose.onAllNodes(isToggleable())[1].performScrollTo().performClick()
            compose.waitUntil(5000) { runBlocking { connectors.getGrantPrincipals(id) } == setOf("main", "bot:bot-1") }
            // The grant index that the chat's connector tools read follows the stored grants.
            compose.waitUntil(5000) { connectors.access.grants.keys == setOf("main", "bot:bot-1") }

            compose.onNodeWithText("Test connection").performScrollTo().performClick()
            waitForText("Connected to Calc")

            compose.onNodeWithText("Delete").performScrollTo().performClick()
            waitForText("Delete this connector?")
            compose.onAllNodes(hasText("Delete") and hasClickAction()).onLast().performClick()
            waitForText("Add connector")
            assertTrue(runBlocking { connectors.dao.selectAll() }.isEmpty())
        }
    }

    /**
     * A connector added on a server that asks for OAuth (mcp.McpStandInServer behind oauth.OAuthStandInServer)
     * is stored as an OAuth connector; its page signs it in (discovery, registration, PKCE), its status line reads the
     * new credential and its tools are listed with the token.
     */
    @Test fun anOAuthConnectorAddedOnTheScreenSignsInFromItsPage() {
        if (Security.getProvider(TestKeyStoreProvider.NAME) == null) Security.addProvider(TestKeyStoreProvider())
        OAuthStandInServer().use { oauth -> McpStandInServer(0, null, 10).protectedBy(oauth).use { mcp ->
            val activity = rule.start(compose)
            SettingsRouteTest.openPage(compose, "Connectors")
            waitForText("Add connector")
            compose.onNodeWithText("Add connector").performClick()
            compose.onNode(hasText("Name") and hasSetTextAction()).performTextInput("Docs")
            compose.onNode(hasText("URL") and hasSetTextAction()).performTextInput(mcp.endpoint())
            compose.onNodeWithText("Add").performClick()
            waitForText("Needs sign-in")
            assertEquals("oauth", runBlocking { app.connectorLoader.value.dao.selectAll() }.single().authMode)
            compose.onNodeWithText("Docs").performClick()
            waitForText("Status: No credential")
            compose.onNodeWithText("Authorize").performScrollTo().performClick()
            var browse: Intent? = null
            compose.waitUntil(10000) {
                (shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity)?.takeIf { it.data != null }?.let { browse = it }
                browse != null
            }
            // The browser step: the stand-in approves at once and redirects to the loopback callback.
            val approve = URL(browse!!.dataString).openConnection() as HttpURLConnection
            approve.instanceFollowRedirects = false
            (URL(approve.getHeaderField("Location")).openConnection() as HttpURLConnection).inputStream.use { it.readBytes() }
            waitForText("Status: Active")
            waitForText("Returns the text backwards")
            // The sign-in's probe records the toolset hash, so the page counts the tools.
            waitForText("2 tools")
            assertTrue(compose.onAllNodes(hasText("Tools unknown")).fetchSemanticsNodes().isEmpty())
        } }
    }
}
