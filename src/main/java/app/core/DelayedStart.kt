/*
 * Optionally waits StartDelay.MILLIS, then runs the task with a new DispatchTarget for the
 * duration, and only after that stores the target on the owner.
 */
package app.core

import kotlinx.coroutines.delay

internal suspend fun delayedStart(
    alive: DelayedStartOwner,
    duration: Long,
    onRun: CacheTask,
) {
    if (alive.shouldDelay()) {
        delay(StartDelay.MILLIS)
    }
    val holder = DispatchTarget(duration)
    onRun.run(holder)
    alive.target = holder
}
