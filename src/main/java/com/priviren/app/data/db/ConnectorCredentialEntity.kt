/*
 * Room entity for the connector_credentials table, holding one auth record per connector: mode,
 * client identity, token byte arrays, expiry, scopes and endpoint details.
 */
package com.priviren.app.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * connectorId is the primary key, so inserting a second row for the same connector conflicts with
 * the first.
 */
@Entity(tableName = "connector_credentials")
data class ConnectorCredentialEntity(
    @PrimaryKey val connectorId: String,
    val authMode: String,
    val clientId: String? = null,
    val clientSecretEnc: ByteArray? = null,
    val accessEnc: ByteArray,
    val refreshEnc: ByteArray? = null,
    val expiresAt: Long? = null,
    val scopes: String? = null,
    val tokenEndpoint: String? = null,
    val resource: String? = null,
    val updatedAt: Long,
)
