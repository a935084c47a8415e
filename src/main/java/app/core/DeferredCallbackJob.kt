package app.core

class DeferredCallbackJob(
    private val client: TeamRepository,
    private val name: String,
    private val callback: () -> Unit,
) {
    suspend operator fun invoke() {
        // The callback runs only if touchRoom returns without throwing.
        client.touchRoom(name)
        callback()
    }
}
