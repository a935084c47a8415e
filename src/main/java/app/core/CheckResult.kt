package app.core

/**
 * The verdict of a task's acceptance assertions (AssertionEvaluator.evaluate): [passed] only when the
 * [outcome] is PASSED, [message] one line per clause, [reason] the first no-verdict reason (e.g.
 * "bad_syntax", "missing_baseline") when the outcome is NO_VERDICT.
 */
data class CheckResult(
    @JvmField val passed: Boolean,
    @JvmField val message: String,
    @JvmField val outcome: CriterionStatus,
    @JvmField val reason: String?,
)
