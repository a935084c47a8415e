package app.core

/** Result of a budget check. */
sealed interface BudgetOutcome {
    /** No limit is reached. */
    object NoLimit : BudgetOutcome

    /** The scope names a room that does not exist. */
    object Denied : BudgetOutcome
}

/** Which limit blocked the call. */
enum class BudgetKind(val reason: String) {
    AMOUNT("amount"),
    UNPRICED_TOKENS("unpriced_tokens"),
    UNPRICED_CALLS("unpriced_calls"),
    RESUME_EXEMPT_EXHAUSTED("resume_exempt_exhausted"),
}

/**
 * A hard limit is reached: [spentMicros] against [limitMicros] until [resetAtMs], with the window's
 * token and unpriced-call totals. [dimension] names the limit ("global_day", "team_month", ...);
 * UsageBudget reads the amounts as spent, limit and resetAt, BudgetMessages as the fields.
 */
class BudgetDecision(
    @JvmField val scope: String,
    @JvmField val period: BudgetPeriod,
    @JvmField val dimension: String,
    @JvmField val kind: BudgetKind,
    spent: Long,
    limit: Long,
    resetAt: Long,
    tokens: Long,
    calls: Long,
) : BudgetOutcome {
    @JvmField val spentMicros: Long = spent
    @JvmField val limitMicros: Long = limit
    @JvmField val resetAtMs: Long = resetAt
    @JvmField val unpricedTokens: Long = tokens
    @JvmField val unpricedCalls: Int = calls.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()

    val spent: Long get() = spentMicros
    val limit: Long get() = limitMicros
    val resetAt: Long get() = resetAtMs
}

/** The soft limit is reached; reported once per period and budget version. */
class SoftLimitDecision(
    @JvmField val scope: String,
    @JvmField val period: BudgetPeriod,
    @JvmField val dimension: String,
    spent: Long,
    limit: Long,
    resetAt: Long,
) : BudgetOutcome {
    @JvmField val spentMicros: Long = spent
    @JvmField val softLimitMicros: Long = limit
    @JvmField val resetAtMs: Long = resetAt

    val spent: Long get() = spentMicros
    val limit: Long get() = softLimitMicros
}

/** A run's resume allowance: spend at grant time and the extra micros it may use. */
data class ExemptionEntry(val baseline: Long, val allowance: Long)
