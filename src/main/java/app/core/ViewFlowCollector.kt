/*
 * Runs the recomposer's work on its own dispatcher with the caller's monotonic frame clock. When
 * the holder has a density state, it first seeds that state from the animation-scale flow and
 * launches a DelayThenFailCoroutine in the given scope. The finally block cancels that job and
 * removes the observer from the owner's state, whether the work ends normally, fails or is
 * cancelled.
 */
package app.core

import android.view.View
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.runtime.Recomposer

class ViewFlowCollector(
    private val holder: StateHolder3,
    private val viewModel: Recomposer,
    private val owner: DataSource3,
    private val observer: ViewCallbacks,
    private val view: View
) {
    suspend fun collect(scope: CoroutineScope) {
        var durationScaleJob: Job? = null
        try {
            val densityState = holder.density
            // With no density state, no job is started and durationScaleJob stays null, which the
            // finally block allows for.
            if (densityState != null) {
                val applicationContext = view.context.applicationContext
                val durationScaleFlow = ComposeViewHelper.getAnimationScale(applicationContext)
                val currentScale = durationScaleFlow.value.toFloat()
                // The current value is written before the job is launched.
                densityState.density.setValue(currentScale)
                durationScaleJob =
                    CoroutineLauncher.launch(
                        scope,
                        DelayThenFailCoroutine(
                            durationScaleFlow,
                            densityState,
                            null
                        )
                    )
            }

            val nestedConsumer = FlowCollectorTask(viewModel, null)
            // The clock is read from the caller's context before the dispatcher switch.
            val monotonicFrameClock = CoreUtils.getMonotonicFrameClock(coroutineContext)
            CoroutineLauncher.withContext(
                viewModel.dispatcher,
                FlowCollectorWrapper(
                    viewModel,
                    nestedConsumer,
                    monotonicFrameClock,
                    null
                )
            )
        } finally {
            durationScaleJob?.cancel(null)
            // The observer is removed even when collect is cancelled or throws.
            owner.getState().remove(observer)
        }
    }
}
