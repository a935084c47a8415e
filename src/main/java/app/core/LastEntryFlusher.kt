package app.core

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

internal class LastEntryFlusher(
    private val buffer: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Move to the last entry, if there is one
        if (buffer.pageCount - 1 >= 0) {
            buffer.scrollToPage(buffer.pageCount - 1)
        }
    }
}
