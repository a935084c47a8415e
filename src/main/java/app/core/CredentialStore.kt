package app.core

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Base64
import android.util.Log
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * The sign-in store of one provider instance signed in with OAuth (ClaudeOAuthProvider and the
 * other sign-in providers extend it): its values (PKCE verifier, state, tokens, a manual bearer
 * token) in the encrypted preferences file "provider_oauth_<instanceId>", the browser login through
 * the loopback OAuthCallbackServer on [port] and [callbackPath], and the token requests to
 * [tokenUrl]. The tokens are kept as JSON under "tokens" (access_token, refresh_token and
 * expire_at in epoch ms, as RefreshXaiTokenCoroutine keeps them).
 */
abstract class CredentialStore(context: Context, @JvmField val instanceId: String) {
    abstract val tokenUrl: String
    abstract val clientId: String
    abstract val clientSecret: String?
    abstract val port: Int
    abstract val callbackPath: String

    /** The state sent with the running login; the callback must bring it back. */
    var oauthState: String? = null

    private val prefs: SharedPreferences by lazy { openEncryptedPrefs(context.applicationContext, "provider_oauth_$instanceId") }

    abstract suspend fun isLoggedIn(): Boolean

    /** A fresh access token from the stored refresh token, or null when there is none. */
    abstract suspend fun refreshAccessToken(): String?

    fun getString(key: String): String? = prefs.getString(key, null)

    fun put(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun saveValue(key: String, value: String) = put(key, value)

    /** A stored value under the name the provider export reads it by. */
    fun readValue(key: String): String? = getString(key)

    /** The stored tokens (access, refresh, expire_at), or null. */
    fun tokenJson(): JSONObject? = readTokens()

    fun getRedirectUri(): String = "http://localhost:$port$callbackPath"

    /** A PKCE pair (verifier, S256 challenge); the verifier is [byteCount] random bytes, base64url. */
    fun generatePkce(byteCount: Int): Pair<String, String> {
        val verifier = base64Url(ByteArray(byteCount).also { SecureRandom().nextBytes(it) })
        val challenge = base64Url(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.UTF_8)))
        return verifier to challenge
    }

    fun generateState(): String = base64Url(ByteArray(32).also { SecureRandom().nextBytes(it) })

    /**
     * SUCCESS when a stored access token is valid for more than five minutes, or the refresh
     * token gives a new one; blocking (network), so callers run it on the IO dispatcher.
     */
    fun hasValidToken(): TokenCheckResult {
        val tokens = readTokens() ?: return TokenCheckResult.NO_TOKEN
        if (tokens.optString("access_token", "").isEmpty()) return TokenCheckResult.NO_TOKEN
        val expireAt = tokens.optLong("expire_at", 0L)
        if (expireAt <= 0L || expireAt - System.currentTimeMillis() > 300_000L) return TokenCheckResult.SUCCESS
        return if (refreshToken() != null) TokenCheckResult.SUCCESS else TokenCheckResult.EXPIRED
    }

    /** Trades the stored refresh token for new tokens and stores them; null on any failure. */
    fun refreshToken(): String? {
        val refresh = readTokens()?.optString("refresh_token", "").orEmpty()
        if (refresh.isEmpty()) return null
        val form = FormBody.Builder()
            .add("grant_type", "refresh_token")
            .add("refresh_token", refresh)
            .add("client_id", clientId)
        clientSecret?.let { form.add("client_secret", it) }
        return try {
            requestTokens(form.build(), refresh)
        } catch (e: Exception) {
            Log.w(TAG, "token refresh failed for $instanceId: ${e.message}")
            null
        }
    }

    /**
     * Opens [authUrl] in the browser, waits up to five minutes for the redirect to the loopback
     * server, checks its state against [oauthState] and trades the code (with the stored PKCE
     * verifier) for tokens. Returns the access token; blocking.
     */
    fun doOAuthFlow(context: Context, authUrl: String): String {
        val (code, returnedState) = awaitBrowserRedirect(context, port, authUrl)
            ?: throw IllegalStateException("OAuth login timed out")
        val authCode = code ?: throw IllegalStateException("OAuth login cancelled")
        // A mismatch means a forged or stale callback: the code is not exchanged.
        val expected = oauthState
        if (!expected.isNullOrEmpty() && returnedState != expected) {
            throw IllegalStateException("OAuth state mismatch, refusing to exchange the code")
        }
        return exchangeCode(authCode)
    }

    /** Trades an authorization code for tokens with the stored PKCE verifier; returns the access token. */
    fun exchangeCode(code: String): String {
        val form = FormBody.Builder()
            .add("grant_type", "authorization_code")
            .add("code", code)
            .add("redirect_uri", getRedirectUri())
            .add("client_id", clientId)
        getString("verifier")?.let { form.add("code_verifier", it) }
        clientSecret?.let { form.add("client_secret", it) }
        return requestTokens(form.build(), null)
    }

    private fun requestTokens(body: FormBody, previousRefresh: String?): String {
        val request = Request.Builder().url(tokenUrl).post(body).header("Accept", "application/json").build()
        val (status, text) = httpClient.newCall(request).execute().use { it.code to (it.body?.string() ?: "") }
        if (status !in 200..299) throw ProviderException("token endpoint HTTP $status: ${text.take(200)}")
        val json = JSONObject(text)
        val access = json.optString("access_token", "")
        if (access.isEmpty()) throw ProviderException("token response has no access_token")
        // Keeps the old refresh token when the response omits one, so later refreshes still work.
        if (!json.has("refresh_token") && previousRefresh != null) json.put("refresh_token", previousRefresh)
        val expiresIn = json.optLong("expires_in", 0L)
        if (expiresIn > 0) json.put("expire_at", System.currentTimeMillis() + expiresIn * 1000)
        put("tokens", json.toString())
        return access
    }

    private fun readTokens(): JSONObject? = getString("tokens")?.let { runCatching { JSONObject(it) }.getOrNull() }

    companion object {
        private const val TAG = "CredentialStore"

        @JvmField
        val httpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build()

        private fun base64Url(bytes: ByteArray): String =
            Base64.encodeToString(bytes, Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE)
    }
}

/**
 * Opens [authUrl] in the browser and waits up to five minutes (as long as the loopback
 * OAuthCallbackServer on [port] waits) for its redirect; returns the redirect's code and state
 * (the code null when the user cancelled), or null when the wait ran out. Blocking.
 */
internal fun awaitBrowserRedirect(context: Context, port: Int, authUrl: String): Pair<String?, String?>? {
    val received = CountDownLatch(1)
    var code: String? = null
    var returnedState: String? = null
    val server = OAuthCallbackServer(port, { c: Any?, s: Any? ->
        code = c as String?
        returnedState = s as String?
        received.countDown()
        Unit
    })
    server.onCancel = Thunk { received.countDown(); Unit }
    server.start()
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(authUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        if (!received.await(5, TimeUnit.MINUTES)) return null
    } finally {
        server.stop()
    }
    return Pair(code, returnedState)
}
