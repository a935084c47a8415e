/*
 * Moves the animatable to a new Dp value by snapping when the change did not come from the user,
 * or by a draft-aware transition when it did.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

internal suspend fun updateSliderValue(
    animatable: Animatable<Dp, *>,
    value: Dp,
    fromUser: Boolean,
    targetValue: PendingValue,
    draftState: MutableState<PendingValue>,
) {
    // Returning early here also leaves draftState unchanged.
    if (animatable.value == value) return
    if (!fromUser) {
        animatable.snapTo(value)
    } else {
        val draft = draftState.value
        DraftController.animateTransition(animatable, value, draft, targetValue)
    }
    draftState.value = targetValue
}
