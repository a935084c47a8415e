package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import oauth.OAuthStandInServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLDecoder
import java.security.Security

/**
 * Connector OAuth sign-in: the first commit's OAuthDiscovery and OAuthClient against an OAuth stand-in
 * (stubs/oauth): the 401 challenge of the MCP endpoint leads to the resource metadata, the authorization server
 * metadata and a dynamic client registration; after the browser step the callback's code is exchanged with the
 * PKCE verifier, a forged state is refused, the tokens are stored sealed for the connector's origin, and
 * TokenRefresher swaps the refresh token for new tokens.
 */
@RunWith(RobolectricTestRunner::class)
class OAuthSignInTest {
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
    private val server = OAuthStandInServer()

    @Before fun keystore() { if (Security.getProvider(TestKeyStoreProvider.NAME) == null) Security.addProvider(TestKeyStoreProvider()) }

    @After fun close() { server.close(); AppDatabase.INSTANCE = null }

    @Test fun signInExchangesTheCodeAndRefreshes() = runBlocking {
        val uri = URI(server.endpoint())
        val origin = Origin(uri.scheme, uri.host, uri.port)
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO connectors (id, name, route, endpoint_url, auth_mode, status, protocol_version, toolset_hash, tool_count, created_at, updated_at, origin) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",
            arrayOf<Any>("c1", "Docs", "direct", server.endpoint(), "oauth", "needs_auth", "2025-06-18", "h", 0, 1L, 1L, "user"),
        )
        val store = ConnectorCredentialStore(db.connectorCredentialDao(), ConnectorCipher(), { id: String -> if (id == "c1") origin else null })
        val oauth = OAuthDiscovery(store, HttpClientWrapper(OkHttpClient()))
        assertEquals(PackConnectionState.NEEDS_AUTH, oauth.resolveStatus("c1", origin).connectionState)

        val pending = oauth.discover(ConnectorDefinition("c1", "Docs", server.endpoint(), AuthMode.OAUTH, ConnectorRoute.DIRECT)) as PendingAuth
        // The authorization URL goes to the discovered endpoint and asks for the scopes the server lists.
        assertTrue(pending.authorizationUrl.startsWith(server.endpoint().removeSuffix("/mcp") + "/authorize?"))
        assertTrue(URLDecoder.decode(pending.authorizationUrl, "UTF-8").contains("scope=mcp:read mcp:write"))

        // The browser step: the stand-in approves at once and redirects to the loopback callback.
        val browser = URL(pending.authorizationUrl).openConnection() as HttpURLConnection
        browser.instanceFollowRedirects = false
        assertEquals(302, browser.responseCode)
        val callback = URI(browser.getHeaderField("Location"))
        assertEquals("http://127.0.0.1:53682/callback", callback.toString().substringBefore('?'))
        val params = callback.rawQuery.split("&").associate { it.substringBefore('=') to it.substringAfter('=') }

        val forged = oauth.handleCallback(pending, params.getValue("code"), "forged-state")
        assertEquals(ErrorKind.STATE_MISMATCH, (forged.exceptionOrNull() as ParseFailure).errorKind)

        val tokens = oauth.handleCallback(pending, params.getValue("code"), params.getValue("state")).getOrThrow()
        assertTrue(tokens.accessToken in server.accessTokens)
        assertTrue(tokens.expiresAtMs > System.currentTimeMillis())
        assertEquals(tokens.accessToken, store.loadAccessToken("c1", origin)!!.value)
        assertEquals(PackConnectionState.ACTIVE, oauth.resolveStatus("c1", origin).connectionState)

        val refreshed = TokenRefresher(oauth).refresh("c1")
        assertNotEquals(tokens.accessToken, refreshed.accessToken)
        assertTrue(refreshed.accessToken in server.accessTokens)
        assertEquals(refreshed.accessToken, store.loadAccessToken("c1", origin)!!.value)
        assertEquals(refreshed.refreshToken, store.loadRefreshCredentials("c1")!!.refreshToken)
    }
}
