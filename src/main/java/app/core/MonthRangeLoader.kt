/*
 * Converts the year and month into a month index from the reference year and hands the repository
 * a MonthRangeBlock starting there.
 */
package app.core

internal class MonthRangeLoader(
    private val repository: MonthLayoutOwner,
    private val year: Int,
    private val referenceDate: CalendarAnchor,
    private val month: MonthSelection,
) {
    // Month index counted from the reference year.
    suspend fun load() {
        // Two years after the reference, month 3 gives 2*12+3-1 = 26.
        val startMonth = (year - referenceDate.year) * 12 + month.month - 1
        val block = MonthRangeBlock(
            repository,
            startMonth,
            0,
        )
        repository.perform(
            InputSource.Default,
            block
        )
    }
}
