package app.core

import android.content.Context
import org.json.JSONObject

/**
 * The MCP servers' OAuth tokens (OAuthAuthorizer): the encrypted `mcp_oauth_secrets` preferences
 * of [McpBridge], one entry `tokens::<server>` per server in the shape [McpBridge.hasTokens] reads
 * (access_token, refresh_token, expires_at_ms).
 */
class OAuthTokenStore(@JvmField val context: Context) {
    fun saveTokens(server: String, tokens: OAuthTokens) {
        val json = JSONObject()
            .put("access_token", tokens.accessToken)
            .put("refresh_token", tokens.refreshToken ?: "")
            .put("expires_at_ms", tokens.expiresAtMs)
        McpBridge.INSTANCE.prefs(context).edit().putString("tokens::$server", json.toString()).apply()
    }
}
