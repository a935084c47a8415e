package app.core

import app.core.ScrollCalls
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

/** Stores the offset between the first down and the change that ends the gesture in durationState. */
class SyncDurationCollector(private val holder: ComposeContext) {

    suspend fun collect(scope: AwaitPointerEventScope) {
        val durationState = holder.durationState
        // Passing false lets an already consumed down still start the measurement.
        val initialChange = scope.awaitFirstDown(false, PointerEventPass.Initial)
        // Holds zero until the gesture ends.
        durationState.value = Offset.Zero
        var releaseChange: PointerInputChange? = null
        do {
            val batch = scope.awaitPointerEvent(PointerEventPass.Initial)
            val changes = batch.changes
            var i = 0
            // Takes the first change only once every change in the event matches.
            while (true) {
                if (i >= changes.size) {
                    releaseChange = batch.changes[0]
                    break
                }
                if (!ScrollCalls.s(changes[i])) break
                i++
            }
        } while (releaseChange == null)
        // For example, a down at (10, 20) and an ending change at (40, 5) store (30, -15).
        durationState.value = releaseChange!!.position - initialChange.position
    }
}
