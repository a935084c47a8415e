package com.priviren.app.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Reporting high-water mark for a budget period of a scope.
 */
@Entity(tableName = "usage_period_state")
data class UsagePeriodStateEntity(
    @PrimaryKey val scope: String,
    val period: String,
    val periodKey: String,
    val highWaterMicros: Long,
    val utcOffsetMinutes: Int,
    val updatedAt: Long
)
