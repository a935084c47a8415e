package app.core
import androidx.compose.runtime.MutableState

import androidx.compose.ui.unit.Dp

// Snaps or animates the owner to targetValue, then stores fallbackValue as the latest value.
internal class AnimateFloatCoroutine(
    private val owner: DismissCallback,
    private val targetValue: Float,
    private val animate: Boolean,
    private val fallbackValue: AnimationValue,
    private val valueState: MutableState,
) {
    suspend operator fun invoke() {
        val current = owner.state.value
        // Already at the target: no emit, and valueState keeps its value.
        if (current != Dp(this.targetValue)) {
            if (!this.animate) {
                owner.emit(Dp(this.targetValue))
            } else {
                val animationSpec = this.valueState.value

                TransitionSpecs.animateTransition(
                    owner,
                    this.targetValue,
                    animationSpec as AnimationValue,
                    fallbackValue
                )
            }
            // Stored after both the snap and the animated path, only when the value changed.
            this.valueState.value = fallbackValue
        }
    }
}
