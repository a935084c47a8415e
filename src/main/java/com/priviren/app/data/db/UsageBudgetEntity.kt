/*
 * Holds a scope's budget for one period: soft and hard limits in micros, plus separate hard caps
 * on unpriced tokens and calls.
 */
package com.priviren.app.data.db

data class UsageBudgetEntity(
    val scope: String,
    val period: String,
    val softLimitMicros: Long,
    val hardLimitMicros: Long,
    val unpricedTokenHardLimit: Long = 0,
    val unpricedCallHardLimit: Long = 0,
    val softWarnedPeriodKey: String? = null,
    val budgetVersion: Int = 1,
    val updatedAt: Long,
)
