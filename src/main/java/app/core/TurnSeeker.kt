package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState

internal class TurnSeeker(
    private val listState: LazyListState,
    private val scrollTo: suspend (String, Int, Int) -> Unit,
    private val partsState: MutableState<Any?>,
    private val servedState: MutableState<Any?>,
) {
    suspend fun run() {
        val layout = listState.layoutInfo
        // With no laid-out items there is nothing to anchor on, so the press does nothing.
        if (layout.visibleItemsInfo.isEmpty()) return
        val minWidth = sheetMinWidth
        val parts = partsState.value as List<ChatPart>
        val liveUserIds = parts.filter { it.role == "user" }.map { it.id }
        if (liveUserIds.isNotEmpty()) {
            val visible = layout.visibleItemsInfo
            // Anchor = the part id in the key ("role:id") of the lowest-index visible item.
            val topItem = visible.minByOrNull { it.index }
            val topPartId = (topItem?.key as? String)
                ?.split(':')?.getOrNull(1)?.takeIf { it.isNotEmpty() }
            val topIdx = if (topPartId != null) {
                // An id missing from parts falls back to index 0 rather than -1.
                parts.indexOfFirst { it.id == topPartId }.coerceAtLeast(0)
            } else {
                0
            }
            // The newest user turn below the top visible item, or the newest user turn overall if
            // none lies below.
            val base = parts.drop(topIdx + 1).lastOrNull { it.role == "user" }?.id
                ?: liveUserIds.last()
            // Repeated presses continue from the last served turn and step back
            // one user turn when it is served again.
            val lastServed = servedState.value as String?
            val anchor = if (lastServed != null && liveUserIds.contains(lastServed)) {
                lastServed
            } else {
                base
            }
            val anchorIdx = liveUserIds.indexOf(anchor)
            // Steps back only when the last served turn was reused; at index 0 it repeats that
            // turn.
            val target = if (servedState.value == anchor && anchorIdx > 0) {
                liveUserIds[anchorIdx - 1]
            } else {
                anchor
            }
            val allVisible = visible
                .filter(UserRangeFilter(layout.width, layout.height)::accept)
                .mapNotNull { it.key }.toSet()
            // A target that is already in view steps back to the nearest older
            // user turn that isn't.
            var resolved = target
            if (allVisible.contains(resolved)) {
                val ri = liveUserIds.indexOf(resolved)
                val idx = ri.downTo(1).firstOrNull { !allVisible.contains(liveUserIds[it]) }
                    ?: ri.coerceAtLeast(1) - 1
                resolved = liveUserIds[idx]
            }
            val uid = "user:$resolved"
            // Snapshot the current scroll position so it can be restored if the
            // target is never found.
            var snapStart = listState.firstVisibleItemIndex
            var charsTop = listState.firstVisibleItemScrollOffset
            // Seek down the list until the target item is laid out, at most 200 jumps.
            var idx: Int? = findTurnIndex(listState, uid)
            if (idx == null) {
                val capAt = (layout.totalItemsCount - 1).coerceAtLeast(0)
                var attempts = 0
                var jump = 0
                // Jumps never pass the last item index, so an empty list tries one jump at most.
                while (idx == null && jump <= capAt) {
                    if (attempts++ >= 200) break
                    scrollTo("FAB-UP/seek", jump, 0)
                    idx = findTurnIndex(listState, uid)
                    if (idx != null) break
                    // The next jump starts just past the deepest laid-out item, or advances by one
                    // if none is laid out.
                    jump = (listState.layoutInfo.visibleItemsInfo.maxOfOrNull { it.index } ?: jump) + 1
                }
            }
            if (idx == null) {
                // Never found — put the viewport back.
                scrollTo("FAB-UP/restore", snapStart, charsTop)
                return
            }
            // Stored before scrolling, so the next press steps back from this turn.
            servedState.value = resolved
            val h = listState.layoutInfo.viewportSize.height
            scrollTo("FAB-UP/turn-walk", idx, 0)
            val cj = idx
            // The target's offset in the new layout, less the viewport height and
            // the layout's leading offset.
            val distance = (listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == uid }?.offset ?: 0) - h + -listState.layoutInfo.viewportStartOffset
            scrollTo("FAB-UP/turn-walk-top", cj, distance)
        } else {
            // With no user turns, go to the last item, or 0 when the list is empty.
            scrollTo("FAB-UP/no-user-turns", (layout.totalItemsCount - 1).coerceAtLeast(0), 0)
        }
    }

    companion object {
        fun findTurnIndex(list: LazyListState, key: String): Int? =
            list.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }?.index
    }
}
