/*
 * Selects the entry's id in the tool state, then calls the completion callback.
 */
package app.core

class SuspendingCallbackRunner(
    private val store: ToolState,
    private val item: ModelEntry2,
    private val onDone: () -> Unit
) {
    suspend fun run() {
        store.select(item.id)
        onDone.invoke()
    }
}
