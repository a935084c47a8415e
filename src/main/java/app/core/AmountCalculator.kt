/*
 * Animates a value from the session's current progress toward a rate-derived target, writing each
 * step into the holder through a float setter.
 */
package app.core
import kotlin.jvm.internal.Ref.FloatRef

internal class AmountCalculator(
    private val source: ChatSession,
    private val threshold: Float
) {
    suspend fun animate(order: Holder, rate: RateFunction, input: Any?) {
        val target = rate(input)
        if (target.isNaN()) return
        val ref = FloatRef()
        // A NaN progress starts the animation at 0f, and the FloatRef is seeded with that same
        // start.
        val start = if (source.progressState.readValue().isNaN()) 0f else source.progressState.readValue()
        ref.element = start
        SettingsWidgets.animateToTarget(
            start = start,
            target = target,
            threshold = threshold,
            spec = source.animationSpec,
            update = FloatPairSetter(order, ref, 0)
        )
    }
}
