/*
 * Reads the JSON token blob stored under "tokens" and posts a refresh_token grant as a form body
 * to the URL from resolveTokenUrl. On a 2xx reply it writes the returned JSON back under the same
 * key. A missing blob or refresh token, a 403, any other non-2xx code or a caught exception
 * returns false and leaves the stored blob unchanged.
 */
package app.core

import android.util.Log
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

// Refreshes the stored xAI OAuth tokens with the saved refresh token; returns true on success.
class RefreshXaiTokenCoroutine(private val tokenStore: XaiAuthManager) {
    // ── Refresh ────────────────────────────────────────────────────────────

    suspend operator fun invoke(): Boolean {
        val raw = tokenStore.readValue("tokens")
        if (raw.isNullOrEmpty()) return false
        // This parse sits outside the try, so a malformed stored blob makes JSONObject throw to
        // the caller instead of returning false.
        val refreshToken = JSONObject(raw).optString("refresh_token", "")
        if (refreshToken.isEmpty()) return false

        return try {
            val tokenUrl = tokenStore.resolveTokenUrl()
            val data = listOf(
                "grant_type"     to "refresh_token",
                "refresh_token"  to refreshToken,
                "client_id"      to tokenStore.clientId
            ).joinToString("&") { (k, v) -> "$k=$v" }
            val req = Request.Builder()
                .url(tokenUrl)
                .method("POST", data.toRequestBody("application/x-www-form-urlencoded".toMediaType()))
                .build()
            val response = CredentialStore.httpClient.newCall(req).execute()
            val code = response.code
            val body = response.use { it.body?.string() ?: "" }
            response.close()
            if (code == 403) {
                android.util.Log.w("XAIOAuth", "xAI refresh returned 403 — preserving token (subscription tier issue)")
                return false
            }
            if (code !in 200..299) {
                android.util.Log.e("XAIOAuth", "xAI refresh failed: $code")
                return false
            }
            val json = JSONObject(body)
            // Keeps the old refresh token when the reply omits one, so the next refresh still has
            // a token to send.
            if (!json.has("refresh_token")) json.put("refresh_token", refreshToken)
            val expiresIn = json.optLong("expires_in", 0)
            // expires_in is scaled by 1000 and added to the current epoch milliseconds, so 3600
            // becomes now + 3,600,000. A missing or zero value writes no expire_at.
            if (expiresIn > 0) json.put("expire_at", expiresIn * 1000 + System.currentTimeMillis())
            tokenStore.writeValue("tokens", json.toString())
            true
        } catch (e: Exception) {
            android.util.Log.e("XAIOAuth", "xAI refresh error", e)
            false
        }
    }
}
