/*
 * Reads the pointer change's current position and passes it, with the target, to the suspending
 * updater.
 */
package app.core
import androidx.compose.ui.input.pointer.PointerInputChange

import androidx.compose.ui.geometry.Offset

suspend fun updateOffset(
    updater: suspend (DelegatingDensity, Offset) -> Unit,
    target: DelegatingDensity,
    source: PointerInputChange,
) {
    val position = source.position
    updater.invoke(target, position)
}
