/*
 * Room entity for the connector_call_audit table, where each row records one connector tool call:
 * its timestamp, connector and tool, principal, session, route, approval, argument digest and
 * preview, and outcome with duration.
 */
package com.priviren.app.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on gatewayCallId rejects a second row with the same non-null value, but SQLite
 * allows any number of rows where it is null.
 */
@Entity(
    tableName = "connector_call_audit",
    indices = [Index(value = ["gatewayCallId"], unique = true)],
)
/**
 * Leaving id at its default of 0 lets Room assign the next row id on insert.
 */
data class ConnectorCallAuditEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val ts: Long,
    val connectorId: String,
    val connectorName: String,
    val toolName: String,
    val principal: String,
    val event: String,
    val sessionId: String,
    val route: String,
    val gatewayCallId: String? = null,
    val readOrWrite: String,
    val approval: String,
    val argsDigest: String,
    val argsPreview: String,
    val resultCode: String,
    val httpStatus: Int? = null,
    val durationMs: Long,
)
