/*
 * Decides whether spending may go ahead by comparing ledger totals for the day and month windows
 * against budgets read from the repository. The global scope is checked first and then the room's
 * scope, and the result is a blocking BudgetDecision, a SoftLimitDecision or NoLimit. For the
 * global scope, unresolved gap micros are added to spend. A resume exemption records the current
 * global daily spend as a baseline; later calls compare fresh totals against that baseline plus an
 * allowance. checkBudget and grants share one mutex, and most repository failures log a throttled
 * message and yield NoLimit.
 */
package app.core

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap

// Enforces global and per-room spend budgets; a run may get a one-shot resume allowance.
class UsageBudget(
    private val repository: UsageLedgerRepository,
    private val log: (String) -> Unit,
    private val fallbackClock: () -> Long,
) {
    /**
     * Wall-clock millis for the three Now entry points; every other method takes now as a
     * parameter.
     */
    private val nowUtc: () -> Long = { System.currentTimeMillis() }
    /**
     * Day and month windows are cut in the JVM default zone, so boundaries follow local midnight.
     */
    private val localZone: ZoneId = ZoneId.systemDefault()
    // Serializes budget checks and resume grants
    private val loadMutex: Mutex = Mutex()
    // Resume allowance per run id
    private val resumeExempt: ConcurrentHashMap<String, ExemptionEntry> = ConcurrentHashMap()
    // Throttles repeated check-failure logs to once per 10 minutes per scope
    private val lastClockFailureLogged: MutableMap<String, Long> = mutableMapOf()
    // Throttles period touches to once per 60 seconds
    private val lastTouchedAt: MutableMap<String, Long> = mutableMapOf()

    /**
     * An unknown room is denied before any limit is read. Period clocks are touched after the
     * limits are evaluated, under the same lock, so a touch never overlaps another check or grant.
     */
    private suspend fun checkBudget(scope: String?, now: Long): BudgetOutcome = loadMutex.withLock {
        if (scope != null && !resolveRoom(scope, now)) return@withLock BudgetOutcome.Denied

        val outcome = enforceLimits(scope, now)
        touchPeriodWindows(now)
        outcome
    }

    /**
     * The room test uses role, not scope. A second grant for the same run id overwrites the entry
     * and resets its baseline. If the ledger read in totalSpendWithGaps throws, the exception
     * propagates out of the lock.
     */
    private suspend fun grantResumeExemption(scope: String, role: String?, now: Long): BudgetOutcome = loadMutex.withLock {
        if (role != null && !resolveRoom(role, now)) return@withLock BudgetOutcome.Denied
        val baseline = totalSpendWithGaps(now)
        val hard = readDayPeriodLimit()
        // Allowance is a fifth of the daily hard limit, at least 20000 micros
        val allowance = when {
            // For example, a hard limit of 500000 gives 100000, while 50000 gives 10000, which is
            // raised to 20000; zero, negative or unreadable limits give 20000.
            hard > 0 -> maxOf(hard / 5, 20_000L)
            else -> 20_000L
        }
        resumeExempt[scope] = ExemptionEntry(baseline, allowance)
        log("usage-budget-resume-exempt run=${scope.take(12)} baseline=$baseline allowance=$allowance hard=$hard")
        BudgetOutcome.NoLimit
    }

    /**
     * Same limit evaluation as checkBudget but without the mutex and without touching period
     * clocks.
     */
    suspend fun markSpendIfRoom(scope: String?, now: Long): BudgetOutcome {
        if (scope != null && !resolveRoom(scope, now)) return BudgetOutcome.Denied

        return enforceLimits(scope, now)
    }

    /**
     * The entry is read but not removed, so repeated calls keep measuring against the same
     * baseline. For example, baseline 1000000 and allowance 100000 block once the current total
     * reaches 1100000.
     */
    private suspend fun consumeResumeExemption(scope: String, now: Long): BudgetOutcome {
        val entry = resumeExempt[scope] ?: return BudgetOutcome.NoLimit
        val currentTotal = try {
            totalSpendWithGaps(now)
        } catch (e: Exception) {
            logThrottledFailure("exempt", e, now)
            return BudgetOutcome.NoLimit
        }
        val spent = currentTotal - entry.baseline
        if (spent >= entry.allowance) {
            // The block resets at the end of today's local day window.
            val window = PeriodWindows.windowFor(PeriodKind.DAY, now, localZone)
            val decision = BudgetDecision(
                scope = "global",
                period = PeriodKind.DAY,
                dimension = "global_day",
                kind = BudgetKind.RESUME_EXEMPT_EXHAUSTED,
                spent = spent,
                limit = entry.allowance,
                resetAt = window.end,
                0L, 0,
            )
            log("usage-budget-resume-exhausted run=${scope.take(12)} extra=$spent allowance=${entry.allowance}")
            return decision
        }
        return BudgetOutcome.NoLimit
    }

    /**
     * The first blocking decision wins. The order is global before room, and within each scope,
     * day before month. A soft decision returns only if it has not yet been warned for this period
     * and version; otherwise the loops continue. Any failed repository read ends the whole check
     * with NoLimit.
     */
    private suspend fun enforceLimits(scope: String?, now: Long): BudgetOutcome {
        val checks = buildList<Pair<String, String?>> {
            add("global" to null)
            if (scope != null) add("room:$scope" to scope)
        }
        for ((budgetScope, role) in checks) {
            val budgets = try {
                repository.getBudgets(budgetScope)
            } catch (e: Exception) {
                logThrottledFailure(budgetScope, e, now)
                return BudgetOutcome.NoLimit
            }
            for (period in listOf(PeriodKind.DAY, PeriodKind.MONTH)) {
                // Periods with no budget row are skipped.
                val budget = budgets.find { it.period == period } ?: continue
                val window = resolvePeriodWindow(budgetScope, period, now)
                val totals = try {
                    repository.getUsageTotals(window.start, window.end, role)
                } catch (e: Exception) {
                    logThrottledFailure(budgetScope, e, now)
                    return BudgetOutcome.NoLimit
                }
                // Gap micros only count against the global scope.
                val unresolvedMicros = if (budgetScope == "global") readUnresolvedGapMicros() else 0L
                val ledgerMicros = totals.totalMicros.coerceAtLeast(0L)
                val gapMicros = unresolvedMicros.coerceAtLeast(0L)
                // Saturating add
                val spent = if (ledgerMicros > Long.MAX_VALUE - gapMicros) Long.MAX_VALUE else ledgerMicros + gapMicros
                val dimension = if (budgetScope == "global") "global_${period.key}" else "team_${period.key}"
                val hard = budget.limits.amount
                // Precedence: a negative amount blocks regardless of spend and reports limit -1,
                // and zero means no amount cap. Tokens, then calls, then soft are checked next;
                // e.g. amount 0, token limit 1000 and 1200 tokens give UNPRICED_TOKENS.
                val decision: BudgetOutcome = when {
                    hard < 0 -> BudgetDecision(budgetScope, period, dimension, BudgetKind.AMOUNT, spent, -1, window.end, totals.totalTokens, totals.totalCalls)
                    hard > 0 && spent >= hard -> BudgetDecision(budgetScope, period, dimension, BudgetKind.AMOUNT, spent, hard, window.end, totals.totalTokens, totals.totalCalls)
                    budget.limits.tokens > 0 && totals.totalTokens >= budget.limits.tokens -> BudgetDecision(budgetScope, period, dimension, BudgetKind.UNPRICED_TOKENS, spent, budget.limits.tokens, window.end, totals.totalTokens, totals.totalCalls)
                    budget.limits.calls > 0 && totals.totalCalls >= budget.limits.calls -> BudgetDecision(budgetScope, period, dimension, BudgetKind.UNPRICED_CALLS, spent, budget.limits.calls, window.end, totals.totalTokens, totals.totalCalls)
                    budget.limits.softMicros > 0 && spent >= budget.limits.softMicros -> SoftLimitDecision(budgetScope, period, dimension, spent, budget.limits.softMicros, window.end)
                    else -> BudgetOutcome.NoLimit
                }
                when (decision) {
                    is BudgetDecision -> {
                        log("usage-budget-blocked dimension=${decision.dimension} reason=${decision.kind.reason} spent=${decision.spent} limit=${decision.limit} resetAt=${decision.resetAt}")
                        return decision
                    }
                    is SoftLimitDecision -> {
                        // Soft limit is reported once per period and budget version
                        val logicalWarnKey = "${window.periodKey}:${budget.budgetVersion}"
                        if (budget.softWarnedKey != logicalWarnKey) {
                            // A failed mark is only logged; the soft decision is still returned,
                            // so a later check can warn again.
                            runCatching {
                                repository.budgetDao.markSoftWarned(logicalWarnKey, budget.budgetVersion, budgetScope, period.key)
                            }.exceptionOrNull()?.let { e ->
                                log("usage-budget-soft-mark-failed scope=$budgetScope err=${e.message}")
                            }
                            log("usage-budget-soft dimension=${decision.dimension} spent=${decision.spent} limit=${decision.limit}")
                            return decision
                        }
                    }
                    else -> Unit
                }
            }
        }
        return BudgetOutcome.NoLimit
    }

    private suspend fun readUnresolvedGapMicros(): Long {
        // A failed read counts as zero gaps and is not logged.
        val unresolved = try {
            repository.gapDao.sumUnresolvedMicros()
        } catch (e: Exception) {
            0L
        }
        return unresolved
    }

    /**
     * Returns 0 on failure or when no day budget exists, which drops the allowance to its 20000
     * floor.
     */
    private suspend fun readDayPeriodLimit(): Long {
        val budgets = try {
            repository.getBudgets("global")
        } catch (e: Exception) {
            log("usage-budget-resume-exempt read-failed err=${e.javaClass.simpleName}")
            return 0L
        }
        return budgets.find { it.period == PeriodKind.DAY }?.limits?.amount ?: 0L
    }

    /**
     * Ledger failures are not caught here; consumeResumeExemption catches them,
     * grantResumeExemption does not.
     */
    suspend fun totalSpendWithGaps(now: Long): Long {
        val window = resolvePeriodWindow("global", PeriodKind.DAY, now)
        val totals = repository.getUsageTotals(window.start, window.end, null)
        val gaps = readUnresolvedGapMicros()
        val ledgerMicros = totals.totalMicros.coerceAtLeast(0L)
        val gapMicros = gaps.coerceAtLeast(0L)
        // Saturating add
        return if (ledgerMicros > Long.MAX_VALUE - gapMicros) Long.MAX_VALUE else ledgerMicros + gapMicros
    }

    /**
     * With no stored state, or when reading it fails, the window comes from now alone.
     */
    private suspend fun resolvePeriodWindow(scope: String, period: PeriodKind, now: Long): PeriodWindow {
        val base = PeriodWindows.windowFor(period, now, localZone)
        val state = try {
            repository.getPeriodState(scope, period.key)
        } catch (e: Exception) {
            logThrottledFailure("period-state", e, now)
            null
        } ?: return base
        val stored = state.knownPeriodStart
        val daemonWin = PeriodWindows.windowFor(period, now, localZone)
        val storedWin = PeriodWindows.windowFor(period, stored, localZone)
        // A clock more than 48h past the stored period's end keeps the stored period
        val buffer = 48L * 60L * 60L * 1000L
        // If the stored day ended Tuesday 00:00, now at Tuesday 10:00 is within the 48h buffer and
        // uses the current window; Thursday 01:00 is 49h past, so the Monday window is kept and
        // logged.
        val resolved = if (now <= storedWin.end + buffer) daemonWin else storedWin
        if (resolved.periodKey != base.periodKey) {
            log("usage-clock-forward-jump scope=$scope period=${period.key} now=${base.periodKey} keep=${resolved.periodKey}")
        }
        return resolved
    }

    /**
     * Serializes access to the plain map. The entry defaults to 0, so a scope's first failure is
     * logged whenever now is at least 600000.
     */
    @Synchronized
    private fun logThrottledFailure(scope: String, e: Exception, now: Long) {
        val last = lastClockFailureLogged[scope] ?: 0L
        if (now - last < 600_000) return  // once per 10min per scope
        lastClockFailureLogged[scope] = now
        log("usage-budget-check-failed scope=$scope err=${e.javaClass.simpleName}:${e.message}")
    }

    /**
     * A failed lookup returns true, so repository errors never deny on room grounds; only a
     * confirmed missing room returns false.
     */
    private suspend fun resolveRoom(scope: String, now: Long): Boolean {
        val exists = try {
            repository.roomExists(scope)
        } catch (e: Exception) {
            logThrottledFailure("room", e, now)
            return true
        }
        if (!exists) log("budget-room-unresolved room=${scope.take(8)}")
        return exists
    }

    /**
     * Runs at most once per 60 seconds. The stored clock advances only when the resolved window
     * matches the wall-clock window, so it is not moved while a forward jump is being held back.
     */
    private suspend fun touchPeriodWindows(now: Long) {
        if (now - (lastTouchedAt["global"] ?: 0L) < 60_000) return
        lastTouchedAt["global"] = now
        listOf(PeriodKind.DAY, PeriodKind.MONTH).forEach { period ->
            val pw = PeriodWindows.windowFor(period, now, localZone)
            val resolved = runCatching { resolvePeriodWindow("global", period, now) }.getOrDefault(pw)
            if (resolved.periodKey == pw.periodKey) {
                runCatching {
                    PeriodKind.entries.find { it.key == period.key }?.let { k ->
                        repository.advancePeriodClock("global", k, now)
                    }
                }.onFailure { e -> log("usage-period-touch-failed scope=global err=${e.message}") }
            }
        }
    }

    /**
     * The three Now methods are the public entry points that stamp the current time.
     */
    suspend fun checkBudgetNow(scope: String?): BudgetOutcome =
        checkBudget(scope, nowUtc())

    suspend fun grantResumeExemptionNow(scope: String, role: String?): BudgetOutcome =
        grantResumeExemption(scope, role, nowUtc())

    suspend fun consumeResumeExemptionNow(scope: String): BudgetOutcome =
        consumeResumeExemption(scope, nowUtc())
}
