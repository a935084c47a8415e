package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.UsageLedgerGapEntity

/** Invocations that could not be recorded, counted and estimated. */
class UsageLedgerGapDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertAdapter = MultiEntityInsertAdapter(database, 9)
    @JvmField val resolveStatement = SqlStatements(database, 24)

    suspend fun insert(gap: UsageLedgerGapEntity) = database.write { insertAdapter.insert(gap) }

    /** Read through UsageGapLoader (mode 0: the gap rows). */
    @Suppress("UNCHECKED_CAST")
    suspend fun unresolved(): List<UsageLedgerGapEntity> =
        database.readWith("SELECT * FROM usage_ledger_gaps WHERE resolved_at IS NULL ORDER BY created_at ASC") { UsageGapLoader(this, it, 0) } as List<UsageLedgerGapEntity>

    /** Estimated micros of the gaps not yet resolved; 0 when there are none. */
    suspend fun sumUnresolvedMicros(): Long = database.queryLong("SELECT SUM(est_micros) FROM usage_ledger_gaps WHERE resolved_at IS NULL")

    suspend fun resolveUpTo(createdAt: Long, resolvedAt: Long): Int = database.update(resolveStatement, resolvedAt, createdAt)
}
