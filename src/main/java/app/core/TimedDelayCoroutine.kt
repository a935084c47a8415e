/*
 * Suspends for delayMs milliseconds; a zero or negative value returns immediately.
 */
package app.core
import kotlinx.coroutines.delay

internal suspend fun timedDelay(delayMs: Long) {
    delay(delayMs)
}
