package com.priviren.app.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Marker for an estimate gap in usage observations. */
@Entity(tableName = "usage_ledger_gaps")
data class UsageLedgerGapEntity(
    @PrimaryKey val id: String,
    val createdAt: Long,
    val count: Int,
    val estTokens: Long,
    val estMicros: Long,
    val firstAt: Long? = null,
    val lastAt: Long? = null,
    val resolvedAt: Long? = null
)
