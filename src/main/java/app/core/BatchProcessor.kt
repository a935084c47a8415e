/*
 * For each id in list order, clears its session, releases its store, then posts an event for it.
 */
package app.core

class BatchProcessor(
    private val handler: SessionListViewModel,
    private val items: List<String>
) {
    suspend fun process() {
        for (s in items) {
            handler.repository.clearSession(s)
            ChatViewModelStore.instance.releaseStore(s)
            EventBus.instance.post(ActionLambda4(s, 19))
        }
    }
}
