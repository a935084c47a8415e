package app.core

import android.content.Context

/**
 * Refreshes the sign-in token of a provider instance signed in with OAuth. [forProvider] gives
 * the refresher of an instance's sign-in store (Anthropic's: ClaudeOAuthProvider), or null when
 * there is none in this build; callers then use the stored token as they do when a refresh fails.
 */
abstract class OAuthRefresher {
    /** The new access token, or null when it could not be refreshed. */
    abstract suspend fun refreshToken(): String?

    companion object {
        @JvmStatic
        fun forProvider(context: Context, provider: ProviderInstance): OAuthRefresher? = when (provider.providerType) {
            ProviderKind.anthropic -> object : OAuthRefresher() {
                override suspend fun refreshToken(): String? =
                    ClaudeOAuthProvider(context, provider.id).refreshAccessToken()
            }
            else -> null
        }
    }
}
