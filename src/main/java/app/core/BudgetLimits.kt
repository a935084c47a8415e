package app.core

/** Limits of one budget row, in micros, tokens and calls; 0 means no limit. */
data class BudgetLimits(
    val softMicros: Long,
    val hardMicros: Long,
    val unpricedTokensHard: Long,
    val unpricedCallsHard: Long,
) {
    /** The hard limits under the names UsageBudget reads them. */
    val amount: Long get() = hardMicros
    val tokens: Long get() = unpricedTokensHard
    val calls: Long get() = unpricedCallsHard
}
