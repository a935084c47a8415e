package app.core
import androidx.compose.foundation.MutatePriority as InputSource
import androidx.compose.foundation.lazy.LazyListState

class DispatchedTaskJob(
    private val sender: LazyListState,
) {
    suspend fun run() {
        // Performs one scroll on sender, attributed to InputSource.Default.
        sender.scroll(InputSource.Default, SuspendAction(2, null))
    }
}
