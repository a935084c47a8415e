/*
 * Scrolls a lazy list to the stored index; null does nothing.
 */
package app.core
import androidx.compose.foundation.lazy.LazyListState

internal class ValueSubmitter(
    private val value: Int?,
    private val sink: LazyListState,
) {
    suspend fun submit() {
        value?.let { sink.scrollToItem(it) }
    }
}
