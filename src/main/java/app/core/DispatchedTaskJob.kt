package app.core

class DispatchedTaskJob(
    private val sender: ListState,
) {
    suspend fun run() {
        // Performs one scroll on sender, attributed to InputSource.Default.
        sender.scroll(InputSource.Default, SuspendAction(2, null))
    }
}
