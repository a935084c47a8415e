/*
 * Stamps the current time into repinTimestamp, waits 220 ms, then reports an at-bottom re-pin
 * through analytics. It reports only if the state is unpinned, the list is not scrolling, and at
 * least a second has passed since lastStreamEnd. After one frame and a further 900 ms it rechecks
 * and may report a late re-pin.
 */
package app.core

import androidx.compose.runtime.MutableState

import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import androidx.compose.foundation.lazy.LazyListState

class RepinWatchdog(
    private val slowStreamLimit: Boolean,
    private val player: LazyListState,
    private val analytics: LongPressCallback,
    private val repinTimestamp: MutableState<Any?>,
    private val pinnedState: MutableState<Any?>,
    private val lastStreamEnd: MutableState<Any?>,
) {
    suspend fun run() {
        // Returns before touching any state, so repinTimestamp keeps its previous value.
        if (slowStreamLimit) return
        val now = System.currentTimeMillis()
        repinTimestamp.value = now
        delay(220L)
        val pinned = pinnedState.value as Boolean
        val scrolledUp = player.scrollableState.isScrolling()
        if (pinned || scrolledUp) return
        // lastStreamEnd must hold a Number in epoch milliseconds; if the stream ended at 10000 and
        // now is 10600, elapsed is 600 and nothing is reported.
        val elapsed = System.currentTimeMillis() - (lastStreamEnd.value as Number).toLong()
        if (elapsed < 1000L) return
        analytics.repin(
            "stream-end/AT-BOTTOM-RE-PIN",
            0,
            0,
        )
        // Wait for the next frame before the delayed re-check.
        val frameClock = coroutineContext.monotonicFrameClock
        val layoutPass = FrameCallback(17)
        frameClock.withFrameNanos(layoutPass)
        delay(900L)
        val pinned2 = pinnedState.value as Boolean
        val scrolledUp2 = player.scrollableState.isScrolling()
        val wasEmpty = player.scrollPosition.indexState.intValue() == 0
        val morePassed = System.currentTimeMillis() - (lastStreamEnd.value as Number).toLong()
        // The late check also needs a nonzero index and a wider gap of more than 1500 ms.
        if (!pinned2 && !scrolledUp2 && !wasEmpty && morePassed > 1500L) {
            analytics.repin(
                "stream-end/LATE-REPIN",
                0,
                0,
            )
        }
    }
}
