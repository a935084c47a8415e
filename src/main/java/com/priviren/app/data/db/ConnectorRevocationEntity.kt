/*
 * Describes one token revocation for a connector's route, with retry bookkeeping in attempts,
 * nextAttemptAt, status and lastError; its optional fields default to null.
 */
package com.priviren.app.data.db

data class ConnectorRevocationEntity(
    val id: String,
    val connectorId: String,
    val route: String,
    val tokenKind: String,
    val tokenEnc: ByteArray? = null,
    val revocationEndpoint: String? = null,
    val reason: String? = null,
    val createdAt: Long,
    val attempts: Int,
    val nextAttemptAt: Long? = null,
    val status: String,
    val lastError: String? = null
)
