/*
 * Suspends on the owner's timer for the given number of milliseconds.
 */
package app.core

/** 等待指定的毫秒数 */
suspend fun delayedCall(owner: TimerOwner, delayMillis: Long): Unit {
    val timer = owner.timer
    timer.waitFor(delayMillis)
}
