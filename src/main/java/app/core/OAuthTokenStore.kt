package app.core

import android.content.Context
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * The MCP servers' OAuth tokens (OAuthAuthorizer): the encrypted `mcp_oauth_secrets` preferences
 * of [McpBridge], one entry `tokens::<server>` per server in the shape [McpBridge.hasTokens] reads
 * (access_token, refresh_token, expires_at_ms), with the client and token endpoint that issued them
 * (client_id, token_endpoint), which a refresh needs.
 */
class OAuthTokenStore(@JvmField val context: Context) {
    fun saveTokens(server: String, tokens: OAuthTokens, clientId: String, tokenEndpoint: String) {
        val json = JSONObject()
            .put("access_token", tokens.accessToken)
            .put("refresh_token", tokens.refreshToken ?: "")
            .put("expires_at_ms", tokens.expiresAtMs)
            .put("client_id", clientId)
            .put("token_endpoint", tokenEndpoint)
        McpBridge.INSTANCE.prefs(context).edit().putString("tokens::$server", json.toString()).apply()
    }

    /**
     * The access token stored for [server], or null. One past its expiry is first renewed with the
     * refresh token at its token endpoint (a refresh_token grant, as TokenRefresher sends a
     * connector's) and the new tokens are stored; where no renewal is possible or it fails, the
     * stored token is given as it is (the server then refuses it).
     */
    fun accessToken(server: String): String? {
        val raw = McpBridge.INSTANCE.prefs(context).getString("tokens::$server", null) ?: return null
        val json = runCatching { JSONObject(raw) }.getOrNull() ?: return null
        val access = json.optString("access_token").ifEmpty { return null }
        val expiresAt = json.optLong("expires_at_ms", 0L)
        val refresh = json.optString("refresh_token")
        val clientId = json.optString("client_id")
        val tokenEndpoint = json.optString("token_endpoint")
        if (expiresAt == 0L || expiresAt > System.currentTimeMillis() || refresh.isEmpty() || tokenEndpoint.isEmpty()) return access
        return runCatching {
            val fields = listOf(Pair("grant_type", "refresh_token"), Pair("refresh_token", refresh), Pair("client_id", clientId))
            val tokens = OAuthClient(HttpClientWrapper(OkHttpClient()), false, 2).requestToken(fields, tokenEndpoint, refresh)
            saveTokens(server, tokens, clientId, tokenEndpoint)
            tokens.accessToken
        }.getOrDefault(access)
    }
}
