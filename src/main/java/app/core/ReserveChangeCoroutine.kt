/*
 * Asks the client to dispatch a reserve change, but only while nothing is streaming and either the
 * list is near the bottom or a send happened recently.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class ReserveChangeCoroutine(
    private val nearBottom: State<Boolean>,
    private val client: ValueHolder2,
    private val lastSendTime: MutableState<Long>,
    private val streaming: MutableState<Boolean>
) {
    suspend fun run() {
        val timeNow = System.currentTimeMillis()

        val elapsed = timeNow - lastSendTime.value

        // Within two seconds after the last send.
        val inGrace = lastSendTime.value > 0L && elapsed >= 0L && elapsed < 2001L

        if (!streaming.value) {

            if (nearBottom.value || inGrace) {

                // When both conditions hold, near-bottom is the label; e.g. a send 500 ms ago away
                // from the bottom gives "reserve-change/send-grace".
                val reason = "reserve-change/" + if (!nearBottom.value) "send-grace" else "near-bottom"

                client.dispatch(reason, 0, 0)

            }

        }
    }
}
