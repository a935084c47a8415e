package app.core

/**
 * Settles [controller] on [targetValue] without animating: resets the
 * controller's frame bookkeeping, records the target through [callbacks],
 * and only waits for the controller to settle when the target is a real
 * change, then finishes [callbacks].
 */
internal suspend fun snapSettleJob(
    controller: SnapController,
    targetValue: Any?,
    callbacks: ChildState,
) {
    controller.reset()
    controller.lastFrameTime = Long.MIN_VALUE
    controller.setProgress(0.0f)
    // -4 when the target is the current state, -5 when it already is the
    // target state, -3 for a real change.
    val resolvedFraction =
        when {
            // The current state is tested first, so a target equal to both states gets -4.
            targetValue == controller.state.value -> -4.0f
            targetValue == controller.targetState.value -> -5.0f
            else -> -3.0f
        }
    callbacks.onTarget(targetValue)
    callbacks.setDelay(0L)
    // This runs after `resolvedFraction` is computed, so the comparison above saw the old target.
    controller.targetState.value = targetValue
    controller.setProgress(0.0f)
    controller.setTarget(targetValue)
    callbacks.onFraction(resolvedFraction)
    // Only a real change waits for the controller to settle.
    if (resolvedFraction == -3.0f) {
        controller.resumeOnSettle()
    }
    callbacks.finish()
}
