package app.core

class SyncStatsLoader(
    private val sourceId: String,
    private val sinceTime: Long?,
    private val countState: MutableState2,
    private val firstFlag: MutableState2,
    private val secondFlag: MutableState2,
) {
    suspend fun load() {
        // A new service and callback are created on every call to load.
        val stats = RechargeService(RechargeApi(), RechargeCallback(2, null))
            .resolveChannel(sourceId, sinceTime)
        countState.value = stats.count
        val gradient = RechargeScreenKt.gradientBrush
        firstFlag.value = stats.first
        secondFlag.value = stats.second
    }
}
