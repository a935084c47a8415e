/*
 * Runs a PKCE authorization-code login for one instance on top of CredentialStore, which takes its
 * token endpoint, client settings, callback port and path from the overrides here. login stops any
 * earlier callback flow and stores a fresh verifier and state. It then builds the authorize URL
 * with an S256 challenge and hands it to doOAuthFlow on the IO dispatcher. isLoggedIn and
 * refreshAccessToken only move the inherited token check and refresh onto IO.
 */
package app.core

import android.content.Context
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

class ClaudeOAuthProvider(context: Context, instanceId: String) :
    CredentialStore(context, instanceId) {

    private val authorizeUrl = "https://claude.ai/oauth/authorize"
    override val tokenUrl = "https://console.anthropic.com/v1/oauth/token"
    override val clientId = "YOUR_CLIENT_ID"
    override val clientSecret: String? = null
    override val port = 54545
    override val callbackPath = "/callback"
    private val scopes = "org:create_api_key user:profile user:inference"

    override suspend fun isLoggedIn(): Boolean =
        withContext(Dispatchers.IO) { hasValidToken() } == TokenCheckResult.SUCCESS

    override suspend fun refreshAccessToken(): String? =
        withContext(Dispatchers.IO) { refreshToken() }

    suspend fun login(context: Context): String {
        Log.i("ClaudeOAuth", "=== Anthropic OAuth login started (instance: $instanceId) ===")

        // currentFlow lives in the companion object, so it is shared by every provider instance
        // and a new login stops whichever flow was last stored there.
        currentFlow?.stop()
        currentFlow = null

        // Only the challenge goes into the URL; the verifier itself is kept in the store under
        // "verifier".
        val (verifier, challenge) = generatePkce(96)
        saveValue("verifier", verifier)
        val s = generateState()
        saveValue("state", s)
        // The state is both persisted and held in oauthState, and the URL below reads it from
        // oauthState.
        oauthState = s

        val authUrl = "$authorizeUrl?" + listOf(
            "client_id=$clientId",
            "redirect_uri=${Uri.encode(getRedirectUri())}",
            "response_type=code",
            "scope=${Uri.encode(scopes)}",
            "state=$oauthState",
            "code_challenge=$challenge",
            "code_challenge_method=S256"
        ).joinToString("&")

        val result = withContext(Dispatchers.IO) { doOAuthFlow(context, authUrl) }
        Log.i("ClaudeOAuth", "=== Anthropic OAuth login complete (instance: $instanceId) ===")
        return result
    }

    companion object {
        private var currentFlow: OAuthCallbackServer? = null
        val instances = ConcurrentHashMap<String, ClaudeOAuthProvider>()
    }
}
