package app.core

private class ResetAnimationJob(private val animator: AnimationSequence, private val spec: MotionSpec) {
    /**
     * Brings rotation back to 0 with the given spec; returns once animateTo does.
     */
    suspend fun run() { animator.rotationAnim.animateTo(0f, spec) }
}
