package app.core

import app.core.ConnectorDefinition as Connector
import app.core.ErrorKind as AuthFailureReason
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.coroutines.cancellation.CancellationException

/**
 * Connector OAuth discovery.
 *
 * When a remote MCP endpoint answers an unauthenticated `initialize` with a
 * 401 that carries `resource_metadata`, this discovers the authorization
 * server metadata, registers a client, persists the client registration for
 * the connector, and returns an authorization URL together with the PKCE
 * state.
 *
 * [handleCallback] finishes with a state check and the token exchange.
 */
public class OAuthDiscovery(
    internal val store: ConnectorCredentialStore,
    private val http: HttpClientWrapper,
) {
    private val metadataClient = OAuthClient(http, false, 0)
    private val registrationClient = OAuthClient(http, false, 1)
    internal val tokenClient = OAuthClient(http, false, 2)

    /**
     * Discovers OAuth from the endpoint's 401 challenge, persists the
     * discovered server metadata and the registered client for this
     * connector, and returns the authorization URL to open. Failures are
     * returned as [AuthStartResult.Failed].
     */
    public suspend fun discover(connector: Connector): AuthStartResult =
        try {
            // Order matters: the metadata URL comes from the 401 challenge, the server is
            // discovered from that URL, and the registration needs the discovered server.
            val resourceMetadataUrl = fetchResourceMetadataUrl(connector.url)
            val server = metadataClient.discoverAuthorizationServer(resourceMetadataUrl)
            val registration = registrationClient.registerClient(server)
            val resource = OAuthPkce.sanitizeEndpoint(connector.url)
            // Scope is null when the server lists no scopes; otherwise the scopes are joined with
            // spaces, so ["read", "write"] becomes "read write".
            val scope = server.scopesSupported.takeIf { it.isNotEmpty() }?.joinToString(" ")
            // The registration is saved before the authorization URL exists so that handleCallback
            // can load it by connector id; nothing removes it if a later step throws.
            store.saveCredentials(
                connectorId = connector.id,
                registration = registration,
                server = server,
                resourceUrl = resource,
                scope = scope,
            )

            // Each discover call makes a new PKCE pair, and its state and verifier are kept only
            // in the returned PendingAuth, which the caller must hold for handleCallback.
            val pkce = OAuthPkce.createPkce()
            val authUrl = AuthUrlBuilder.buildAuthorizationUrl(
                pkce = pkce,
                server = server,
                clientId = registration.clientId,
                resourceUrl = resource,
                scope = scope,
            )
            PendingAuth(
                pkce = pkce,
                authorizationServer = server,
                connectorId = connector.id,
                authorizationUrl = authUrl,
                resourceUrl = resource,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: ParseFailure) {
            // A ParseFailure keeps its own reason; any other exception becomes DISCOVERY_FAILED,
            // and a null message becomes an empty string.
            AuthStartResult.Failed(e.reason, e.message ?: "")
        } catch (e: Exception) {
            AuthStartResult.Failed(AuthFailureReason.DISCOVERY_FAILED, e.message ?: "")
        }

    /**
     * Completes the OAuth callback: verify the state, exchange the code for
     * tokens, and persist them for the connector. Discovery already happened
     * in [discover].
     */
    public suspend fun handleCallback(
        pending: PendingAuth,
        code: String,
        state: String,
    ): Result<OAuthTokens> {
        // The state is checked before any store read or network call, so a mismatched callback
        // never reaches the token endpoint.
        if (state != pending.pkce.state) {
            return Result.failure(
                ParseFailure(AuthFailureReason.STATE_MISMATCH, "state mismatch in the OAuth callback"),
            )
        }
        // The registration comes from the store, not from pending, so a connector with no saved
        // credentials fails here as TOKEN_EXCHANGE_FAILED.
        val registration = store.loadOAuthClient(pending.connectorId)
            ?: return Result.failure(
                ParseFailure(
                    AuthFailureReason.TOKEN_EXCHANGE_FAILED,
                    "no client registration for connector ${pending.connectorId}",
                ),
            )
        // Tokens are stored only after the exchange succeeds; errors from the exchange or the
        // store become a failed Result.
        return runCatching {
            // The resource URL saved with the registration is used first, and the one in pending
            // only when none was saved.
            val tokens = tokenClient.exchangeCode(
                registration.tokenEndpoint,
                code,
                registration.clientId,
                registration.clientSecret,
                pending.pkce.verifier,
                registration.resourceUrl ?: pending.resourceUrl,
            )
            store.updateTokens(pending.connectorId, tokens)
            tokens
        }
    }

    /**
     * Sends an MCP initialize to the endpoint with no Bearer token to obtain
     * the 401 challenge, and pulls the `resource_metadata` URL out of
     * `WWW-Authenticate`. Anything other than a 401 with
     * `resource_metadata` is a failure.
     */
    internal fun fetchResourceMetadataUrl(endpointUrl: String): String {
        // The request carries no Authorization header, so a protected endpoint answers with its
        // 401 challenge.
        val initialize = buildJsonObject {
            put("jsonrpc", "2.0")
            put("id", 1)
            put("method", "initialize")
            put("params", buildJsonObject {
                put("protocolVersion", "2025-06-18")
                put("capabilities", buildJsonObject { })
                put("clientInfo", buildJsonObject {
                    put("name", "PriviRen")
                    put("version", "1.0")
                })
            })
        }.toString()
        val response = http.send(
            OAuthHttpRequest(
                "POST",
                endpointUrl,
                initialize,
                mapOf(
                    "Accept" to "application/json, text/event-stream",
                    "Content-Type" to "application/json",
                ),
            ),
        )
        // Any status other than 401, including success, ends discovery.
        if (response.status != 401) {
            throw ParseFailure(
                AuthFailureReason.DISCOVERY_FAILED,
                "endpoint answered HTTP ${response.status} without asking for authorization",
            )
        }
        // Header names are matched ignoring case because HTTP header names are case-insensitive;
        // the first match wins.
        val header = (response.headers as Map<String, String>).entries
            .firstOrNull { it.key.equals("WWW-Authenticate", ignoreCase = true) }
            ?.value
        // A blank header, no regex match, or an empty first capture group all end in the same
        // DISCOVERY_FAILED error.
        val metadataUrl = header
            ?.takeIf(String::isNotBlank)
            ?.let { AuthUrlBuilder.regex.find(it, 0) }
            ?.groupValues?.get(1)?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: throw ParseFailure(
                AuthFailureReason.DISCOVERY_FAILED,
                "the 401 response has no resource_metadata in WWW-Authenticate",
            )
        return metadataUrl
    }

    /** OAuth pack status: active when the store holds an access token for the connector. */
    public suspend fun resolveStatus(connectorId: String, type: Origin): PackStatus =
        PackStatus(
            connectionState = if (store.loadAccessToken(connectorId, type) != null) {
                // Only the presence of an access token is checked here.
                PackConnectionState.ACTIVE
            } else {
                PackConnectionState.NEEDS_AUTH
            },
            source = PackSource.OAUTH,
        )
}
