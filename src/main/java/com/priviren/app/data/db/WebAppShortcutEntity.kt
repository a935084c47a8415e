package com.priviren.app.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Pinned HTML UI shortcut.
 */
@Entity(tableName = "web_app_shortcuts")
data class WebAppShortcutEntity(
    @PrimaryKey val id: String,
    val htmlPath: String,
    val pathScope: String,
    val scopeContext: String?,
    val title: String,
    val iconRef: String,
    val iconCachePath: String?,
    val createdAt: Long,
    val sourceSessionId: String?
)
