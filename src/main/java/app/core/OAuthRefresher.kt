package app.core

import android.content.Context

/**
 * Refreshes the sign-in token of a provider instance signed in with OAuth. [forProvider] gives
 * the refresher of an instance's sign-in store, or null when there is none; the sign-in stores
 * (CredentialStore and its providers) are not in this build yet, so there is none, and callers
 * use the stored token as they do when a refresh fails.
 */
abstract class OAuthRefresher {
    /** The new access token, or null when it could not be refreshed. */
    abstract suspend fun refreshToken(): String?

    companion object {
        @JvmStatic
        fun forProvider(context: Context, provider: ProviderInstance): OAuthRefresher? = null
    }
}
