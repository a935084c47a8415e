/*
 * Answers whether the app may record audio, asking the user when needed. A PermissionProbe first
 * checks the current grant. If the grant is missing, the coordinator requests RECORD_AUDIO, and a
 * DENIED answer is rechecked through the probe. If the status is still DENIED, a rationale built
 * from string resources is shown and its answer decides. The fields permission, check and status
 * carry locals across suspensions, and label 1, 2 or 3 marks which suspend point resumes. The
 * result is true only for GRANTED.
 */
package app.chat

import app.core.SuspendMarker
import android.content.Context
import com.priviren.app.R
import kotlin.Unit
import app.core.ResultChecks
import app.core.PermissionStatus

class MicPermissionCheck(
    val appContext: Context,
    completion: Resumable
) : SuspendBlock(1, completion), Invokable1 {
    /**
     * Saved only while a request or recheck is pending. They are cleared before the rationale
     * step, whose resume needs none of them.
     */
    var permission: String? = null
    var check: Invokable0? = null
    var status: PermissionStatus? = null
    var label = 0

    override fun create(completion: Resumable): Resumable {
        return MicPermissionCheck(appContext, completion)
    }

    override fun invoke(completion: Any?): Any? {
        return (create(completion as Resumable) as MicPermissionCheck).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // The answer for every status other than GRANTED.
        val fallback = false
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val resumeLabel = this.label
        val appContext = this.appContext
        var value = result
        lateinit var status: PermissionStatus
        lateinit var check: Invokable0
        lateinit var permission: String
        decided@ do {
            rechecked@ do {
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        if (resumeLabel != 2) {
                            if (resumeLabel != 3) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            ResultChecks.throwOnFailure(value)
                            status = value as PermissionStatus
                            // On a resume from the rationale, the returned status alone decides
                            // the answer.
                            return if (status == PermissionStatus.GRANTED) true else fallback
                        }
                        // On a resume from the recheck, all three saved values are restored and
                        // the Boolean result is read below.
                        status = this.status as PermissionStatus
                        check = this.check as Invokable0
                        permission = this.permission as String
                        ResultChecks.throwOnFailure(value)
                        break@rechecked
                    }
                    check = this.check as Invokable0
                    permission = this.permission as String
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val probe = PermissionProbe(appContext, 0)
                    // If the permission is already granted, the method returns true without any
                    // request.
                    if (probe.invoke() as Boolean) {
                        return true
                    }
                    val coordinator = PermissionCoordinator.INSTANCE
                    permission = "android.permission.RECORD_AUDIO"
                    val permissions = CollectionHelpers.singletonListOf("android.permission.RECORD_AUDIO")
                    // Saved before suspending, because a resume at label 1 restores permission and
                    // check from these fields.
                    this.permission = "android.permission.RECORD_AUDIO"
                    this.check = probe
                    this.label = 1
                    val requested = coordinator.requestPermissions(permissions, this)
                    if (requested === suspended) {
                        return suspended
                    }
                    check = probe
                    value = requested
                }
                status = value as PermissionStatus
                // Any status other than DENIED skips both the recheck and the rationale, and the
                // final line maps it to true only when it is GRANTED.
                if (status != PermissionStatus.DENIED) {
                    break@decided
                }
                val coordinator = PermissionCoordinator.INSTANCE
                this.permission = permission
                this.check = check
                this.status = status
                this.label = 2
                // A denied request is checked once more before the rationale is shown.
                val recheck = PermissionCoordinator.recheck(check, this)
                // The recheck yields a Boolean, which is read after the inner loop exits.
                if (recheck === suspended) {
                    return suspended
                }
                value = recheck
            } while (false)
            // A true recheck upgrades the status to GRANTED. A false one keeps DENIED, so the
            // rationale follows.
            if (value as Boolean) {
                status = PermissionStatus.GRANTED
            }
        } while (false)
        if (status == PermissionStatus.DENIED) {
            val coordinator = PermissionCoordinator.INSTANCE
            val title = appContext.getString(R.string.mic_permission_title)
            val message = appContext.getString(R.string.mic_permission_message)
            val openSettings = appContext.getString(R.string.mic_permission_open_settings)
            val cancel = appContext.getString(R.string.mic_permission_cancel)
            val rationale = PermissionRationale(permission, title, message, openSettings, cancel)
            // The fields are cleared before suspending, since the label 3 resume reads only the
            // returned status.
            this.permission = null
            this.check = null
            this.status = null
            this.label = 3
            value = coordinator.showRationale(rationale, check, this)
            if (value === suspended) {
                return suspended
            }
            status = value as PermissionStatus
        }
        return if (status == PermissionStatus.GRANTED) true else fallback
    }
}
