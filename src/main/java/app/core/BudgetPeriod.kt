package app.core

/** Period of a usage budget; [wireName] is the value kept in the `period` columns of usage_budgets and usage_period_state. */
enum class BudgetPeriod(val wireName: String) {
    DAY("day"),
    MONTH("month");

    /** The period's name in log lines and dimensions ("global_day"); the same as [wireName]. */
    val key: String get() = wireName

    companion object {
        /** The period stored as [value], or null for an unknown value. */
        @JvmStatic
        fun fromWire(value: String?): BudgetPeriod? = entries.firstOrNull { it.wireName == value }
    }
}

/** The name the Kotlin usage classes give [BudgetPeriod]. */
typealias PeriodKind = BudgetPeriod
