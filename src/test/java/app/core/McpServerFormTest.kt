/*
 * Exercises the add-server sheet on the mcp route in five tests. First, a URL server whose
 * connection test fails with the wrong token, passes after its headers are edited, and is then
 * deleted. Then a local server with command, arguments and environment, and a catalog entry. Next,
 * the export of a saved server as JSON through a chooser. Last, a server authorized by OAuth whose
 * token lets its tools load. openMcp starts the app and opens the sheet, type fills a labelled
 * field, and saved reads back what the sheet wrote to servers.json.
 */
package app.core

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.MainActivity
import mcp.McpStandInServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.Security
import oauth.OAuthStandInServer
import org.junit.Assert.assertTrue
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * MCP servers from the connectors screen's add sheet (ComposeContent variant 1: McpForms, AddMcpServerAction): a server
 * of mcp.McpStandInServer with a header, its tools fetched through McpClient, an edit of its headers, its delete;
 * and a catalog entry (McpServerCatalog).
 */
@RunWith(RobolectricTestRunner::class)
class McpServerFormTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val rule = MainActivityRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    /**
     * Reads servers.json afresh on each call, so each assert sees the latest save.
     */
    private fun saved() = JSONObject(File(app.filesDir, "aether-global/mcp-servers/servers.json").readText()).getJSONObject("mcpServers")

    private fun openMcp(): MainActivity {
        val activity = rule.start(compose)
        // navigate runs on the UI thread; the route's screen shows "Add server" once it is up.
        compose.runOnUiThread { activity.navController!!.navigate("mcp") }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Add server")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Add server").performClick()
        compose.waitForIdle()
        return activity
    }

    private fun type(label: String, text: String) {
        // Finds the field by its label, scrolls it into view and clears it, so the typed text
        // replaces the old value, as the header edit below needs.
        compose.onNode(hasText(label) and hasSetTextAction()).performScrollTo().performTextClearance()
        compose.onNode(hasText(label) and hasSetTextAction()).performTextInput(text)
    }

    private fun waitFor(text: String) =
        compose.waitUntil(10000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun addServerSeeItsToolsEditItsHeadersAndDeleteIt() {
        // use closes the server when the block ends; tok-1 is the only token it accepts.
        McpStandInServer(0, "tok-1", 10).use { mcp ->
            openMcp()
            type("Name", "stand-in")
            type("URL", mcp.endpoint())
            type("Headers (Name: value, one a line)", "Authorization: Bearer wrong")
            compose.onNodeWithText("Save").performScrollTo().performClick()
            waitFor("stand-in")
            assertEquals(mcp.endpoint(), saved().getJSONObject("stand-in").getString("url"))

            // The stand-in refuses the wrong token: the test shows the client's error, no tools.
            compose.onNodeWithText("stand-in").performClick()
            compose.onNodeWithText("Test connection").performScrollTo().performClick()
            // The wrong bearer token gets an HTTP 401, and the sheet shows that status in its
            // error text instead of a tool list.
            waitFor("401")
            // On the reopened sheet, the header field is cleared and given the right token, so the
            // saved headers hold only that line.
            type("Headers (Name: value, one a line)", "Authorization: Bearer tok-1")
            compose.onNodeWithText("Save").performScrollTo().performClick()
            compose.waitForIdle()
            assertEquals("Bearer tok-1", saved().getJSONObject("stand-in").getJSONObject("headers").getString("Authorization"))

            compose.onNodeWithText("stand-in").performClick()
            compose.onNodeWithText("Test connection").performScrollTo().performClick()
            waitFor("reverse")
            // Deleting from the sheet removes the server's key from servers.json.
            compose.onNodeWithText("Delete").performScrollTo().performClick()
            compose.waitForIdle()
            assertFalse(saved().has("stand-in"))
        }
    }

    @Test fun aLocalServerIsSavedWithItsCommandArgumentsAndEnvironment() {
        openMcp()
        type("Name", "local")
        type("Command", "npx")
        // Arguments are split by line, so -y is index 0 and fs-server index 1, as the assert below
        // reads.
        type("Arguments (one a line)", "-y\nfs-server")
        // Each KEY=value line becomes a key of env, so MODE maps to ro.
        type("Environment (KEY=value, one a line)", "API_KEY=abc\nMODE=ro")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.waitForIdle()
        val local = saved().getJSONObject("local")
        assertEquals("npx", local.getString("command"))
        assertEquals("fs-server", local.getJSONArray("args").getString(1))
        assertEquals("ro", local.getJSONObject("env").getString("MODE"))
        // A server given a command is saved without a url key.
        assertFalse(local.has("url"))
    }

    @Test fun aCatalogEntryIsAddedWithItsUpstream() {
        openMcp()
        compose.onNodeWithText("Catalog").performClick()
        // Tapping a catalog entry adds it at once, with the entry's upstream as the saved url.
        compose.onNodeWithText("context7").performClick()
        compose.waitForIdle()
        assertEquals("https://mcp.context7.com/mcp", saved().getJSONObject("context7").getString("url"))
    }

    @Test fun anEditedServerIsExportedAsItsServersJson() {
        // Setting the repository's servers before the app starts lists docs without going through
        // the add sheet.
        app.container.mcpRepository.servers.value = listOf(McpServer("docs", url = "https://docs.example/mcp", createdAt = 7))
        val activity = rule.start(compose)
        compose.runOnUiThread { activity.navController!!.navigate("mcp") }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("docs")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("docs").performClick()
        compose.onNodeWithText("Export").performScrollTo().performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser wraps the send intent, whose type is application/json; the exported file is
        // the only one in cache/shared.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/json", send.type)
        val file = File(app.cacheDir, "shared").listFiles()!!.single()
        assertEquals("https://docs.example/mcp", JSONObject(file.readText()).getJSONObject("mcpServers").getJSONObject("docs").getString("url"))
    }

    /** Authorize finds the server's OAuth and registers a client itself; the saved server's calls carry its token. */
    @Test fun aServerAuthorizedWithOAuthListsItsToolsWithItsToken() {
        // Adds the test key store provider once per process and clears McpBridge.cachedPrefs left
        // over from an earlier test.
        if (Security.getProvider(TestKeyStoreProvider.NAME) == null) Security.addProvider(TestKeyStoreProvider())
        McpBridge.cachedPrefs = null
        // The MCP server takes no fixed token and is protected by the OAuth server, so its calls
        // need the token that authorization obtains.
        OAuthStandInServer().use { oauth -> McpStandInServer(0, null, 10).protectedBy(oauth).use { mcp ->
            val activity = openMcp()
            type("Name", "docs")
            type("URL", mcp.endpoint())
            compose.onNodeWithText("Authorize").performScrollTo().performClick()
            var browse: Intent? = null
            // Polls for the browser intent, which may be started from the application or from the
            // activity; only an intent with data, the authorization URL, is kept.
            compose.waitUntil(10000) {
                // The discovery's answer comes back to the main thread through its looper.
                shadowOf(Looper.getMainLooper()).idle()
                (shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity)?.takeIf { it.data != null }?.let { browse = it }
                browse != null
            }
            // The browser step: the stand-in approves at once and redirects to the form's loopback callback.
            val approve = URL(browse!!.dataString).openConnection() as HttpURLConnection
            // Redirects are not followed, so the Location header can be read and fetched directly,
            // which delivers the code to the form's loopback callback.
            approve.instanceFollowRedirects = false
            (URL(approve.getHeaderField("Location")).openConnection() as HttpURLConnection).inputStream.use { it.readBytes() }
            waitFor("Authorized")
            compose.onNodeWithText("Save").performScrollTo().performClick()
            waitFor("docs")
            compose.onNodeWithText("docs").performClick()
            compose.onNodeWithText("Test connection").performScrollTo().performClick()
            // Seeing reverse listed shows that the saved server's calls carried the OAuth token.
            waitFor("reverse")
        } }
    }
}
