/*
 * Animates one channel toward target.level after a wait. Delays.waitBetween runs first, from
 * startTime to endTime. Then channels.animators[channelIndex] is driven with animateTo, using
 * target.spec when useOwnSpec is set and the shared fadeSpec otherwise. The label records
 * progress: 1 after the wait, 2 while animating with the own spec, and 3 while animating with the
 * shared spec. A resume at 2 or 3 only checks the result and completes with Unit.
 */
package app.chat
import app.core.SuspendMarker
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import app.core.ResultChecks
import app.core.FadeSpec

class GainFadeJob(
    val startTime: Long,
    val endTime: Long,
    val target: GainTarget,
    val channels: GainChannels,
    val channelIndex: Int,
    val fadeSpec: FadeSpec,
    completion: Resumable
) : SuspendBlock(2, completion), Invokable2 {
    var label = 0

    /**
     * The coroutine scope value is ignored, because this body keeps no scope.
     */
    override fun create(value: Any?, completion: Resumable): Resumable {
        val channelIndex = this.channelIndex
        val fadeSpec = this.fadeSpec
        return GainFadeJob(startTime, endTime, target, channels, channelIndex, fadeSpec, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as CoroutineScope, completion as Resumable) as GainFadeJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val resumeLabel = this.label
        var value = result
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                if (resumeLabel != 2) {
                    if (resumeLabel != 3) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(value)
                    val outcome = value as AnimationOutcome
                    return Unit
                }
                ResultChecks.throwOnFailure(value)
                val outcome = value as AnimationOutcome
                return Unit
            }
            // A resume after the wait falls through to the animation step below.
            ResultChecks.throwOnFailure(value)
        } else {
            ResultChecks.throwOnFailure(value)
            this.label = 1
            // If the wait finishes without suspending, the animation starts within this same call.
            if (Delays.waitBetween(startTime, this.endTime, this) === suspended) {
                return suspended
            }
        }
        val target = this.target
        val useOwnSpec = target.useOwnSpec
        val level = target.level
        val channelIndex = this.channelIndex
        val channels = this.channels
        // Without its own spec the target fades with the shared fade spec.
        if (!useOwnSpec) {
            // The animators slot for channelIndex must hold an AnimatedValue, or the cast throws.
            val animated = channels.animators[channelIndex] as AnimatedValue
            // Label 3 is set before animateTo, so a resume after the shared-spec animation takes
            // the label 3 branch.
            this.label = 3
            value = AnimatedValue.animateTo(animated, level, fadeSpec, null, null, this, 12)
            if (value === suspended) {
                return suspended
            }
            val outcome = value as AnimationOutcome
        } else {
            val animated = channels.animators[channelIndex] as AnimatedValue
            // Label 2 marks the own-spec animation, whose resume completes the same way as label
            // 3.
            this.label = 2
            value = AnimatedValue.animateTo(animated, level, target.spec, null, null, this, 12)
            if (value === suspended) {
                return suspended
            }
            val outcome = value as AnimationOutcome
        }
        return Unit
    }
}
