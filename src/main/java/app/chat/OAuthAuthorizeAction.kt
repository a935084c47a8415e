/*
 * Runs an OAuth authorization-code flow with PKCE and reports the outcome through Compose state
 * and a toast. run passes the trimmed input field to authorize and then sets success or error
 * state according to the result type. authorize checks the config and the loopback redirect,
 * derives an optional resource URL from the field, builds the code challenge and the authorization
 * URL, and hands them to OAuthExchangeBlock on the IO dispatcher.
 */
package app.chat

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.priviren.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URI
import java.security.MessageDigest
import java.util.Base64
import java.util.Locale

internal class OAuthAuthorizeAction(
    private val context: Context,
    private val inputText: String,
    private val config: OAuthConfig,
    private val inputState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val successState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
) {
    suspend fun run() {
        val store = OAuthStore(context)
        val status = authorize(store, inputState.value.trim())
        // Loading is cleared for every outcome. A pending result leaves success and error state
        // unchanged.
        loadingState.value = false
        when (status) {
            is OAuthSuccess -> {
                successState.value = true
                Toast.makeText(
                    context,
                    context.getString(R.string.mcp_form_oauth_authorized),
                    Toast.LENGTH_SHORT
                ).show()
            }
            is OAuthPending -> {
                // Nothing to update.
            }
            is OAuthFailure -> {
                errorState.value = status.message
            }
        }
    }

    private suspend fun authorize(store: OAuthStore, mcpHostPath: String): OAuthResult {
        if (!config.isComplete) {
            return OAuthFailure("OAuth is not fully configured (client id + endpoints required).")
        }
        // A null or blank redirectUri falls back to the default loopback callback.
        val loopback = config.redirectUri?.trim()?.takeIf { it.isNotEmpty() }
            ?: "http://localhost:54546/callback"
        val uri = try {
            URI(loopback)
        } catch (_: Throwable) {
            null
        }
        val host = uri?.host?.lowercase(Locale.ROOT)
        // An unparseable URI gives a null host and fails here. So does a URI with no host, such as
        // "localhost:54546", which parses with "localhost" as its scheme.
        if (host != "localhost" && host != "127.0.0.1") {
            return OAuthFailure("Redirect URI must be a loopback address, e.g. http://localhost:54546/callback.")
        }
        val callbackPort = try {
            URI(loopback).port.takeIf { it > 0 } ?: 54546
        } catch (_: Throwable) {
            54546
        }
        val fromField = mcpHostPath.trim().takeIf { it.isNotEmpty() }
        val resourceUrl = fromField?.let { raw ->
            val withoutFragment = raw.substringBefore('#')
            withoutFragment.trimEnd('/').takeIf { it.isNotEmpty() }
        }?.takeIf { candidate ->
            val parsed = try {
                URI(candidate)
            } catch (_: Throwable) {
                null
            }
            !parsed?.scheme.isNullOrEmpty() && !parsed?.host.isNullOrEmpty()
        }

        val pkce = run {
            val verifier = PkceUtils.randomString(64)
            val md = MessageDigest.getInstance("SHA-256")
            val digest = md.digest(verifier.toByteArray(Charsets.UTF_8))
            // The challenge is the verifier's SHA-256 digest in unpadded base64url form, so the
            // 32-byte digest always yields 43 characters.
            val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
            val state = PkceUtils.randomString(24)
            PkceChallenge(verifier, challenge, state)
        }
        val authorizationEndpoint = config.authorizationEndpoint
        // The parameters keep a fixed order. resource is added only when a valid resourceUrl was
        // derived, and scope only when it is non-blank, after trimming.
        val params = buildList {
            add("response_type" to "code")
            add("client_id" to config.clientId)
            add("redirect_uri" to loopback)
            add("state" to pkce.state)
            add("code_challenge" to pkce.challenge)
            add("code_challenge_method" to "S256")
            add("access_type" to "offline")
            add("prompt" to "consent")
            if (!resourceUrl.isNullOrEmpty()) {
                add("resource" to resourceUrl)
            }
            config.scope?.takeIf { it.isNotBlank() }?.let { scope ->
                add("scope" to scope.trim())
            }
        }
        // Uri.encode percent-encodes every key and value, so reserved characters in the redirect
        // or scope cannot split the query.
        val query = params.joinToString("&") { (key, value) ->
            "${Uri.encode(key)}=${Uri.encode(value)}"
        }
        // When the endpoint already has a query string, the parameters are appended after '&'
        // instead of '?'.
        val url = authorizationEndpoint +
            (if (authorizationEndpoint.contains('?')) "&" else "?") +
            query

        // The exchange runs on Dispatchers.IO, and its result is the one run acts on.
        return withContext(Dispatchers.IO) {
            OAuthExchangeBlock(
                store = store,
                pkce = pkce,
                mcpHostPath = inputText,
                config = config,
                loopbackRedirect = loopback,
                resourceUrl = resourceUrl,
                callbackPort = callbackPort,
                authUrl = url,
            ).run()
        }
    }
}
