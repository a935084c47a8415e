package app.core
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState

class DispatchedTaskJob(
    private val sender: LazyListState,
) {
    suspend fun run() {
        // Performs one scroll on sender, attributed to MutatePriority.Default.
        sender.scroll(MutatePriority.Default, SuspendAction(2, null))
    }
}
