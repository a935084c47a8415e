/*
 * Defines a Room table that caches the tools of each connector, with description, input schema
 * JSON, read-only and destructive flags, and a schema hash.
 */
package com.priviren.app.data.db

import androidx.room.Entity
import androidx.room.Index

/**
 * The composite primary key allows one row per tool name within each connector, and connectorId is
 * indexed on its own.
 */
@Entity(
    tableName = "connector_tool",
    primaryKeys = ["connectorId", "toolName"],
    indices = [Index("connectorId")],
)
data class ConnectorToolCacheEntity(
    val connectorId: String,
    val toolName: String,
    val title: String? = null,
    val description: String,
    val inputSchemaJson: String,
    val readOnly: Boolean,
    val destructive: Boolean,
    val schemaHash: String,
    val updatedAt: Long,
)
