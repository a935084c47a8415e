/*
 * Immutable record of one connector's endpoint, auth mode, status and toolset summary;
 * lastConnectedAt and lastError default to null, and origin defaults to "user".
 */
package com.priviren.app.data.db

data class ConnectorEntity(
    val id: String,
    val name: String,
    val route: String,
    val endpointUrl: String,
    val authMode: String,
    val status: String,
    val protocolVersion: String,
    val toolsetHash: String,
    val toolCount: Int,
    val lastConnectedAt: Long? = null,
    val lastError: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val origin: String = "user"
)
