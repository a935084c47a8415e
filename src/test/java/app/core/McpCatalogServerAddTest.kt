package app.core

import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Catalog entries added to the user's MCP servers the way the add-server action does (drop any server of
 * the same id, append the new one, write through ReflectionDao.refresh). A complete OAuth setting is saved to
 * servers.json and read back; an incomplete one is left out of the file.
 */
@RunWith(RobolectricTestRunner::class)
class McpCatalogServerAddTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    private fun add(store: ReflectionDao, server: McpServer) {
        store.servers.value = store.servers.value.filter { it.id != server.id } + server
        ReflectionDao.refresh(store)
    }

    @Test fun catalogEntriesAreSavedWithTheirOAuthSettings() {
        val hf = McpServerCatalog.findServer("huggingface")!!
        val github = McpServerCatalog.findServer("github")!!
        assertNull(McpServerCatalog.findServer("HuggingFace"))

        val store = ReflectionDao(context)
        val oauth = McpOAuthConfig("static", "client-1", "https://huggingface.co/oauth/authorize",
            "https://huggingface.co/oauth/token", "read-mcp", null)
        add(store, McpServer(hf.route, url = hf.upstream, oauth = oauth, createdAt = 10))
        // An OAuth setting without a client id is not usable, so it is not written.
        add(store, McpServer(github.route, url = github.upstream,
            oauth = McpOAuthConfig("static", " ", "https://github.com/login/oauth/authorize", "https://github.com/login/oauth/access_token", null, null),
            createdAt = 20))
        // Adding the same catalog entry again replaces it rather than listing it twice.
        add(store, McpServer(hf.route, url = hf.upstream, oauth = oauth, createdAt = 30))

        val saved = JSONObject(File(context.filesDir, "aether-global/mcp-servers/servers.json").readText()).getJSONObject("mcpServers")
        val hfJson = saved.getJSONObject("huggingface")
        assertEquals("https://huggingface.co/mcp", hfJson.getString("url"))
        assertEquals("client-1", hfJson.getJSONObject("oauth").getString("client_id"))
        assertEquals("read-mcp", hfJson.getJSONObject("oauth").getString("scopes"))
        assertFalse(hfJson.getJSONObject("oauth").has("redirect_uri"))
        assertFalse(saved.getJSONObject("github").has("oauth"))

        val reloaded = ReflectionDao(context).servers.value
        assertEquals(listOf("huggingface", "github"), reloaded.map { it.id })
        assertEquals(oauth, reloaded[0].oauth)
        assertEquals("https://api.githubcopilot.com/mcp", reloaded[1].url)
        assertNull(reloaded[1].oauth)
    }
}
