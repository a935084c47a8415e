package app.core

import app.core.OAuthResult.DefaultInstance
import app.core.OAuthResult.FailedResult
import app.core.OAuthResult.SuccessResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * The browser step and code exchange of an MCP server's OAuth authorization, run by
 * OAuthAuthorizer on the IO dispatcher: listens for the redirect on the loopback [port], opens
 * [authUrl] in the browser, and trades the returned code with the PKCE verifier at the config's
 * token endpoint (with the same [redirectUri] and [resource]); the tokens are stored for
 * [serverName] (OAuthAuthorizer passes the form's server name). A callback whose state is not the
 * one sent is refused; a browser step that ends without a code is no failure ([DefaultInstance]).
 * [completion] is the slot the compiled lambda's continuation took; OAuthAuthorizer passes null.
 */
class PkceExchange(
    private val tokenStore: OAuthTokenStore,
    private val pkce: PkceParams,
    private val serverName: String,
    private val config: McpOAuthConfig,
    private val redirectUri: String,
    private val resource: String?,
    private val port: Int,
    private val authUrl: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> OAuthResult {
    override suspend fun invoke(scope: CoroutineScope): OAuthResult {
        // The callback server gives up after 300 s; the wait here is as long.
        val (code, returnedState) = awaitBrowserRedirect(tokenStore.context, port, authUrl) ?: Pair(null, null)
        val authCode = code ?: return DefaultInstance
        if (returnedState != pkce.state) {
            return FailedResult("OAuth state mismatch; the code was not exchanged.")
        }
        return try {
            val fields = listOf(
                Pair("grant_type", "authorization_code"),
                Pair("code", authCode),
                Pair("redirect_uri", redirectUri),
                Pair("client_id", config.clientId),
                Pair("code_verifier", pkce.verifier),
                Pair("resource", resource ?: ""),
            )
            val tokens = OAuthClient(HttpClientWrapper(OkHttpClient()), false, 2).requestToken(fields, config.tokenEndpoint, null)
            tokenStore.saveTokens(serverName, tokens, config.clientId, config.tokenEndpoint)
            SuccessResult
        } catch (e: Exception) {
            FailedResult(e.message ?: e.javaClass.simpleName)
        }
    }
}
