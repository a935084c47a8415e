/*
 * Animates a value from zero to the offset the owner computes for a distance. Each step goes to a
 * FlingStepCallback that shares the progress holder.
 */
package app.core
import kotlin.jvm.internal.Ref.FloatRef as ProgressHolder

class FlingCoroutine(
    private val owner: InputOwner,
    private val distance: Long,
    private val progress: ProgressHolder
) {
    /** Animate from 0 to the offset [owner] computes for [distance]. */
    suspend fun run(holder: WrapperHolder) {
        val target = owner.offsetFor(distance)
        val step = FlingStepCallback(progress, owner, holder, 1)
        SettingsWidgets.animate(from = 0f, to = target, onStep = step)
    }
}
