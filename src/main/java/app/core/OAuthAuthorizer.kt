/*
 * Runs an OAuth authorization-code flow with PKCE for the MCP form and reports the outcome through
 * Compose states. authorize checks the config, requires a loopback redirect URI, builds the
 * authorization URL, then hands the token exchange to PkceExchange on the IO dispatcher. The
 * resulting OAuthResult is mapped onto the loading, success and error states. invoke lets the
 * object serve as a launched coroutine body.
 */
package app.core

import androidx.compose.runtime.MutableState

import android.content.Context
import app.core.OAuthResult.DefaultInstance
import app.core.OAuthResult.FailedResult
import app.core.OAuthResult.SuccessResult
import com.priviren.app.R
import java.net.URI
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OAuthAuthorizer(
    private val context: Context,
    private val clientId: String,
    private val config: McpOAuthConfig,
    private val codeState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val successState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The suspend lambda's constructor, as the MCP form's authorize (CoroutineAction kind 1) launches it. */
    constructor(
        context: Context, clientId: String, config: McpOAuthConfig, codeState: MutableState<Any?>, loadingState: MutableState<Any?>,
        successState: MutableState<Any?>, errorState: MutableState<Any?>, continuation: Continuation<*>?,
    ) : this(context, clientId, config, codeState, loadingState, successState, errorState)

    /** Runs [authorize] as the launched coroutine's body. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { authorize() }
        @Suppress("UNCHECKED_CAST")
        return (body as Function1<Continuation<Unit>, Any?>).invoke(continuation)
    }

    suspend fun authorize() {
        val tokenStore = OAuthTokenStore(context)
        // codeState must hold a String, or the cast throws; its trimmed text is sanitized below
        // into the resource URI.
        val manualCode = (codeState.value as String).trim().toString()
        // Without the required client id and endpoints, nothing is built and the flow ends with a
        // failure message.
        val finalResult: OAuthResult = if (!config.isConfigured) {
            FailedResult("OAuth is not fully configured (client id + endpoints required).")
        } else {
            val redirectUri = config.redirectUri
                ?.trim()
                ?.toString()
                ?.ifEmpty { null } ?: "http://localhost:54546/callback"
            // A URI that fails to parse yields a null host, so it fails the loopback check;
            // lowercasing lets a host such as LOCALHOST pass.
            val redirectHost: String? = runCatching {
                URI(redirectUri).host?.lowercase(Locale.ROOT)
            }.getOrNull()
            if (redirectHost != "localhost" && redirectHost != "127.0.0.1") {
                FailedResult("Redirect URI must be a loopback address, e.g. http://localhost:54546/callback.")
            } else {
                // A URI with no explicit port reports -1, so a localhost callback without a port
                // falls back to 54546.
                val port = runCatching { URI(redirectUri).port } .getOrNull()
                    ?.takeUnless { it <= 0 } ?: 54546
                val resourceUri = OAuthPkce.sanitizeEndpoint(manualCode)
                // A new PKCE pair is created on each call, so each authorization attempt uses its
                // own verifier.
                val pkce = OAuthPkce.createPkce()
                val authUrl = OAuthPkce.buildAuthorizationUrl(
                    config.authorizationEndpoint,
                    config.clientId,
                    redirectUri,
                    pkce,
                    resourceUri,
                    config.scopes,
                )
                // The exchange runs on the IO dispatcher, and its OAuthResult becomes finalResult.
                withContext(
                    Dispatchers.IO,
                    PkceExchange(tokenStore, pkce, clientId, config, redirectUri, resourceUri, port, authUrl, null),
                )
            }
        }
        // Loading is cleared for every outcome, including configuration and redirect failures.
        loadingState.value = false
        when (finalResult) {
            is SuccessResult -> {
                successState.value = true
                // A toast confirms success in addition to setting the success state.
                FormatUtils.showToast(context, R.string.mcp_form_oauth_authorized, context, 0)
            }

            is DefaultInstance -> {}
            is FailedResult -> {
                // The failure message is exposed for display; DefaultInstance leaves both states
                // unchanged.
                errorState.value = finalResult.message
            }
            else -> {}
        }
    }
}
