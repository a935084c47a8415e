/*
 * Passes the controller's scope, targetValue and one of two a_2 values, chosen by the expanded
 * flag, to xg.c, and does nothing when the scope is null.
 */
package app.core

import app.core.xg
import androidx.compose.material3.a_2

class SliderValueUpdater2(
    private val sliderController: IconSizeModifier,
    private val targetValue: Float
) {
    suspend fun run() {
        val executor = sliderController.scope ?: return
        val targetValue = targetValue
        val generator = if (sliderController.isExpanded) {
            a_2.f
        } else {
            a_2.g
        }
        xg.c(executor, targetValue, generator, null, null, 12)
    }
}
