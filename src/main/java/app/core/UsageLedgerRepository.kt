/*
 * Persists and reads back usage accounting for model invocations: ledger rows, budgets, per-period
 * high-water state and gap summaries, each mapped between domain records and database entities
 * through its own DAO. A ledger entry is inserted once and later reconciled by its invocation id
 * with settled tokens and prices. Totals are aggregated over a millisecond window, optionally
 * filtered to one room. advancePeriodClock and gcLedger both derive their day and month bounds
 * from a timestamp through calculateBoundaries.
 */
package app.core

import app.core.named.BudgetRow
import app.core.named.PeriodSnapshot
import app.core.named.PeriodState
import app.core.named.UsageLedgerRecord
import com.priviren.app.data.db.UsageBudgetEntity
import com.priviren.app.data.db.UsageLedgerEntity
import com.priviren.app.data.db.UsageLedgerGapEntity
import com.priviren.app.data.db.UsagePeriodStateEntity
import java.time.Instant
import java.time.ZoneId

/**
 * The logger receives single-line key=value messages and is called only when something changed or
 * a limit is exceeded.
 */
class UsageLedgerRepository(
    private val ledgerDao: UsageLedgerDao,
    val budgetDao: UsageBudgetDao,
    private val periodStateDao: UsagePeriodStateDao,
    val gapDao: UsageLedgerGapDao,
    private val roomDao: TeamMemberDao,
    private val logger: (String) -> Unit,
) {
    /**
     * Captured once at construction, so period bounds computed here follow the zone that was the
     * default when the repository was built.
     */
    private val zone: ZoneId = ZoneId.systemDefault()

    /**
     * Returns the DAO's changed-row count unchanged and logs only when it is positive, so a sweep
     * that finds nothing stays silent.
     */
    suspend fun abandonStaleEntries(staleBefore: Long, now: Long): Int {
        val changed = ledgerDao.abandonPendingBefore(staleBefore, now)
        if (changed > 0) {
            logger("usage-ledger-abandoned count=$changed")
        }
        return changed
    }

    /**
     * Reads only the row whose period is "day"; budgets for other periods are reachable through
     * getBudgets.
     */
    suspend fun getBudget(scope: String): UsageBudgetEntity? {
        return budgetDao.get(scope, "day")
    }

    /**
     * An unrecognised period string falls back to PeriodKind.DAY rather than dropping the row, so
     * such a budget is enforced as a daily one.
     */
    suspend fun getBudgets(scope: String): List<BudgetRow> {
        return budgetDao.getAll(scope).map {
            BudgetRow(
                scope = it.scope,
                period = PeriodKind.fromWire(it.period) ?: PeriodKind.DAY,
                limits = BudgetLimits(
                    softMicros = it.softLimitMicros,
                    hardMicros = it.hardLimitMicros,
                    unpricedTokensHard = it.unpricedTokenHardLimit,
                    unpricedCallsHard = it.unpricedCallHardLimit,
                ),
                softWarnedPeriodKey = it.softWarnedPeriodKey,
                budgetVersion = it.budgetVersion,
            )
        }
    }

    /**
     * Copies every record field one-to-one into the entity; queryLedger performs the reverse
     * mapping.
     */
    suspend fun insertLedgerEntry(record: UsageLedgerRecord): Boolean {
        val row = UsageLedgerEntity(
            invocationId = record.invocationId,
            createdAt = record.createdAt,
            settledAt = record.settledAt,
            status = record.status,
            source = record.source,
            roomId = record.roomId,
            roomName = record.roomName,
            taskId = record.taskId,
            botId = record.botId,
            sessionId = record.sessionId,
            messageId = record.messageId,
            providerInstanceId = record.providerInstanceId,
            providerType = record.providerType,
            modelId = record.modelId,
            modelDisplayName = record.modelDisplayName,
            priceKey = record.priceKey,
            catalogVersion = record.catalogVersion,
            inputTokens = record.inputTokens,
            outputTokens = record.outputTokens,
            cacheCreationTokens = record.cacheCreationTokens,
            cacheReadTokens = record.cacheReadTokens,
            reasoningTokens = record.reasoningTokens,
            tokenStatus = record.tokenStatus,
            priceStatus = record.priceStatus,
            inputPriceMicrosPerMTok = record.inputPriceMicrosPerMTok,
            outputPriceMicrosPerMTok = record.outputPriceMicrosPerMTok,
            cacheReadPriceMicrosPerMTok = record.cacheReadPriceMicrosPerMTok,
            cacheWritePriceMicrosPerMTok = record.cacheWritePriceMicrosPerMTok,
            costMicros = record.costMicros,
            estimatedMicros = record.estimatedMicros,
            priceOverflow = record.priceOverflow,
        )
        // Any zero or positive result from the DAO counts as success; only a negative result makes
        // this return false.
        return ledgerDao.insert(row) >= 0L
    }

    /**
     * Looks up by scope and period without a period key; the returned periodKey lets callers tell
     * whether the state belongs to the current period.
     */
    suspend fun getPeriodState(scope: String, period: String): PeriodState? {
        return periodStateDao.get(scope, period)?.let {
            PeriodState(
                highWaterMicros = it.highWaterMicros,
                updatedAt = it.updatedAt,
                periodKey = it.periodKey,
            )
        }
    }

    suspend fun gcLedger(now: Long, retentionDays: Int, cap: Int): UsageLedgerGcResult {
        val dayBounds = calculateBoundaries(PeriodKind.DAY, now, zone)
        val monthBounds = calculateBoundaries(PeriodKind.MONTH, now, zone)
        // The 24L makes the product Long, so 30 days becomes 2,592,000,000 ms without Int
        // overflow.
        val deletionCutoff = now - retentionDays * 24L * 60L * 60L * 1000L

        // Passes the current day and month bounds alongside the age cutoff; the returned count is
        // the number of rows removed by age.
        val age = ledgerDao.deleteOlderThan(
            cutoff = deletionCutoff,
            periodStart = dayBounds.start,
            periodEnd = dayBounds.end,
            windowStart = monthBounds.start,
            windowEnd = monthBounds.end,
        )

        val overCount = ledgerDao.countUsage()
        // Trims only the excess over cap, e.g. 10,250 rows with cap 10,000 asks for 250 deletions;
        // at or under cap nothing is trimmed.
        val overflow = if (overCount > cap) {
            ledgerDao.trimOverflow(
                periodStart = dayBounds.start,
                periodEnd = dayBounds.end,
                windowStart = monthBounds.start,
                windowEnd = monthBounds.end,
                deleteCount = overCount - cap,
            )
        } else {
            0
        }

        // Recounts after both deletions, because the trim can remove fewer rows than requested;
        // overCap reports that case to the caller.
        val remaining = ledgerDao.countUsage()
        val overCap = remaining > cap
        val totalRemoved = age + overflow

        if (totalRemoved > 0) logger("usage-ledger-gc removed=$totalRemoved age=$age rows=$overflow")
        if (overCap) logger("usage-ledger-over-cap rows=$remaining cap=$cap")
        return UsageLedgerGcResult(totalRemoved, remaining, overCap)
    }

    suspend fun insertGap(gap: UsageLedgerGapRecord) {
        // Field names differ between record and entity: tokens goes to estTokens, micros to
        // estMicros, firstCreatedAt to firstAt and lastCreatedAt to lastAt.
        gapDao.insert(
            UsageLedgerGapEntity(
                id = gap.id,
                createdAt = gap.createdAt,
                count = gap.count,
                estTokens = gap.tokens,
                estMicros = gap.micros,
                firstAt = gap.firstCreatedAt,
                lastAt = gap.lastCreatedAt,
            ),
        )
    }

    /**
     * Each null filter is passed to the DAO unchanged, and the limit bounds how many rows come
     * back.
     */
    suspend fun queryLedger(roomId: String?, taskId: String?, sessionId: String?, limit: Int): List<UsageLedgerRecord> {
        val rows = ledgerDao.query(
            roomId = roomId,
            taskId = taskId,
            sessionId = sessionId,
            limit = limit,
        )
        return rows.map {
            UsageLedgerRecord(
                invocationId = it.invocationId,
                createdAt = it.createdAt,
                settledAt = it.settledAt,
                status = it.status,
                source = it.source,
                roomId = it.roomId,
                roomName = it.roomName,
                taskId = it.taskId,
                botId = it.botId,
                sessionId = it.sessionId,
                messageId = it.messageId,
                providerInstanceId = it.providerInstanceId,
                providerType = it.providerType,
                modelId = it.modelId,
                modelDisplayName = it.modelDisplayName,
                priceKey = it.priceKey,
                catalogVersion = it.catalogVersion,
                inputTokens = it.inputTokens,
                outputTokens = it.outputTokens,
                cacheCreationTokens = it.cacheCreationTokens,
                cacheReadTokens = it.cacheReadTokens,
                reasoningTokens = it.reasoningTokens,
                tokenStatus = it.tokenStatus,
                priceStatus = it.priceStatus,
                inputPriceMicrosPerMTok = it.inputPriceMicrosPerMTok,
                outputPriceMicrosPerMTok = it.outputPriceMicrosPerMTok,
                cacheReadPriceMicrosPerMTok = it.cacheReadPriceMicrosPerMTok,
                cacheWritePriceMicrosPerMTok = it.cacheWritePriceMicrosPerMTok,
                costMicros = it.costMicros,
                estimatedMicros = it.estimatedMicros,
                priceOverflow = it.priceOverflow,
            )
        }
    }

    suspend fun roomExists(scope: String): Boolean {
        // The scope is used directly as the room id; unlike advancePeriodClock, no "room:" prefix
        // is removed here.
        return roomDao.getRoom(scope) != null
    }

    suspend fun updateLedgerEntry(record: UsageLedgerRecord): Boolean {
        // A missing settledAt is stamped with the wall-clock time of this call.
        val settledAt = record.settledAt ?: System.currentTimeMillis()
        // Only settlement, token and price fields are sent; identity, room, model and
        // estimatedMicros stay as they were written at insert.
        val updated = ledgerDao.reconcile(
            invocationId = record.invocationId,
            settledStatus = record.status,
            settledAt = settledAt,
            inputTokens = record.inputTokens,
            outputTokens = record.outputTokens,
            cacheCreationTokens = record.cacheCreationTokens,
            cacheReadTokens = record.cacheReadTokens,
            reasoningTokens = record.reasoningTokens,
            tokenStatus = record.tokenStatus,
            priceStatus = record.priceStatus,
            inputPriceMicrosPerMTok = record.inputPriceMicrosPerMTok,
            outputPriceMicrosPerMTok = record.outputPriceMicrosPerMTok,
            cacheReadPriceMicrosPerMTok = record.cacheReadPriceMicrosPerMTok,
            cacheWritePriceMicrosPerMTok = record.cacheWritePriceMicrosPerMTok,
            costMicros = record.costMicros,
            priceOverflow = record.priceOverflow,
            catalogVersion = record.catalogVersion,
            priceKey = record.priceKey,
        )
        // False when no row matched the invocation id.
        return updated > 0
    }

    /**
     * The unpricedTokens figure from queryUsageTotals is not carried into UsageTotals.
     */
    suspend fun getUsageTotals(start: Long, end: Long, room: String?): UsageTotals {
        val row = queryUsageTotals(start, end, room)
        return UsageTotals(
            unpricedCalls = row.unpricedCalls,
            costMicros = row.costMicros,
            tokens = row.tokens,
        )
    }

    /**
     * Four separate aggregate queries over the same window and room filter; a null room passes
     * null to each.
     */
    suspend fun queryUsageTotals(start: Long, end: Long, room: String?): UsageTotalsRow {
        val costMicros = ledgerDao.costMicros(start, end, room)
        val tokens = ledgerDao.totalTokens(start, end, room)
        val unpricedTokens = ledgerDao.unpricedTokens(start, end, room)
        val unpricedCalls = ledgerDao.unpricedCalls(start, end, room)

        return UsageTotalsRow(
            unpricedCalls = unpricedCalls,
            costMicros = costMicros,
            tokens = tokens,
            unpricedTokens = unpricedTokens,
        )
    }

    suspend fun getCostByTask(roomId: String): Map<String, Long> {
        // If two rows share a taskId, associate keeps the later one in the map.
        return ledgerDao.costByTaskForRoom(roomId).associate { it.taskId to it.costMicros }
    }

    suspend fun advancePeriodClock(scope: String, period: PeriodKind, now: Long): PeriodSnapshot {
        val bounds = calculateBoundaries(period, now, zone)
        // Keyed by the period key, so on the first call in a new day or month no previous row
        // exists and the high water starts from the period's totals.
        val previous = periodStateDao.get(scope, period.wireName, bounds.key)
        // "room:abc" yields room "abc"; any other scope yields null, so totals span all rooms.
        val room = if (scope.startsWith("room:")) scope.removePrefix("room:") else null
        val totals = queryUsageTotals(bounds.start, bounds.end, room)

        // The high water never falls within a period: a stored 5,000,000 micros against current
        // totals of 3,000,000 stays 5,000,000.
        val high = maxOf(previous?.highWaterMicros ?: 0L, totals.costMicros)
        if (previous != null && high < previous.highWaterMicros) {
            logger("usage-clock-rollback scope=$scope period=${period.wireName} highWater=${previous.highWaterMicros}")
        }

        // Offset minutes come from the system zone at the period start, e.g. +05:30 gives 19,800
        // seconds / 60 = 330.
        val snapshot = PeriodSnapshot(
            scope = scope,
            period = period,
            periodKey = bounds.key,
            highWaterMicros = high,
            offsetMinutes = ZoneId.systemDefault().rules.getOffset(Instant.ofEpochMilli(bounds.start)).totalSeconds / 60,
        )

        // Stores the same key, high water and offset as the returned snapshot, with updatedAt set
        // to now.
        periodStateDao.upsert(
            UsagePeriodStateEntity(
                scope = scope,
                period = period.wireName,
                periodKey = bounds.key,
                highWaterMicros = high,
                utcOffsetMinutes = ZoneId.systemDefault().rules.getOffset(Instant.ofEpochMilli(bounds.start)).totalSeconds / 60,
                updatedAt = now,
            ),
        )

        return snapshot
    }
}
