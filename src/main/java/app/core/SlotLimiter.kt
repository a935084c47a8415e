package app.core

import android.os.SystemClock
import java.util.LinkedList
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Limits the number of sessions that hold a slot at the same time to five.
 * Further callers suspend and are woken in FIFO order as slots are released.
 */
object SlotLimiter {

    private data class Waiter(
        val sessionId: String,
        val continuation: CancellableContinuation<Unit>,
    )

    /** Set of sessionIds currently holding a slot. */
    val runningSessions = MutableStateFlow<Set<String>>(emptySet())

    /** Wait queue (FIFO) of sessionIds waiting for a slot. */
    val waitQueue = MutableStateFlow<List<String>>(emptyList())

    private val waiters = LinkedList<Waiter>()

    /** One-line summary of the current slot state. */
    fun describeState(): String =
        "running=${runningSessions.value.size}/5 " +
            "holders=${runningSessions.value.joinToString(",")} " +
            "suspended=${waitQueue.value.joinToString(",")}"

    /**
     * Acquire a slot for [sessionId]. If five slots are already held,
     * the call suspends until a slot frees.
     */
    suspend fun acquire(sessionId: String) {
        // This capacity check and the add below are not inside the synchronized block that release
        // uses.
        if (runningSessions.value.size < 5) {
            runningSessions.value = runningSessions.value + sessionId
            println("[T-STALL-DIAG] slot ACQUIRED-fast sid=$sessionId " +
                "running=${runningSessions.value.size}/5 " +
                "holders=${runningSessions.value.joinToString(",")}")
            return
        }
        // At capacity — log the current holders before waiting.
        val snapshotHeldAtRequest = runningSessions.value.toList()
        val t0 = SystemClock.elapsedRealtime()
        println("[T-STALL-DIAG] slot WAIT-BEGIN sid=$sessionId " +
            "running=${snapshotHeldAtRequest.size}/5 " +
            "holders=${snapshotHeldAtRequest.joinToString(",")} " +
            "queueDepth=${waitQueue.value.size}")
        // Background job that runs for as long as this session waits.
        val job = CoroutineScope(Dispatchers.Default).launch {
            while (true) {
                // Heartbeats four times per stall window so a long wait is still reported as live
                // activity.
                kotlinx.coroutines.delay(AppConfig.SLOT_WAIT_STALL_MS / 4)
                app.stallguard.StallGuard.markActivity(
                    stage = app.stallguard.Stage.SLOT_WAIT,
                    sessionId = sessionId,
                    action = app.stallguard.Action.STILL_ALIVE,
                    details = "sid=$sessionId",
                )
            }
        }
        // The session is listed here before it suspends; release removes it when handing over a
        // slot.
        waitQueue.value = waitQueue.value + sessionId
        try {
            suspendCancellableCoroutine { cont ->
                synchronized(this) { waiters.add(Waiter(sessionId, cont)) }
                // A cancelled waiter is dropped from the queue, together with any other waiter
                // using the same sessionId.
                cont.invokeOnCancellation { synchronized(this) { waiters.removeAll { it.sessionId == sessionId } } }
            }
        } finally {
            // Stops the heartbeat whether the wait ended by handoff or by cancellation.
            job.cancel()
            val waited = SystemClock.elapsedRealtime() - t0
            println("[T-STALL-DIAG] slot WAIT-END sid=$sessionId waitedMs=$waited")
        }
    }

    /**
     * Release the slot for [sessionId]. Hands the slot to the head of
     * [waiters] if one exists, preserving FIFO order.
     */
    fun release(sessionId: String) {
        synchronized(this) {
            val wasHeld = runningSessions.value.contains(sessionId)
            // Releasing an id that holds no slot is allowed and is logged with wasHeld=false.
            runningSessions.value = runningSessions.value - sessionId
            println("[T-STALL-DIAG] slot RELEASED sid=$sessionId wasHeld=$wasHeld " +
                "running=${runningSessions.value.size}/5 " +
                "holders=${runningSessions.value.joinToString(",")}")
            // With no waiter the freed slot simply stays free; otherwise the oldest waiter gets
            // it.
            val next = waiters.pollFirst() ?: return
            waitQueue.value = waitQueue.value - next.sessionId
            // The slot goes straight to the waiter, so acquire returns after resuming without
            // adding the session itself.
            runningSessions.value = runningSessions.value + next.sessionId
            next.continuation.resume(Unit)
        }
    }
}
