package app.core

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The "mcp" route draws the connectors screen (ComposableScreen -> ConnectorsScreen.Render; its "connectors"
 * route and managed list, ComposeContent variant 0, are ConnectorAddTest's way). The settings root that links them is not drawn
 * yet, so the test opens the routes through the activity's nav controller.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectorsRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val rule = MainActivityRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    private val serversFile get() = File(app.filesDir, "aether-global/mcp-servers/servers.json")

    private fun open(route: String) {
        val activity = rule.start(compose)
        compose.runOnUiThread { activity.navController!!.navigate(route) }
    }

    @Test fun mcpRouteListsAServerAndItsSwitchTurnsItOff() {
        serversFile.parentFile!!.mkdirs()
        serversFile.writeText("""{"mcpServers":{"docs":{"url":"http://127.0.0.1:9/mcp","enabled":true,"createdAt":5}}}""")
        app.container.mcpRepository.loadServers()
        open("mcp")
        compose.waitUntil(5000) { compose.onAllNodes(hasText("docs")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(isToggleable()).performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Disabled")).fetchSemanticsNodes().isNotEmpty() }
        assertFalse(JSONObject(serversFile.readText()).getJSONObject("mcpServers").getJSONObject("docs").getBoolean("enabled"))
    }
}
