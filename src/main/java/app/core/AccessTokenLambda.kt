/*
 * Yields a usable access token from the lease entry's stored JSON, or null when none is usable. A
 * token that is close to expiry starts a refresh on the IO dispatcher. The refresh outcome then
 * picks between the re-read token, the old one or null.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccessTokenLambda(val label: LeaseEntry) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(p1: CoroutineScope): String? {
        val obj = label.readTokenJson() ?: return null
        val token = obj.optString("access_token", "")
        if (token.length == 0) return null
        val expireAt = obj.optLong("expire_at", 0L)
        val now = System.currentTimeMillis()
        // Tokens without expiry or valid for more than five minutes are used as they are
        if (expireAt <= 0L || expireAt - now > 300000L) return token
        val outcome = withContext(Dispatchers.IO, TokenRefreshLambda(label))
        return when (outcome) {
            RefreshResult.REFRESHED -> {
                val refreshed = label.readTokenJson()?.optString("access_token", "")
                if (refreshed.isNullOrEmpty()) null else refreshed
            }
            RefreshResult.FAILED -> null
            // When nothing changed, the old token is kept only until it expires; for example, with
            // 60 s left it is still returned.
            RefreshResult.UNCHANGED -> if (expireAt <= 0L || now < expireAt) token else null
            RefreshResult.ABSENT -> null
        }
    }
}
