/*
 * Repeatedly samples a CloseableHolder and increments an integer state after each sample, so
 * readers of that state see every new sample.
 */
package app.core
import androidx.compose.runtime.MutableState

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.sample

// Samples every two seconds while the scope is active; when disabled the sampler is reset instead.
suspend fun CoroutineScope.pollProgress(
    enabled: Boolean,
    controller: CloseableHolder,
    context: Context,
    progressState: MutableState<Int>,
) {
    if (!enabled) {
        controller.latest = null
        controller.previous = null
        controller.samples.clear()
        controller.rate = 0f
        return
    }
    // The first sample is taken at once, before any delay.
    controller.sample(context)
    progressState.value = progressState.value + 1
    // The loop ends only on cancellation, which delay also signals by throwing.
    while (isActive) {
        delay(2000L)
        controller.sample(context)
        progressState.value = progressState.value + 1
    }
}
