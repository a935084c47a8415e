package app.core

/** Result of writing to the usage ledger's spill file: whether it worked, and the records that rotation dropped. */
data class SpillResult(
    @JvmField val success: Boolean,
    @JvmField val dropped: List<UsageLedgerRecord> = emptyList(),
)
