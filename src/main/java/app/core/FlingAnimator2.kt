/*
 * Starts a fling on a scroll target, handing the velocity to an attached overscroll effect if
 * there is one, or else to the target's own fling.
 */
package app.core

internal class FlingAnimator2(
    private val target: FlingHost,
    private val velocity: Long,
) {
    suspend fun run() {
        val reverseScrolling = target.isReversed()
        // Passes -1 as the second argument when the target is reversed, and 1 otherwise.
        val adjustedVelocity = YJ1.f(velocity, if (reverseScrolling) -1.0f else 1.0f)
        val velocityToFling = if (target.orientation == fN0.Vertical) {
            YJ1.c(adjustedVelocity)
        } else {
            YJ1.b(adjustedVelocity)
        }

        val currentOverscrollJob = target.overscroll
        if (currentOverscrollJob == null) {
            target.flingWith(velocityToFling)
        } else {
            // The single velocity goes on the axis that matches the orientation, and the other
            // axis is set to zero.
            currentOverscrollJob.absorbFling(
                MediaIcons.pack(
                    x = if (target.orientation == fN0.Horizontal) velocityToFling else 0f,
                    y = if (target.orientation == fN0.Vertical) velocityToFling else 0f,
                ),
                OverscrollFling(target, null, 0),
            )
        }
    }
}
