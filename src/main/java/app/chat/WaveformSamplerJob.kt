/*
 * Scrolls a list back to its start in frame-paced steps. Each iteration computes a step from the
 * first visible index and offset, then runs a ScrollStep inside withFrame on the frame clock found
 * in the context. The loop stops at index 0 and offset 0, after 120 steps, or when a frame reports
 * 0 consumed. steps and scope are saved before each suspension and restored at label 1.
 */
package app.chat
import app.core.SuspendMarker
import kotlin.Unit
import app.core.ResultChecks

class WaveformSamplerJob(
    val scrollState: ListScrollState,
    val speed: Float,
    val maxStep: Float,
    completion: Resumable
) : SuspendBlock(2, completion), Invokable2 {
    var steps = 0
    var label = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Resumable): Resumable {
        val speed = this.speed
        val maxStep = this.maxStep
        val block = WaveformSamplerJob(scrollState, speed, maxStep, completion)
        block.scope = value
        return block
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as ScrollHandle, completion as Resumable) as WaveformSamplerJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val resumeLabel = this.label
        var steps: Int
        val scope: ScrollHandle
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            steps = this.steps
            scope = this.scope as ScrollHandle
            ResultChecks.throwOnFailure(result)
            // A frame that consumed nothing means the list cannot move further, so the scroll ends
            // there.
            if ((result as Number).toFloat() == 0.0f) {
                return Unit
            }
        } else {
            ResultChecks.throwOnFailure(result)
            scope = this.scope as ScrollHandle
            steps = 0
        }
        // Step once per frame until the list is back at its start, at most 120 steps.
        do {
            val state = this.scrollState
            val firstIndex = state.position.index.intValue()
            val position = state.position
            // The loop ends once the list sits exactly at its first item with no offset, or once
            // 120 steps have run.
            if (firstIndex == 0 && position.offset.intValue() == 0 || steps >= 120) {
                break
            }
            steps++
            val step = FloatRanges.clamp((position.index.intValue() * speed + position.offset.intValue()) * 0.22f, 14.0f, maxStep)
            // The step grows with the distance left: index * speed + offset, times 0.22, clamped
            // with bounds 14 and maxStep. For example, index 3, speed 40 and offset 10 give 130 *
            // 0.22 = 28.6 before clamping.
            val stepBlock = ScrollStep(scope, step, 0)
            this.scope = scope
            this.steps = steps
            this.label = 1
            // withFrame runs the step on the next frame and returns the amount consumed, which the
            // loop condition tests.
            val consumed = FrameClockLookup.fromContext(context).withFrame(stepBlock, this)
            if (consumed === suspended) {
                return suspended
            }
        } while ((consumed as Number).toFloat() != 0.0f)
        return Unit
    }
}
