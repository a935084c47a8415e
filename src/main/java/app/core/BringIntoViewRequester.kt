/*
 * Brings a bounds rectangle into view by queuing a request with the owner's scroller and
 * suspending until that request is resumed or cancelled. The request waits in a list kept in
 * nesting order, and the scroller's animation is started if it is idle.
 */
package app.core

import app.core.bJ0
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

public class BringIntoViewRequester(
    private val owner: DeferredCollector,
    private val request: bJ0,
    private val bounds: ActionWrapper,
) {
    public suspend fun run() {
        val scroller = owner.scroller
        val boundsProvider = BoundsProvider(owner, request, bounds)
        val currentBounds = boundsProvider.invoke()
        // Returns without suspending if there are no bounds, or if they are already within
        // tolerance of the scroller's last offset.
        if (currentBounds == null || scroller.isWithinTolerance(currentBounds, scroller.lastOffset)) return
        suspendCancellableCoroutine<Unit> { continuation ->
            val entry = RequestEntry(boundsProvider, continuation)
            val handlers = scroller.handlers
            val requestBounds = boundsProvider.invoke()
            // The bounds are read again inside the suspension, and if they are now null the caller
            // resumes at once without queuing.
            if (requestBounds == null) {
                continuation.resume(Unit)
                return@suspendCancellableCoroutine
            }
            // The cancellation callback is registered before the entry is queued, so a cancelled
            // caller is handled even while it waits in the list.
            continuation.invokeOnCancellation(RequestCancelCallback(handlers, 12, entry))
            var requests = handlers.requests

            // Insert right after the last queued request that contains these bounds, else at the front.
            run insertRequest@{
                for (i in requests.getSize() - 1 downTo 0) {
                    val otherBounds = requests.get(i).provider.invoke() ?: continue
                    val intersection = requestBounds.intersect(otherBounds)

                    when {
                        // The new bounds lie inside the queued bounds. For example, queued
                        // (0,0,100,100) and new (10,10,50,50) intersect to (10,10,50,50), so the
                        // new entry goes right after that one.
                        intersection == requestBounds -> {
                            requests.add(i + 1, entry)
                            return@insertRequest
                        }
                        // The queued bounds do not lie inside the new bounds. When they do,
                        // neither branch runs and the scan moves on to earlier entries.
                        intersection != otherBounds -> {
                            val cause = CancellationException(
                                "bringIntoView call interrupted by a newer, non-overlapping call",
                            )
                            for (j in requests.getSize() - 1..i) {
                                requests.get(i).request.cancelRequests(cause)
                            }
                        }
                    }
                }
                requests.add(0, entry)
            }
            // Starting the animation only when none is running keeps a single animation loop
            // serving the whole queue.
            if (!scroller.animationRunning) scroller.launchAnimation()
        }
    }
}
