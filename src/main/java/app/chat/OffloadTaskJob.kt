/*
 * Hands a named task and its payload to PermissionCoordinator.requestOffload and returns whatever
 * that call yields. The body has one suspend point, label 1. On resume the result is checked for
 * failure and returned unchanged.
 */
package app.chat
import app.core.SuspendMarker
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import app.core.ResultChecks

class OffloadTaskJob(
    val name: String,
    val payload: String,
    val group: String?,
    completion: Resumable
) : SuspendBlock(2, completion), Invokable2 {
    var label = 0

    override fun create(value: Any?, completion: Resumable): Resumable {
        val payload = this.payload
        // Copies all three task fields into the new instance. The coroutine scope value is
        // ignored, as the body never uses it.
        val group = this.group
        return OffloadTaskJob(name, payload, group, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as CoroutineScope, completion as Resumable) as OffloadTaskJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val resumeLabel = this.label
        var value = result
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(value)
        } else {
            ResultChecks.throwOnFailure(value)
            val coordinator = PermissionCoordinator.INSTANCE
            val group = this.group
            // A null group falls back to "offload-global", so every ungrouped task is submitted
            // under that same group name.
            val resolvedGroup = group ?: "offload-global"
            this.label = 1
            value = coordinator.requestOffload(name, payload, resolvedGroup, this)
            if (value === suspended) {
                return suspended
            }
        }
        // Reached both directly, when the request did not suspend, and on resume, with the same
        // value passed back.
        return value
    }
}
