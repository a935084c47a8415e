/*
 * Opens the Connectors page and the import sheet, then pastes text that is not JSON and waits for
 * "Nothing to import". It replaces that text with a map of three servers and reads servers.json.
 * docs has a url and local has a command with args, so both are stored. other has neither and is
 * skipped, so the stored keys are exactly docs and local.
 */
package app.core

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Servers imported from pasted JSON on the connectors screen (StateAction kind 9): text that is no JSON shows
 * "Nothing to import"; a map of servers is stored in servers.json (entries with neither url nor command skipped) and listed.
 */
@RunWith(RobolectricTestRunner::class)
class McpImportTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val rule = MainActivityRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()

    @Test fun pastedServersAreStoredAndListed() {
        rule.start(compose)
        SettingsRouteTest.openPage(compose, "Connectors")
        // Waits for the page's Import button before tapping it to open the sheet.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Import")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Import").performClick()
        val field = compose.onNode(hasSetTextAction())
        field.performTextInput("mcpServers: docs")
        // The sheet's confirm button is the last clickable node with the text Import; the first is
        // the button that opened the sheet.
        compose.onAllNodes(hasText("Import") and hasClickAction()).onLast().performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Nothing to import")).fetchSemanticsNodes().isNotEmpty() }
        // The same field node is reused, and replacing its text drops the invalid input instead of
        // appending the JSON to it.
        field.performTextReplacement("""{"docs":{"url":"http://127.0.0.1:9/mcp"},"local":{"command":"node","args":["x.js"]},"other":{"note":"n"}}""")
        compose.onAllNodes(hasText("Import") and hasClickAction()).onLast().performClick()
        // The local server's name in the list marks the import as done before servers.json is
        // read.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("local")).fetchSemanticsNodes().isNotEmpty() }
        val stored = JSONObject(File(app.filesDir, "aether-global/mcp-servers/servers.json").readText()).getJSONObject("mcpServers")
        assertEquals(setOf("docs", "local"), stored.keys().asSequence().toSet())
        assertEquals("x.js", stored.getJSONObject("local").getJSONArray("args").getString(0))
    }
}
