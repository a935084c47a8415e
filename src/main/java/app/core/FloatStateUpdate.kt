/*
 * Animates sizeFlow toward the new size using the supplied animation spec.
 */
package app.core

internal suspend fun MemoryToolExecutor.updateFloatState(
    newSize: Float,
    animateMode: ModifierSpec,
) {
    sizeFlow.animateTo(newSize, animationSpec = animateMode)
}
