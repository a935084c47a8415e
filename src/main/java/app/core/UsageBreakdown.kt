package app.core

/**
 * Ledger cost grouped by bot, task and room (rows of [GroupRow], highest cost first), the cost and
 * count of records missing a room, task or bot, and the total of all records.
 */
data class UsageBreakdown(
    @JvmField val byBot: List<GroupRow>,
    @JvmField val byTask: List<GroupRow>,
    @JvmField val byRoom: List<GroupRow>,
    @JvmField val unlinkedCost: Long,
    @JvmField val unlinkedCount: Int,
    @JvmField val total: Long,
)
