package app.core

import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId

/** One instance of a budget period: [start] inclusive and [end] exclusive (epoch ms), [periodKey] like "2026-12-16" or "2026-12". */
data class PeriodWindow(val start: Long, val end: Long, val periodKey: String) {
    /** The name UsageLedgerRepository reads the period key under. */
    val key: String get() = periodKey
}

/** Local-calendar windows of the budget periods. */
object PeriodWindows {
    /** The day or month of [zone] that holds [now]. */
    fun windowFor(period: BudgetPeriod, now: Long, zone: ZoneId): PeriodWindow {
        val date = Instant.ofEpochMilli(now).atZone(zone).toLocalDate()
        return when (period) {
            BudgetPeriod.DAY -> PeriodWindow(
                date.atStartOfDay(zone).toInstant().toEpochMilli(),
                date.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli(),
                date.toString(),
            )
            BudgetPeriod.MONTH -> {
                val first = date.withDayOfMonth(1)
                PeriodWindow(
                    first.atStartOfDay(zone).toInstant().toEpochMilli(),
                    first.plusMonths(1).atStartOfDay(zone).toInstant().toEpochMilli(),
                    YearMonth.from(date).toString(),
                )
            }
        }
    }
}

/** The bounds of the [period] instance that holds [now]; see [PeriodWindows.windowFor]. */
fun calculateBoundaries(period: BudgetPeriod, now: Long, zone: ZoneId): PeriodWindow = PeriodWindows.windowFor(period, now, zone)

/** A time inside the stored period: the state is written during the period it belongs to, so its window is the stored one. */
val PeriodState.knownPeriodStart: Long get() = updatedAt
