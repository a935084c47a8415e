/*
 * Callable wrapper that suspends its caller for the given number of milliseconds.
 */
package app.core

import kotlinx.coroutines.delay

class DelayAction {

    suspend operator fun invoke(delayMillis: Long) = delay(delayMillis)
}
