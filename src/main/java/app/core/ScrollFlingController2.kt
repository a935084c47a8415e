/*
 * Runs a fling on a scroll by starting a FlingAnimationTask on a fixed dispatcher and turning its
 * AnimationResult into a float. fling calls flingVelocity with an empty callback, and
 * flingVelocity calls animateWithFling. flingWithOffset picks one of two animators by comparing
 * the decay distance with the offset. Equality and hashing use the three constructor values.
 */
package app.core

import androidx.compose.foundation.gestures.snapping.AnimationResult
import androidx.compose.foundation.gestures.b
import kotlinx.coroutines.withContext

/**
 * 滚动惯性控制器，负责执行 fling 及其回调
 */
class ScrollFlingController2(
    val scrollScope: ScrollLayoutInfo,
    val scrollState: ScrollDecaySpec,
    val flingBehavior: MotionSpec,
) : FlingHandler {

    override suspend fun fling(
        scope: FloatEasing,
        velocity: Float,
    ): Float = flingVelocity(scope, velocity, ComparisonHelper.emptyCallback)

    suspend fun flingVelocity(
        scope: FloatEasing,
        velocity: Float,
        onFling: UnaryFunction,
    ): Float {
        val animationResult = animateWithFling(scope, velocity, onFling)
        // When the result's offset is zero, 0 is returned and the state's current value is not
        // read.
        return if (animationResult.offset.toFloat() != 0.0f) {
            (animationResult.state.currentValue() as Number).toFloat()
        } else {
            0.0f
        }
    }

    suspend fun animateWithFling(
        scope: FloatEasing,
        velocity: Float,
        onFling: UnaryFunction,
    ): AnimationResult {
        val result = CoroutineLauncher.withContext(
            flingDispatcher,
            FlingAnimationTask(this, velocity, onFling, scope, null)
        ) as AnimationResult
        // After the task returns, the callback is called one more time with 0.
        onFling.invoke(0.0f)
        return result
    }

    suspend fun flingWithOffset(
        scope: FloatEasing,
        offset: Float,
        velocity: Float,
        listener: FlingStepListener,
    ): Any? =
        if (Math.abs(offset) == 0.0f || Math.abs(velocity) == 0.0f) {
            // When the offset or the velocity is zero nothing animates, and a state built from the
            // two values is returned directly.
            ComposeUtils.createState(offset, velocity)
        } else {
            val decaySpec = scrollState
            // If decay from the velocity alone would reach at least as far as the offset, the
            // decay-based animator is used. For example, a decay target of 300 with an offset of
            // 200 picks the decay animator. Otherwise the animator built from flingBehavior is
            // used.
            val consumeDeltaOnFling =
                if (Math.abs(CoreUtils.decayTarget(decaySpec, 0.0f, velocity)) >= Math.abs(offset))
                    AppHub(24, decaySpec)
                else
                    SpeechAdapter(4, flingBehavior)
            (consumeDeltaOnFling.animate(scope, offset, velocity, listener) as AnimationResult).state
        }

    val flingDispatcher: SwitchableOperator = b.c

    override fun equals(other: Any?): Boolean {
        if (other is ScrollFlingController2) {
            return other.flingBehavior == flingBehavior &&
                other.scrollState == scrollState &&
                other.scrollScope == scrollScope
        }
        return false
    }

    override fun hashCode() =
        (flingBehavior.hashCode() * 31 + scrollState.hashCode()) * 31 + scrollScope.hashCode()
}
