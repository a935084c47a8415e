package app.core

/**
 * Refreshes an access token using the stored refresh credentials, sending the
 * client secret and resource along when they are present. Missing refresh
 * material or a blank refresh token is reported as AUTH_EXPIRED. On success
 * the new token is persisted via [OAuthCredentialStore.updateTokens].
 */
internal class TokenRefresher(val dependencies: OAuthDiscovery) {

    suspend fun refresh(connectorId: String): OAuthTokens {
        val store = dependencies.store
        val credentials = store.loadRefreshCredentials(connectorId)
            ?: throw ParseFailure(
                ErrorKind.AUTH_EXPIRED,
                "no refresh material for connector $connectorId",
            )

        val tokenClient = dependencies.tokenClient
        val refreshToken = credentials.refreshToken
        // A stored record with a blank refresh token fails the same way as a missing record:
        // AUTH_EXPIRED, before any request is made.
        if (refreshToken.isBlank()) {
            throw ParseFailure(ErrorKind.AUTH_EXPIRED, "no refresh token")
        }
        val form = buildList {
            add("grant_type" to "refresh_token")
            add("refresh_token" to refreshToken)
            add("client_id" to credentials.clientId)
            val clientSecret = credentials.clientSecret
            // Null and empty values are treated alike and omitted from the form, not sent as empty
            // fields.
            if (!clientSecret.isNullOrEmpty()) add("client_secret" to clientSecret)
            val resource = credentials.resource
            if (!resource.isNullOrEmpty()) add("resource" to resource)
        }

        val tokens = tokenClient.requestToken(form, credentials.tokenEndpoint, refreshToken)
        // Tokens are persisted only after requestToken returns. If it throws, the stored tokens
        // stay untouched.
        dependencies.store.updateTokens(connectorId, tokens)
        return tokens
    }
}
