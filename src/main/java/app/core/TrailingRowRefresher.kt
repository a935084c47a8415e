/*
 * Requests a refresh for the last chat row when it is a message, stream or flagged row whose key
 * differs from the key stored in isOnlineState. It returns early while the socket is down, while
 * the list is scrolling, or within one second of the last switch. It also needs either a recent
 * delta or active following.
 */
package app.core

import androidx.compose.runtime.MutableState

class TrailingRowRefresher(
    private val listState: MessageListState,
    private val viewModel: ChatViewModel,
    private val callback: LocationAccess,
    private val messagesState: MutableState<List<ChatRow>>,
    private val isOnlineState: MutableState<String>,
    private val wsDownState: MutableState<Boolean>,
    private val lastSwitchState: MutableState<Long>,
    private val deltasAppliedCount: MutableState<Long>
) {
    suspend fun run() {
        val last = messagesState.value.lastOrNull() ?: return
        val flaggedRow = last is RowItemWithFlag && last.item.flag
        if (last !is MessageRow && last !is StreamRow && !flaggedRow) {
            return
        }
        val key = last.key()
        if (key == isOnlineState.value) {
            return
        }
        if (wsDownState.value) {
            return
        }
        if (listState.scroller.isActive()) {
            return
        }
        if (System.currentTimeMillis() - lastSwitchState.value < 1000L) {
            return
        }
        val now = System.currentTimeMillis()
        val sinceLast = now - deltasAppliedCount.value
        // The value is used as a timestamp: if it is 10000 and now is 11500, the gap is 1500 ms,
        // so the delta counts as recent. A value of 0 never counts as recent.
        val recent = deltasAppliedCount.value > 0L && sinceLast <= 2000L
        val following = (viewModel.activeFlow.state.value as Boolean) && !wsDownState.value
        if (!recent && !following) {
            return
        }
        // The key is stored before the request, so the same trailing row is not requested again on
        // the next run.
        isOnlineState.value = last.key()
        val key2 = "trailing-row/" + last.title()
        callback.request(key2, 0, 0)
    }
}
