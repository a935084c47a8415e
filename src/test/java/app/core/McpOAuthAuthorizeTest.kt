package app.core

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import oauth.OAuthStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.security.Security

/**
 * Authorizing an MCP server with OAuth from its form: the first commit's OAuthAuthorizer
 * opens the browser on a PKCE authorization URL that names the server's endpoint as the resource,
 * takes the redirect on the form's loopback redirect URI, trades the code at the token endpoint of
 * the OAuth stand-in (stubs/oauth, which checks the verifier and redirect URI), stores the tokens
 * for the server and marks the form authorized.
 */
@RunWith(RobolectricTestRunner::class)
class McpOAuthAuthorizeTest {
    private val server = OAuthStandInServer()

    @Before fun keystore() {
        if (Security.getProvider(TestKeyStoreProvider.NAME) == null) Security.addProvider(TestKeyStoreProvider())
        McpBridge.cachedPrefs = null
    }

    @After fun close() { server.close() }

    @Test fun authorizeStoresTheServersTokens() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val base = server.endpoint().removeSuffix("/mcp")
        // The client id the user enters in the form, registered beforehand at the authorization server.
        val register = URL("$base/register").openConnection() as HttpURLConnection
        register.requestMethod = "POST"
        register.doOutput = true
        register.outputStream.use { it.write("{\"token_endpoint_auth_method\":\"none\"}".toByteArray()) }
        val clientId = register.inputStream.bufferedReader().readText().substringAfter("\"client_id\":\"").substringBefore('"')
        val port = ServerSocket(0).use { it.localPort }
        val config = McpOAuthConfig("oauth", clientId, "$base/authorize", "$base/token", "mcp:read", "http://localhost:$port/callback")
        val transport = mutableStateOf<Any?>(server.endpoint())
        val loading = mutableStateOf<Any?>(true)
        val authorized = mutableStateOf<Any?>(false)
        val error = mutableStateOf<Any?>(null)
        val job = launch { OAuthAuthorizer(app, "Docs MCP", config, transport, loading, authorized, error).authorize() }

        var intent: android.content.Intent? = null
        for (attempt in 1..100) {
            intent = shadowOf(app).nextStartedActivity
            if (intent != null) break
            delay(50)
        }
        assertNotNull("the browser was not opened", intent)
        val authUrl = Uri.parse(intent!!.dataString)
        assertEquals(server.endpoint(), authUrl.getQueryParameter("resource"))
        // The browser step: the stand-in approves at once and redirects to the form's loopback URI.
        val browser = URL(intent.dataString).openConnection() as HttpURLConnection
        browser.instanceFollowRedirects = false
        val location = browser.getHeaderField("Location")
        assertTrue(location, location.startsWith("http://localhost:$port/callback?code="))
        (URL(location).openConnection() as HttpURLConnection).inputStream.use { it.readBytes() }
        job.join()

        assertNull(error.value)
        assertEquals(true, authorized.value)
        assertEquals(false, loading.value)
        assertTrue(McpBridge.INSTANCE.hasTokens(app, "Docs MCP"))
        assertFalse(McpBridge.INSTANCE.hasTokens(app, "Other MCP"))
    }
}
