/*
 * Waits for the first drawn frame, then records a perf trace with the time since startNanos and
 * counts of providers, model entries, sections, rows and collapsed items.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

class FirstFrameLogCoroutine(
    private val startNanos: Long?,
    private val rows: List<RowHolder>,
    private val collapsed: List<Any?>,
    private val stateFlow: MutableState<ProviderCatalog>
) {
    suspend fun run() {
        // Wait for the first frame to be drawn.
        withFrameNanos { }
        val start: Long? = startNanos
        var elapsedMs: Long? = null
        if (start != null) {
            // Converts nanoseconds to whole milliseconds and clamps negatives to zero, e.g.
            // 2_500_000 ns gives 2; with no start, elapsedMs stays null.
            elapsedMs = ((System.nanoTime() - start) / 1000000L).coerceAtLeast(0L)
        }
        val state = stateFlow
        val providerCount = state.value.instances.size
        val entryCount = state.value.modelEntries.size
        val sectionCount = rows.size
        // Sums items across all sections, unlike sectionCount, which counts the sections.
        var rowCount = 0
        for (row in rows) {
            rowCount += row.items.size
        }
        val collapsedCount = collapsed.size

        PerfTrace.record(
            elapsedMs,
            "first_frame",
            "providers=$providerCount entries=$entryCount sections=$sectionCount rows=$rowCount collapsed=$collapsedCount"
        )
    }
}
