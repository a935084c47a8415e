/*
 * Runs the sign-in flow that matches a provider's type and records the outcome in Compose state.
 * Each flow receives the same context, provider id and settings store. A non-null result counts as
 * success, and any unlisted type yields null. Failures are only logged, and the finally block
 * resets the loading and signed-in flags whatever happens.
 */
package app.core

import androidx.compose.runtime.MutableState

import android.content.Context

suspend fun runProviderSignIn(
    provider: ProviderInstance,
    context: Context,
    authConfig: SettingsStore,
    loadingState: MutableState<Any?>,
    errorState: MutableState<Any?>,
    signedInState: MutableState<Any?>,
) {
    val providerId = provider.id
    try {
        var token: String? =
            when (provider.providerType) {
                ProviderType.CLAUDE ->
                    ClaudeOAuthProvider.companion.fetchAndStore(
                        context,
                        providerId,
                        authConfig,
                    )
                ProviderType.XAI_GROK ->
                    CredentialFactory2.generateSecret(
                        context,
                        providerId,
                        authConfig,
                    )
                ProviderType.OPENROUTER ->
                    OpenRouterAuth.startLogin(
                        context,
                        providerId,
                        authConfig,
                    )
                // provider type at ordinal 4
                ProviderType.values()[4] ->
                    OAuthSignIn.signIn(
                        context,
                        providerId,
                        authConfig,
                    )
                // Loading is cleared both through the callback passed to the factory and again
                // once it returns.
                ProviderType.OPENAI_CODEX ->
                    CredentialRegistry.factory.create(
                        context,
                        providerId,
                        authConfig,
                    ) { loadingState.value = null }.also { loadingState.value = null }
                else -> null
            }
        if (token != null) {
            // A label stored for this provider takes precedence over the returned value, and the
            // chosen string is written to errorState.
            token = authConfig.resolveLabel(providerId) ?: token
            errorState.value = token
            DebugLog.d(
                "ProviderDetail",
                "OAuth signed in for $providerId",
            )
        }
    } catch (e: Exception) {
        // Exceptions are swallowed here, so callers see no failure beyond the reset state.
        DebugLog.i(
            "ProviderDetail",
            "OAuth sign-in failed for $providerId: ${e.message}",
        )
    } finally {
        signedInState.value = false
        loadingState.value = null
    }
}
