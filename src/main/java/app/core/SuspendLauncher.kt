package app.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * For every emitted value, cancels the job started for the previous value, waits for it
 * to finish and then starts [resetCurrent] for the new value without dispatching.
 */
class SuspendLauncher(
    val job: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val resetCurrent: suspend (Any?) -> Unit,
    val variant: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Branches differ only in the cancellation cause handed to the previous job.
        when (variant) {
            0 -> {
                val previous = job.element
                if (previous != null) {
                    previous.cancel(SupersededJobException())
                    // Joining before launching keeps two resetCurrent runs from overlapping.
                    previous.join()
                }
                // UNDISPATCHED runs the block on this thread up to its first suspension, before
                // emit returns.
                job.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    resetCurrent(value)
                }
            }
            else -> {
                val previous = job.element
                if (previous != null) {
                    previous.cancel(ReplacedJobException())
                    previous.join()
                }
                job.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    resetCurrent(value)
                }
            }
        }
    }
}
