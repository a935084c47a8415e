/*
 * Adds delta to the flow's value, clamps it into 0..maxValue, and emits the result.
 */
package app.core

import kotlinx.coroutines.flow.MutableStateFlow

suspend fun MutableStateFlow<Float>.adjustValue(delta: Float, maxValue: Float) {
    val target = (value + delta).coerceIn(0f, maxValue)
    emit(target)
}
