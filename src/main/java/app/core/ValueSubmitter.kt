package app.core
import androidx.compose.foundation.lazy.LazyListState as ListState

internal class ValueSubmitter(
    private val value: Int?,
    private val sink: ListState,
) {
    suspend fun submit() {
        // A null value does nothing, and the sink is not touched.
        value?.let { sink.scrollToItem(it) }
    }
}
