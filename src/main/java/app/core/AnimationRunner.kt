/*
 * Animates the host's animatable to the phase's alphaTo value using the given size spec.
 */
package app.core

public class AnimationRunner(
    private val host: DockAnimationState,
    private val spec: AetherDockPhase,
    private val size: SizeSpec,
) {
    public suspend fun run() {
        host.animatable.animateTo(spec.alphaTo, size)
    }
}
