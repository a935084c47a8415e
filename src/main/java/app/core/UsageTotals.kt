package app.core

/** Ledger sums over a time window: calls without a known price, cost and tokens. */
data class UsageTotals(val unpricedCalls: Long, val costMicros: Long, val tokens: Long) {
    /** The sums under the names UsageBudget reads them. */
    val totalMicros: Long get() = costMicros
    val totalTokens: Long get() = tokens
    val totalCalls: Long get() = unpricedCalls
}

/** The raw ledger sums of a window, including the tokens of unpriced calls. */
data class UsageTotalsRow(val unpricedCalls: Long, val costMicros: Long, val tokens: Long, val unpricedTokens: Long)

/** Result of a ledger GC run: rows removed, rows left, and whether the rows left still exceed the cap. */
data class UsageLedgerGcResult(val removed: Int, val remaining: Int, val overCap: Boolean)

/** Invocations the ledger could not record: how many, their estimated tokens and micros, and the first and last creation time. */
data class UsageLedgerGapRecord(
    val id: String,
    val createdAt: Long,
    val count: Int,
    val tokens: Long,
    val micros: Long,
    val firstCreatedAt: Long?,
    val lastCreatedAt: Long?,
)

/** The name UsageLedger gives [UsageLedgerGapRecord]. */
typealias UsageGapRecord = UsageLedgerGapRecord
