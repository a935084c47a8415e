/*
 * Logs the requested target with the list's current first item, offset and scroll status, then
 * scrolls there at default priority. Any exception from the scroll, cancellation included, is
 * caught and dropped.
 */
package app.core
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState

class ScrollToItemLogger(private val listState: LazyListState) {
    suspend operator fun invoke(source: String, index: Int, offset: Int) {
        AppLog.log("ScrollSrc", "scrollToItem src=$source idx=$index off=$offset canBwd=${listState.canScrollBackward()} firstIdx=${listState.scrollPosition.indexState.readInt()} firstOff=${listState.scrollPosition.offsetState.readInt()} inProgress=${listState.scrollableState.isScrollInProgress()}")
        runCatching {
            listState.scroll(MutatePriority.Default, ScrollToItemLambda(listState, index, offset, null))
        }
    }
}
