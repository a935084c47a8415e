/*
 * Describes one stored bot row: identity, display fields, model selection, tool mode and integer
 * flags such as memoryEnabled, isDefault, isLeader and archived.
 */
package com.priviren.app.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Two properties are stored under different column names: providerInstanceId as default_model_id
 * and modelBinding as worker_profile_binding.
 */
@Entity(tableName = "team_bots")
data class TeamBotEntity(
    @PrimaryKey val id: String,
    val handle: String,
    val name: String,
    val role: String,
    val avatar: String? = null,
    val avatarImage: String? = null,
    val avatarColor: String? = null,
    @ColumnInfo(name = "default_model_id")
    val providerInstanceId: String? = null,
    val modelId: String? = null,
    @ColumnInfo(name = "worker_profile_binding")
    val modelBinding: String? = null,
    // One of TOOL_MODES.
    val toolMode: String = TOOL_INHERIT,
    val memoryEnabled: Int = 1,
    val capabilities: String? = null,
    val capabilityOrigins: String? = null,
    @ColumnInfo(name = "is_default")
    val isDefault: Int = 0,
    @ColumnInfo(name = "is_leader")
    val isLeader: Int = 0,
    val archived: Int = 0,
    val createdAt: Long,
    val updatedAt: Long
) {
    companion object {
        const val TOOL_INHERIT = "inherit"
        const val TOOL_NONE = "none"

        @JvmField
        val TOOL_MODES: Set<String> = setOf(TOOL_INHERIT, TOOL_NONE)
    }
}
