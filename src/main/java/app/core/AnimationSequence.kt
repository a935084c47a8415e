/*
 * Runs a staged exit-then-enter animation over a fixed set of float animation holders built from
 * an AetherMotionSpec. Each holder starts at its spec "from" value, or at its final value when
 * instant is true, so an instant sequence begins already in its end state. animate runs
 * animateOut, waits one frame, runs animateIn and only then calls the caller's block. busyState
 * and finishedState are Compose state that track progress. Inside animateIn and animateOut each
 * animateTo call is awaited before the next one starts.
 */
package app.core

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.coroutineScope

class AnimationSequence(
    val spec: AetherMotionSpec,
    val instant: Boolean,
) {
    /**
     * Picks the starting value: with from 0f and to 1f it returns 1f when instant and 0f
     * otherwise.
     */
    fun pick(from: Float, to: Float): Float = if (instant) to else from

    val scaleAnim = SkillUiUtils.createFloatSpringSpec(pick(spec.background.alphaFrom, spec.background.alphaTo))
    val alphaAnim = SkillUiUtils.createFloatSpringSpec(pick(spec.hero.alphaFrom, spec.hero.alphaTo))
    val offsetXAnim = SkillUiUtils.createFloatSpringSpec(pick(spec.hero.offsetXFrom, spec.hero.offsetXTo))
    val offsetYAnim = SkillUiUtils.createFloatSpringSpec(pick(spec.hero.offsetYFrom, spec.hero.offsetYTo))
    val rotationAnim = SkillUiUtils.createFloatSpringSpec(pick(spec.hero.rotationFrom, 0f))
    /**
     * Nine holders share the same start and targets, but the forEach loops below drive them one at
     * a time, not together.
     */
    val particleScales = List(9) { SkillUiUtils.createFloatSpringSpec(pick(spec.items.alphaFrom, spec.items.alphaTo)) }
    val particleFades = List(9) { SkillUiUtils.createFloatSpringSpec(pick(spec.items.offsetYDp, 0f)) }
    val shadowAnim = SkillUiUtils.createFloatSpringSpec(pick(spec.dock.alphaFrom, spec.dock.alphaTo))
    val glowAnim = SkillUiUtils.createFloatSpringSpec(pick(spec.dock.offsetYDp, 0f))
    val busyState = mutableStateOf(false)
    /**
     * Starts true for an instant sequence, so it reports finished before any animation has run.
     */
    val finishedState = mutableStateOf(instant)
    val clock = mutableIntStateOf(0)

    init {
        derivedStateOf { finishedState.value && !busyState.value }
    }

    fun setBusy(value: Boolean) {
        busyState.value = value
    }

    /**
     * animateOut runs before setBusy(true), so busyState stays false during the exit stage and
     * only turns true for the frame wait and the enter stage.
     */
    suspend fun animate(block: () -> Unit) {
        animateOut()
        setBusy(true)
        try {
            // Wait for the next frame before running the enter animation.
            withFrameNanos { it }
            coroutineScope { animateIn() }
            finishedState.value = true
        } finally {
            // Clears busy even when animateIn throws or the coroutine is cancelled.
            setBusy(false)
        }
        // The block runs only after the try completes normally; on an exception the finally runs
        // and the exception propagates, so the block is skipped.
        block()
    }

    suspend fun animateIn() {
        scaleAnim.animateTo(spec.background.alphaTo)
        alphaAnim.animateTo(spec.hero.alphaTo)
        offsetXAnim.animateTo(spec.hero.offsetXTo)
        offsetYAnim.animateTo(spec.hero.offsetYTo)
        rotationAnim.animateTo(0f)
        particleScales.forEach { it.animateTo(spec.items.alphaTo) }
        particleFades.forEach { it.animateTo(0f) }
        shadowAnim.animateTo(spec.dock.alphaTo)
        glowAnim.animateTo(0f)
        // Sets busy and finished itself, so a direct call without animate still leaves both flags
        // in their end state.
        setBusy(false)
        finishedState.value = true
    }

    suspend fun animateOut() {
        scaleAnim.animateTo(spec.background.alphaFrom)
        alphaAnim.animateTo(spec.hero.alphaFrom)
        offsetXAnim.animateTo(spec.hero.offsetXFrom)
        offsetYAnim.animateTo(spec.hero.offsetYFrom)
        rotationAnim.animateTo(spec.hero.rotationFrom)
        particleScales.forEach { it.animateTo(spec.items.alphaFrom) }
        particleFades.forEach { it.animateTo(spec.items.offsetYDp) }
        shadowAnim.animateTo(spec.dock.alphaFrom)
        glowAnim.animateTo(spec.dock.offsetYDp)
        setBusy(false)
        finishedState.value = false
    }
}
