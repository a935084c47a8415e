/*
 * Stores OAuth credentials per connector in rows read and written through the dao, encrypting the
 * access token, refresh token and client secret with the cipher, keyed by connector id and a field
 * label. saveCredentials creates or updates the registration row and keeps any tokens already
 * stored. updateTokens throws unless a row already exists, such as one written by saveCredentials.
 * The load methods return null instead of throwing when the row is missing, is not in oauth mode,
 * lacks a required field or fails to decrypt.
 */
package app.core

import com.priviren.app.data.db.ConnectorCredentialEntity
import app.core.ParseFailure as OAuthException
import app.core.ErrorKind as OAuthErrorCode

/**
 * Reads, persists and refreshes OAuth credential rows by connector id.
 *
 * @property dao Row access.
 * @property cipher Encrypts and decrypts credential fields for a connector id.
 * @property tokenFetcher Resolves which origin a connector serves.
 */
class ConnectorCredentialStore(
    private val dao: ConnectorCredentialDao,
    private val cipher: ConnectorCipher,
    private val tokenFetcher: suspend (String) -> Origin?,
) {
    private val clockSource: () -> Long = { System.currentTimeMillis() }

    // A token is only returned when the connector serves the requested origin.
    suspend fun loadAccessToken(connectorId: String, origin: Origin): AuthCredential? {
        val connectorOrigin = tokenFetcher(connectorId)
        // A null origin from tokenFetcher also fails this check, so a connector with no known
        // origin yields no token.
        if (connectorOrigin != origin) return null
        val credential = dao.findById(connectorId) ?: return null
        if (credential.authMode != "oauth") return null
        val token = runCatching {
            cipher.decrypt(credential.accessEnc, connectorId, "access").toString(Charsets.UTF_8)
        }.getOrNull()
        // saveCredentials stores an encrypted empty access token as a placeholder, so a row that
        // was registered but never given tokens decrypts to an empty string and yields null here.
        return if (token.isNullOrEmpty()) null
            else AuthCredential(origin, token, 1)
    }

    suspend fun loadOAuthClient(connectorId: String): OAuthRegistrationMaterial? {
        val credential = dao.findById(connectorId) ?: return null
        if (credential.authMode != "oauth") return null
        val clientIdRead = credential.clientId ?: return null
        val tokenEndpoint = credential.tokenEndpoint ?: return null
        // If the client secret fails to decrypt, the whole result is null; a row without a client
        // secret yields a null clientSecret instead.
        return runCatching {
            OAuthRegistrationMaterial(
                clientId = clientIdRead,
                clientSecret = credential.clientSecretEnc?.let { cipher.decrypt(it, connectorId, "client_secret").toString(Charsets.UTF_8) },
                tokenEndpoint = tokenEndpoint,
                resource = credential.resource,
            )
        }.getOrNull()
    }

    suspend fun loadRefreshCredentials(connectorId: String): RefreshCredentials? {
        val credential = dao.findById(connectorId) ?: return null
        if (credential.authMode != "oauth") return null
        val clientId = credential.clientId ?: return null
        // Refreshing requires a stored refresh token, so rows that only ever received an access
        // token return null.
        val refreshEnc = credential.refreshEnc ?: return null
        val tokenEndpoint = credential.tokenEndpoint ?: return null
        return runCatching {
            RefreshCredentials(
                clientId = clientId,
                clientSecret = credential.clientSecretEnc?.let { cipher.decrypt(it, connectorId, "client_secret").toString(Charsets.UTF_8) },
                refreshToken = cipher.decrypt(refreshEnc, connectorId, "refresh").toString(Charsets.UTF_8),
                tokenEndpoint = tokenEndpoint,
                resource = credential.resource,
            )
        }.getOrNull()
    }

    // OAuth secrets are encrypted at rest.
    suspend fun saveCredentials(
        connectorId: String,
        client: OAuthClientRegistration,
        server: OAuthAuthorizationServer,
        requestedScope: String,
        resource: String,
    ) {
        val existing = dao.findById(connectorId)
        // The client secret is replaced, not merged: a client without a secret clears any secret
        // stored before.
        val clientSecretEnc = client.clientSecret?.let { cipher.encrypt(it.toByteArray(Charsets.UTF_8), connectorId, "client_secret") }
        // Re-registering keeps the current tokens and expiry; a new row gets an encrypted empty
        // access token so that accessEnc is always set.
        val accessEnc = existing?.accessEnc ?: cipher.encrypt(ByteArray(0), connectorId, "access")
        val refreshEnc = existing?.refreshEnc
        val expiresAt = existing?.expiresAt
        dao.upsert(
            ConnectorCredentialEntity(
                connectorId = connectorId, authMode = "oauth", clientId = client.clientId,
                clientSecretEnc = clientSecretEnc, accessEnc = accessEnc, refreshEnc = refreshEnc,
                expiresAt = expiresAt, resource = resource, tokenEndpoint = server.tokenEndpoint,
                scopes = requestedScope, updatedAt = clockSource.invoke(),
            )
        )
    }

    @Throws(OAuthException::class)
    suspend fun updateTokens(connectorId: String, tokens: OAuthTokens) {
        val existing = dao.findById(connectorId)
            ?: throw OAuthException(OAuthErrorCode.TOKEN_EXCHANGE_FAILED, "no registration row for connector $connectorId")
        val accessEnc = cipher.encrypt(tokens.accessToken.toByteArray(Charsets.UTF_8), connectorId, "access")
        // A token response without a refresh token clears the stored one, because the copy sets
        // refreshEnc to null.
        val refreshEnc = tokens.refreshToken?.let { cipher.encrypt(it.toByteArray(Charsets.UTF_8), connectorId, "refresh") }
        dao.upsert(
            existing.copy(accessEnc = accessEnc, refreshEnc = refreshEnc, expiresAt = tokens.expiresAtMs, updatedAt = clockSource.invoke())
        )
    }
}
