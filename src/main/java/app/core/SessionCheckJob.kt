package app.core
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal class SessionCheckJob(private val onSuccess: () -> Unit) {
    // Fires only when a press is followed by its release.
    suspend operator fun invoke(coroutineScope: AwaitPointerEventScope) {
        PointerAwait.awaitDown(coroutineScope, pass = PointerEventPass.Initial)
        // A null from awaitUp means no release, so onSuccess is not called.
        if (PointerAwait.awaitUp(coroutineScope, PointerEventPass.Initial) != null) {
            onSuccess()
        }
    }
}
