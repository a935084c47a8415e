/*
 * Pairs one connector id with one principal and a creation time.
 */
package com.priviren.app.data.db

data class ConnectorGrantEntity(
    val connectorId: String,
    val principal: String,
    val createdAt: Long
)
