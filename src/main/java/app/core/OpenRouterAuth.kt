package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.util.Log
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * OAuth login for OpenRouter using PKCE (S256).
 *
 * Generates a code_verifier / code_challenge pair, completes the browser login
 * on the IO dispatcher and stores the resulting API key.
 */
object OpenRouterAuth {

    private const val TAG = "OpenRouterOAuth"
    val retryableStatusCodes = listOf(3001, 3002)
    val httpClient: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(15L, TimeUnit.SECONDS)
        builder.readTimeout(15L, TimeUnit.SECONDS)
        builder.connectionPool(CacheConfigs.CACHE_TTL)
        builder.dispatcher(CacheConfigs.cache)
        httpClient = builder.build()
    }

    // Active session stored so the callback activity can resolve it.
    var activeSession: OAuthCallbackServer? = null

    @JvmStatic
    fun base64UrlEncode(bytes: ByteArray): String {
        // Converting standard Base64 to base64url: '+' becomes '-', '/' becomes '_', and '='
        // padding is removed, since PKCE expects unpadded base64url.
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
            .replace('+', '-')
            .replace('/', '_')
            .replace("=", "")
    }

    /**
     * Starts the OpenRouter OAuth flow.
     *
     * @throws NoSuchAlgorithmException if SHA-256 is unavailable.
     */
    @Throws(NoSuchAlgorithmException::class)
    suspend fun startLogin(
        context: Context,
        instance: String,
        settings: SettingsStore
    ): String {
        Log.i(TAG, "=== OpenRouter OAuth login started (instance: $instance) ===")

        // Clean up any previous session
        activeSession?.stop()
        // The previous session is cleared before a new verifier exists, so the callback activity
        // cannot resolve a stopped server.
        activeSession = null

        // Generate PKCE verifier + challenge
        val codeVerifier = run {
            // 96 is divisible by 3, so the encoding has no padding. 128 characters is the longest
            // verifier PKCE allows.
            val random = ByteArray(96) // 96 bytes for 128-char Base64Url string
            SecureRandom().nextBytes(random)
            base64UrlEncode(random)
        }
        val codeChallenge = run {
            val digest = MessageDigest.getInstance("SHA-256")
                .digest(codeVerifier.toByteArray(Charsets.UTF_8))
            // The 32-byte SHA-256 digest encodes to 44 characters with one '='. After stripping,
            // the challenge is always 43 characters.
            base64UrlEncode(digest)
        }

        Log.d(TAG, "PKCE verifier (${codeVerifier.length} chars)")
        // Only the verifier's length is logged, never its value. The challenge is already sent to
        // the browser.
        Log.d(TAG, "PKCE challenge (${codeChallenge.length} chars): $codeChallenge")
        Log.i(TAG, "PKCE generated — verifier length: ${codeVerifier.length}")

        // Browser login and code exchange run on the IO dispatcher
        val token = withContext(Dispatchers.IO) {
            // If this throws, saveApiKey is skipped and the instance's stored key stays as it was.
            completeBrowserLogin(codeVerifier, codeChallenge, context)
        }

        // Store the API key
        settings.updateApiKey(instance, token)
        Log.i(TAG, "=== OpenRouter OAuth login complete (instance: $instance) ===")
        return token
    }

    /** OpenRouter's PKCE authorization page. */
    private const val AUTH_URL = "https://openrouter.ai/auth"

    /** The endpoint that trades an authorization code for an API key. */
    @JvmField
    var keysUrl = "https://openrouter.ai/api/v1/auth/keys"

    /** The loopback port of the callback; the ports in [retryableStatusCodes] are tried when it is taken. */
    private const val CALLBACK_PORT = 3000

    /**
     * Opens OpenRouter's authorization page with the S256 [codeChallenge], waits up to five minutes
     * for its redirect to the loopback server ([activeSession] while it runs) and trades the code,
     * with [codeVerifier], for an API key. Blocking.
     */
    private fun completeBrowserLogin(codeVerifier: String, codeChallenge: String, context: Context): String {
        val received = CountDownLatch(1)
        var code: String? = null
        val server = OAuthCallbackServer(CALLBACK_PORT, { c: Any?, _: Any? ->
            code = c as String?
            received.countDown()
            Unit
        }, retryableStatusCodes)
        server.onCancel = Thunk { received.countDown(); Unit }
        activeSession = server
        server.start()
        try {
            // The callback URL names the port the server thread managed to bind.
            for (attempt in 0 until 40) {
                if (server.serverSocket != null) break
                Thread.sleep(50L)
            }
            val callbackUrl = "http://localhost:${server.currentPort}/callback"
            val authUrl = "$AUTH_URL?callback_url=${Uri.encode(callbackUrl)}" +
                "&code_challenge=$codeChallenge&code_challenge_method=S256"
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(authUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            if (!received.await(5L, TimeUnit.MINUTES)) throw IllegalStateException("OpenRouter login timed out")
        } finally {
            server.stop()
            activeSession = null
        }
        val authCode = code ?: throw IllegalStateException("OpenRouter login cancelled")
        val body = JSONObject()
            .put("code", authCode)
            .put("code_verifier", codeVerifier)
            .put("code_challenge_method", "S256")
        val request = Request.Builder().url(keysUrl)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        val (status, text) = httpClient.newCall(request).execute().use { it.code to (it.body?.string() ?: "") }
        if (status !in 200..299) throw IllegalStateException("OpenRouter key exchange failed: HTTP $status")
        val key = JSONObject(text).optString("key", "")
        if (key.isEmpty()) throw IllegalStateException("OpenRouter key exchange returned no key")
        Log.i(TAG, "OpenRouter API key received")
        return key
    }
}
