/*
 * Handles one tap: waits for a pointer down, consumes it and passes its position to block as an
 * Offset, then consumes the up event when awaitUp returns one.
 */
package app.core
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

class ReceiverLaunchJob(
    private val block: UnaryFunction
) {
    suspend fun run(receiver: AwaitPointerEventScope) {
        val first = ComposeUpdater.awaitDown(receiver)

        first.markConsumed()
        val key = Offset(first.position)
        block.invoke(key)

        GestureWaits.awaitUp(receiver, PointerEventPass.Main)?.markConsumed()
    }
}
