/*
 * Restarts the pointer-input block for each new gesture while the scope stays active, waiting
 * between runs until every pointer is up on the Final pass.
 */
package app.core

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal fun cancellableCollector(
    scope: CoroutineScope,
    block: suspend AwaitPointerEventScope.() -> Unit,
): suspend AwaitPointerEventScope.() -> Unit = {
    while (scope.isActive) {
        try {
            block()
            // Waiting here keeps the next loop pass from starting a gesture on pointers still held
            // from this one.
            awaitAllPointersUp(PointerEventPass.Final)
        } catch (throwable: CancellationException) {
            // A cancelled gesture still waits for all pointers to go up; outside cancellation propagates.
            if (scope.isActive) {
                awaitAllPointersUp(PointerEventPass.Final)
            } else {
                throw throwable
            }
        }
    }
}
