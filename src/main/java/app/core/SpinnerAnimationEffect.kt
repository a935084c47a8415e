package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * CoreSpinner's launched effect (keyed on Unit, so it runs once): eases the spinner's progress
 * from 0 to 1. The emblem drawn by SwitchLambda2 (kind 0) assembles with it: the hexagon edges
 * grow one after the other and the core fades in once the progress passes 0.55.
 */
class SpinnerAnimationEffect(
    private val progress: Animatable<Float, AnimationVector1D>,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = {
        progress.animateTo(1f, tween(durationMillis = 1200, easing = FastOutSlowInEasing))
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, completion)
}
