package app.core

import com.priviren.app.data.db.ConnectorCredentialEntity

class ConnectorCredentialRepository(
    private val connectorDao: ConnectorCredentialDao,
    private val cipher: ConnectorCipher,
    private val originResolver: suspend (String) -> Origin?,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    /** The form the Java builder calls (AppServiceFactory variant 7): the clock is the system's. */
    constructor(
        connectorDao: ConnectorCredentialDao,
        cipher: ConnectorCipher,
        originResolver: suspend (String) -> Origin?,
    ) : this(connectorDao, cipher, originResolver, System::currentTimeMillis)

    /**
     * Resolves the bearer credential for [connectorId] scoped to [origin] only.
     *
     * Returns null when [origin] does not match the connector's registered
     * origin, when no bearer credential is stored, or when it cannot be
     * decrypted.
     */
    suspend fun resolveBearerToken(connectorId: String, origin: Origin): AuthCredential? {
        // The origin check comes first, so the stored credential is never read for a mismatched
        // origin. A null from originResolver never equals the non-null origin, so unknown
        // connectors also return null.
        if (originResolver(connectorId) != origin) return null
        val entity = connectorDao.getCredential(connectorId) ?: return null
        if (entity.authMode != "bearer") return null
        // Any exception from decrypt returns null instead of reaching the caller.
        val plaintext = try {
            cipher.decrypt(entity.accessEnc, connectorId, "access")
        } catch (_: Exception) {
            return null
        }
        return AuthCredential(origin, String(plaintext, Charsets.UTF_8), 0)
    }

    /**
     * Deletes the credential for [connectorId] and removes the connector's
     * Keystore key entry (alias from [ConnectorCipher.keyAlias]) if present.
     */
    suspend fun deleteCredential(connectorId: String) {
        // The row is deleted before the key entry, so a failure while removing the key leaves no
        // stored ciphertext behind.
        connectorDao.deleteCredential(connectorId)
        val alias = cipher.keyAlias(connectorId)
        // The alias check and the delete run as one step with respect to other code that locks
        // KeystoreKeys.
        synchronized(KeystoreKeys.INSTANCE) {
            if (KeystoreKeys.keyStore.value.containsAlias(alias)) {
                KeystoreKeys.keyStore.value.deleteEntry(alias)
            }
        }
    }

    /**
     * Saves an encrypted static bearer credential for [connectorId] on [origin].
     *
     * The token is encrypted via [cipher] before it is written. Blank ids or
     * tokens, and an [origin] that does not match the connector's registered
     * origin, throw [IllegalArgumentException].
     */
    suspend fun saveCredential(connectorId: String, origin: Origin, token: String) {
        require(connectorId.isNotBlank()) { "connectorId must not be blank" }
        require(token.isNotBlank()) { "token must not be blank" }
        require(originResolver(connectorId) == origin) {
            "credential origin must match the registered connector origin"
        }
        // The connectorId and field "access" must match the values that resolveBearerToken and
        // getCredentialStatus pass to decrypt.
        val encrypted = cipher.encrypt(
            token.toByteArray(Charsets.UTF_8),
            connectorId,
            "access",
        )
        val now = clock()
        connectorDao.upsertCredential(
            ConnectorCredentialEntity(
                connectorId = connectorId,
                authMode = "bearer",
                accessEnc = encrypted,
                updatedAt = now,
            ),
        )
    }

    /**
     * Returns the credential status for [connectorId] without exposing any
     * plaintext material.
     *
     * Decryption is attempted only to determine status; the resulting plaintext
     * is never stored, logged, or returned. The caller receives only an enum
     * state and optional auth mode.
     */
    suspend fun getCredentialStatus(connectorId: String): CredentialStatus {
        val entity = connectorDao.getCredential(connectorId) ?: return CredentialStatus.NONE
        // Any stored mode other than "bearer" is reported as OAUTH.
        val authMode = if (entity.authMode == "bearer") AuthMode.BEARER else AuthMode.OAUTH
        return try {
            // The plaintext is discarded. A decrypt to a non-empty token means ACTIVE; an empty one or any
            // exception means NEEDS_AUTH.
            check(cipher.decrypt(entity.accessEnc, connectorId, "access").isNotEmpty())
            CredentialStatus(state = CredentialState.ACTIVE, authMode = authMode)
        } catch (_: Exception) {
            CredentialStatus(state = CredentialState.NEEDS_AUTH, authMode = authMode)
        }
    }
}
