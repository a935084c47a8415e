/*
 * Animates a float state from 0 toward startValue, and hands each step to a handler that shares
 * resultHolder, returning that holder's value. On cancellation it returns the value the animation
 * had reached instead.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.math.abs

suspend fun FloatAnimationJob2(startValue: Float, scope: AnimationScope, valueSource: ScopeReceiver): Float {
    // Inputs with magnitude up to 1 skip the animation: 0.5f or -1.0f come back unchanged, while
    // 1.5f animates.
    if (abs(startValue) <= 1.0f) return startValue
    val resultHolder = ProgressHolder().also { it.value = startValue; }
    val stepHolder = ProgressHolder()
    val animation = ComposeUtils.createFloatState(0.0f, startValue, 28)
    try {
        animation.animateToValue(launcher = scope.spec, clamp = false, onHistoryEntry = ChatActionHandler(stepHolder, valueSource, resultHolder, scope, 10))
    } catch (e: CancellationException) {
        // On cancellation, take the value the animation had reached
        resultHolder.value = (animation.currentValue() as Number).toFloat()
    }
    return resultHolder.value
}
