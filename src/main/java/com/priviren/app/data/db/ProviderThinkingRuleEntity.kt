/*
 * Room table of thinking rules owned by provider instances: providerInstanceId must match an
 * existing instance id, deleting that instance deletes its rules through the cascade, and the
 * indexed column serves per-instance lookups.
 */
package com.priviren.app.data.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "provider_thinking_rules",
    foreignKeys =
        [
            ForeignKey(
                entity = ProviderInstanceEntity::class,
                parentColumns = ["id"],
                childColumns = ["providerInstanceId"],
                onDelete = ForeignKey.CASCADE,
            ),
        ],
    indices = [Index(value = ["providerInstanceId"])],
)
data class ProviderThinkingRuleEntity(
    @PrimaryKey val id: String,
    val providerInstanceId: String,
    val label: String,
    val scopeKind: String,
    val scopePattern: String? = null,
    val wireFormatJson: String? = null,
    val reasoningEchoJson: String? = null,
    val sortOrder: Int = 0,
)
