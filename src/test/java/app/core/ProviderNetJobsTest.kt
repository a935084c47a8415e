package app.core

import android.content.Context
import android.net.Uri
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Provider sign-in over the network (net part): OpenRouter's PKCE login through
 * OpenRouterAuth.startLogin. The browser step is Robolectric's started activity, the redirect is a
 * request to the loopback callback server, and the key exchange goes to a small local stand-in of
 * OpenRouter's /api/v1/auth/keys that checks the verifier against the challenge the browser got and
 * derives the key from the code.
 */
@RunWith(RobolectricTestRunner::class)
class ProviderNetJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The code_challenge the stand-in expects a verifier for (the one the browser page received). */
    private val expectedChallenge = AtomicReference<String?>()
    private lateinit var keyServer: HttpServer
    private val originalKeysUrl = OpenRouterAuth.keysUrl

    @Before fun startKeyServer() {
        keyServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        keyServer.createContext("/api/v1/auth/keys") { exchange ->
            val body = JSONObject(exchange.requestBody.bufferedReader().readText())
            val verifier = body.optString("code_verifier")
            val challenge = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
            val (status, reply) = if (body.optString("code_challenge_method") == "S256" && challenge == expectedChallenge.get()) {
                200 to JSONObject().put("key", "sk-or-" + body.optString("code").reversed())
            } else {
                403 to JSONObject().put("error", "code_verifier does not match the code_challenge")
            }
            val bytes = reply.toString().toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        keyServer.start()
        OpenRouterAuth.keysUrl = "http://127.0.0.1:${keyServer.address.port}/api/v1/auth/keys"
    }

    @After fun stopKeyServer() {
        OpenRouterAuth.keysUrl = originalKeysUrl
        keyServer.stop(0)
    }

    private fun storedKey(instance: String): String? =
        app.getSharedPreferences("provider_keys", Context.MODE_PRIVATE).getString(instance, null)

    /**
     * Starts the login, waits for the browser page, lets [challengeSeen] decide which challenge the
     * stand-in accepts, then answers the redirect with [code]; returns the login's key or failure.
     */
    private fun signIn(instance: String, code: String, challengeSeen: (String) -> String): Pair<Uri, Result<String>> {
        val settings = SettingsStore(app)
        val executor = Executors.newSingleThreadExecutor()
        try {
            val login = executor.submit<Result<String>> { runCatching { runBlocking { OpenRouterAuth.startLogin(app, instance, settings) } } }
            var intent: android.content.Intent? = null
            for (attempt in 1..100) {
                intent = shadowOf(app).nextStartedActivity
                if (intent != null) break
                Thread.sleep(50)
            }
            assertNotNull("the browser was not opened", intent)
            val page = Uri.parse(intent!!.dataString)
            expectedChallenge.set(challengeSeen(page.getQueryParameter("code_challenge")!!))
            val callback = page.getQueryParameter("callback_url")!!
            val answer = (URL("$callback?code=$code").openConnection() as HttpURLConnection).inputStream.bufferedReader().readText()
            assertTrue(answer.isNotEmpty())
            return page to login.get(20, TimeUnit.SECONDS)
        } finally {
            executor.shutdownNow()
        }
    }

    @Test fun openRouterLoginTradesTheCodeForAKeyAndStoresIt() {
        val (page, result) = signIn("openrouter-net-test", "code-123") { it }

        assertEquals("openrouter.ai", page.host)
        assertEquals("/auth", page.path)
        assertEquals("S256", page.getQueryParameter("code_challenge_method"))
        // The challenge is the unpadded base64url SHA-256 digest: 43 characters.
        assertEquals(43, page.getQueryParameter("code_challenge")!!.length)
        assertTrue(page.getQueryParameter("callback_url")!!.matches(Regex("http://localhost:300[0-2]/callback")))
        assertEquals("sk-or-321-edoc", result.getOrThrow())
        assertEquals("sk-or-321-edoc", storedKey("openrouter-net-test"))
        assertNull("the callback session is cleared after the login", OpenRouterAuth.activeSession)
    }

    @Test fun refusedKeyExchangeFailsTheLoginAndStoresNothing() {
        // The stand-in expects another challenge, so the verifier the app sends does not match.
        val (_, result) = signIn("openrouter-net-refused", "code-456") { "not-$it" }

        val failure = result.exceptionOrNull()
        assertNotNull(failure)
        assertTrue(failure!!.message, failure.message!!.contains("HTTP 403"))
        assertNull(storedKey("openrouter-net-refused"))
    }
}
