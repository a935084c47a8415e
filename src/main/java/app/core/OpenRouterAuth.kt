package app.core

import android.content.Context
import android.util.Base64
import android.util.Log
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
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
        activeSession?.stopServer()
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
        settings.saveApiKey(instance, token)
        Log.i(TAG, "=== OpenRouter OAuth login complete (instance: $instance) ===")
        return token
    }
}
