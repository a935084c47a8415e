/*
 * Runs the row search on the IO dispatcher and publishes the grouped rows into Compose state. It
 * then logs the elapsed milliseconds together with the total row count and the query.
 */
package app.core
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SearchLatencyLogger(
    private val query: MutableState<String>,
    private val source: MutableState<List<Any?>>,
    private val filter: MutableState<Any?>,
    private val rows: MutableState<List<SearchRowGroup>>
) {
    private var startNanos: Long = 0

    @Suppress("UNCHECKED_CAST")
    suspend fun search() {
        if (query.value.isBlank()) return // blank query → no measurement
        startNanos = System.nanoTime()
        // The rows are built by SearchRowsQuery on the background dispatcher
        val result = withContext(
            Dispatchers2.IO,
            SearchRowsQuery(source, query, filter, null) as suspend CoroutineScope.() -> List<SearchRowGroup>
        )
        rows.value = result
        // Nanoseconds become whole milliseconds by integer division, so 2,500,000 ns logs as 2.
        // The clamp keeps the value from going negative.
        val elapsed = ((System.nanoTime() - startNanos) / 1_000_000L).coerceAtLeast(0L)
        val c = rows.value.fold(0) { acc, element -> acc + (element.rows as List<*>).size }
        LogRegistry.log(elapsed, "search_rows", "rows=" + c + " query=" + query.value)
    }
}
