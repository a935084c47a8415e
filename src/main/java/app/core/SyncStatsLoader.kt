/*
 * Resolves channel stats for a source since an optional time, then copies the count and two flags
 * into Compose states.
 */
package app.core

import androidx.compose.runtime.MutableState

class SyncStatsLoader(
    private val sourceId: String,
    private val sinceTime: Long?,
    private val countState: MutableState<Any?>,
    private val firstFlag: MutableState<Any?>,
    private val secondFlag: MutableState<Any?>,
) {
    suspend fun load() {
        // Each load builds a new service, API and callback.
        val stats = RechargeService(RechargeApi(), RechargeCallback(2, null))
            .resolveChannel(sourceId, sinceTime)
        countState.value = stats.count
        val gradient = RechargeScreenKt.gradientBrush
        firstFlag.value = stats.first
        secondFlag.value = stats.second
    }
}
