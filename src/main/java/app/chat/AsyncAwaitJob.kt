/*
 * Runs a coroutine body that launches a companion task in the given scope, awaits source, and
 * cancels that task once the await finishes, whether with a result or with an exception. invoke
 * builds a fresh instance through create, which stores the scope in heldValue, and then runs
 * invokeSuspend. Label 0 launches the task and awaits. Label 1 is the resume after the await
 * suspended, and it takes the task back out of heldValue.
 */
package app.chat
import app.core.SuspendMarker
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import kotlinx.coroutines.cancel
import app.core.ResultChecks

class AsyncAwaitJob(
    val source: AwaitableResult,
    completion: Resumable
) : SuspendBlock(2, completion), Invokable2 {
    var label = 0

    // Holds the launching scope at first, then the companion task while suspended.
    var heldValue: Any? = null

    override fun create(value: Any?, completion: Resumable): Resumable {
        val block = AsyncAwaitJob(source, completion)
        block.heldValue = value
        return block
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as CoroutineScope, completion as Resumable) as AsyncAwaitJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val resumeLabel = this.label
        val task: LaunchedTask
        var value = result
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume the task stored before suspending is read back, so it can still be
            // cancelled here.
            task = heldValue as LaunchedTask
            try {
                ResultChecks.throwOnFailure(value)
            } catch (e: Throwable) {
                // A failed await still cancels the companion task before the exception propagates.
                task.cancel(null)
                throw e
            }
        } else {
            ResultChecks.throwOnFailure(value)
            task = TaskLauncher.launch(heldValue as CoroutineScope, null, null, CompanionTask(2, null), 3)
            try {
                val source = this.source
                // The task replaces the scope in heldValue before the await, because a resume at
                // label 1 has nothing else to find it by.
                heldValue = task
                this.label = 1
                val awaited = source.await(this)
                if (awaited === suspended) {
                    return suspended
                }
                value = awaited
            } catch (e: Throwable) {
                task.cancel(null)
                throw e
            }
        }
        // A result that is not an AwaitOutcome throws here, and that path also cancels the task.
        val outcome = try {
            value as AwaitOutcome
        } catch (e: Throwable) {
            task.cancel(null)
            throw e
        }
        // On success the companion task is cancelled before the outcome is returned, so it never
        // outlives the await.
        task.cancel(null)
        return outcome
    }
}
