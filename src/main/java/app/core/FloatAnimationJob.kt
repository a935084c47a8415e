package app.core

/**
 * Animates the offset from its current value (0 when unset) to the position of [target],
 * dragging [scope] along. Does nothing when [target] has no position.
 */
suspend fun DragOffsetState.FloatAnimationJob(
    initialVelocity: Float,
    animationSpec: OffsetAnimationSpec,
    scope: OffsetDragScope,
    anchors: AnchorSet,
    target: AnchorTarget,
) {
    // A NaN offset means the target has no position.
    val to = anchors.offsetOf(target).takeIf { !it.isNaN() } ?: return
    // An unset (NaN) current offset starts the animation from 0.
    var from = if ((owner.offset as FloatStateHolder).floatValue().isNaN()) 0f else (owner.offset as FloatStateHolder).floatValue()
    animateFloat(from, to, initialVelocity, animationSpec) { value, velocity ->
        scope.dragTo(value, velocity)
        from = value
    }
}
