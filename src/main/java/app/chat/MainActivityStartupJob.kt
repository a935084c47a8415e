/*
 * Subscribes the activity to the app-wide event stream. It collects AppEvents.stream with an
 * EventCollector that routes each event to an ActivityEventHandler bound to the activity.
 * Completion comes only when collection resumes the block at label 1, which returns Unit.
 */
package app.chat

import app.core.SuspendMarker
import com.priviren.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import app.core.ResultChecks

class MainActivityStartupJob(
    val activity: MainActivity,
    completion: Resumable
) : SuspendBlock(2, completion), Invokable2 {
    var label = 0

    override fun create(value: Any?, completion: Resumable): Resumable {
        return MainActivityStartupJob(activity, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as CoroutineScope, completion as Resumable) as MainActivityStartupJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val resumeLabel = this.label
        val done = Unit
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
            return done
        }
        ResultChecks.throwOnFailure(result)
        val stream = AppEvents.stream
        val handler = ActivityEventHandler(activity, 4)
        // The label is set first, so the resume that ends collection lands in the label 1 branch.
        this.label = 1
        stream.collect(EventCollector(handler, 3), this)
        // Returns the suspend marker whatever collect returned, so this body finishes only through
        // a resume.
        return suspended
    }
}
