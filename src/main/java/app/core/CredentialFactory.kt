package app.core

import android.content.Context

/**
 * The sign-in store of a provider instance (its callers: the provider export, ProviderActionTask kind 9, reads the
 * manual bearer token from it): an instance signed in with OAuth has one; the only sign-in store in the build is
 * Claude's (ClaudeOAuthProvider), so an Anthropic instance with the oauth credential gets it and any other none.
 */
object CredentialFactory {
    @JvmStatic
    fun forInstance(context: Context, instance: ProviderInstance): CredentialStore? =
        if (instance.credentialType == ProviderType.oauth && instance.providerType == ProviderKind.anthropic) {
            ClaudeOAuthProvider(context, instance.id)
        } else {
            null
        }
}
