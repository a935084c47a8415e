package app.core

// Types and member names OAuthDiscovery (app/core/OAuthDiscovery.kt) calls. Out of the build with it
// until OAuthClient.java compiles.

/** Outcome of starting a connector's OAuth authorization: a PendingAuth, or Failed. */
sealed class AuthStartResult {
    class Failed(val reason: ErrorKind, val message: String) : AuthStartResult()
}

/**
 * An authorization in progress: the PKCE pair (its state and verifier are needed by the callback),
 * the discovered server, the connector, the URL to open and the resource the tokens are for.
 */
class PendingAuth(
    val pkce: PkceParams,
    val authorizationServer: OAuthAuthorizationServer,
    val connectorId: String,
    val authorizationUrl: String,
    val resourceUrl: String,
) : AuthStartResult()

/** Whether an OAuth connector pack can be used now. */
enum class PackConnectionState {
    ACTIVE,
    NEEDS_AUTH,
}

/** Where a pack's credential comes from. */
enum class PackSource {
    OAUTH,
}

data class PackStatus(val connectionState: PackConnectionState, val source: PackSource)

/** The authorization URL and the WWW-Authenticate parsing of the connector OAuth flow. */
object AuthUrlBuilder {
    /** The resource_metadata parameter of a WWW-Authenticate challenge, quoted or bare. */
    @JvmField
    val regex = Regex("resource_metadata\\s*=\\s*\"?([^\",\\s]*)\"?", RegexOption.IGNORE_CASE)

    /** The authorization endpoint with the PKCE challenge, the loopback redirect, resource and scope. */
    fun buildAuthorizationUrl(
        pkce: PkceParams,
        server: OAuthAuthorizationServer,
        clientId: String,
        resourceUrl: String,
        scope: String?,
    ): String = OAuthPkce.buildAuthorizationUrl(server.authorizationEndpoint, clientId, "http://127.0.0.1:53682/callback", pkce, resourceUrl, scope)
}

/** The OAuth failure kind a ParseFailure carries. */
val ParseFailure.reason: ErrorKind get() = errorKind

/** The HTTP status of a response. */
val OAuthHttpResponse.status: Int get() = statusCode

/** The resource the stored registration was made for. */
val OAuthRegistrationMaterial.resourceUrl: String? get() = resource

/** Registers a client at [server] (OAuthClient.registerClient). */
fun OAuthClient.registerClient(server: OAuthAuthorizationServer): OAuthClientRegistration = OAuthClient.registerClient(this, server)

/** Saves the registration of [connectorId]; a null scope is stored as empty. */
suspend fun ConnectorCredentialStore.saveCredentials(
    connectorId: String,
    registration: OAuthClientRegistration,
    server: OAuthAuthorizationServer,
    resourceUrl: String,
    scope: String?,
) = saveCredentials(connectorId, registration, server, scope.orEmpty(), resourceUrl)
