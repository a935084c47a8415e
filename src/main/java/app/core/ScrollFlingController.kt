/*
 * Runs at most one scroll loop at a time: requestScroll puts the newest request in a conflated
 * channel and starts animateToTarget when no loop is active. The loop reads newer requests between
 * steps. It stops when the list cannot scroll further, when it reads the stop marker, or when
 * drainQueue cancels it.
 */
package app.core

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScrollFlingController(
    private val scrollableState: ScrollableState,
    private val scope: CoroutineScope,
    private val dispatcher: () -> Float
) {
    /**
     * Conflated, so only the latest unread request is kept and a burst of requests collapses to
     * the last one.
     */
    private val queue: Channel<ScrollInfo> = Channel(Channel.CONFLATED)

    /**
     * Non-null while a loop runs, and cleared however the loop ends.
     */
    private var currentJob: Job? = null

    fun requestScroll(
        direction: ScrollDirection,
        speed: Float,
        distance: () -> Float,
        onFinished: suspend () -> Unit
    ): Boolean {
        val canScroll = when (direction) {
            ScrollDirection.BACKWARD -> scrollableState.canScrollBackward
            ScrollDirection.FORWARD -> scrollableState.canScrollForward
        }
        // Returns false without queuing when the list is already at that end.
        if (!canScroll) return false

        if (currentJob == null) {
            currentJob = scope.launch {
                animateToTarget(this@ScrollFlingController)
                currentJob = null
            }
            // A cancelled or failed loop is cleared too.
            currentJob?.invokeOnCompletion { currentJob = null }
        }

        val info = ScrollInfo(direction, speed, distance, onFinished)
        queue.trySend(info)
        return true
    }

    /**
     * The stop marker replaces any pending request, and cancelAndJoin waits for the loop, so no
     * scroll step runs after this returns.
     */
    suspend fun drainQueue() {
        // ScrollInfo.DEFAULT tells the scroll loop to stop.
        queue.send(ScrollInfo.DEFAULT)
        currentJob?.cancelAndJoin()
        currentJob = null
    }

    /**
     * Calls onFinished for the first request at once, and later only when a newer request arrives.
     * Speed is dispatcher() times the multiplier, divided by 1000.
     */
    suspend fun animateToTarget(w: ScrollFlingController) {
        var info: ScrollInfo? = null
        var received: ScrollInfo? = w.queue.tryReceive().getOrNull()
        if (received != null) info = received
        if (info == null || info == ScrollInfo.DEFAULT) return
        var speed = w.dispatcher() * info.speedMultiplier / 1000f
        var direction = info.direction
        var distanceProvider = info.maxScrollDistanceProvider
        info.onFinished()
        while (true) {
            val canScroll = when (direction) {
                ScrollDirection.BACKWARD -> w.scrollableState.canScrollBackward
                ScrollDirection.FORWARD -> w.scrollableState.canScrollForward
            }
            if (!canScroll) {
                return
            }

            val distanceToTarget = distanceProvider()
            // Nothing to cover yet, so it waits 100 ms and reads the distance again.
            if (distanceToTarget <= 0f) {
                delay(100L)
            } else {
                // ratio is the time to cover the distance at this speed. The step lasts that long,
                // clamped to 1..100, and covers the matching share: distance 500 and speed 2 give
                // ratio 250, step 100 and stepPx 200.
                val ratio = distanceToTarget / speed
                val step30PerFrame = ratio.toLong().coerceIn(1L, 100L)
                val stepPx = step30PerFrame / ratio * distanceToTarget

                val delta = if (direction == ScrollDirection.BACKWARD) {
                    -stepPx
                } else {
                    stepPx
                }

                val frameInterval = tween<Float>(step30PerFrame.toInt(), easing = LinearEasing)
                w.scrollableState.animateScrollBy(delta, frameInterval)
            }
            // With no new request, the previous one stays in force.
            received = w.queue.tryReceive().getOrNull()
            if (received != null) info = received
            if (info == null || info == ScrollInfo.DEFAULT) {
                return
            }
            speed = w.dispatcher() * info.speedMultiplier / 1000f
            direction = info.direction
            distanceProvider = info.maxScrollDistanceProvider
            if (received != null) info.onFinished()
        }
    }
}
