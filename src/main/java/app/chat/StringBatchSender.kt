/*
 * Handles each item in list order: it is sent to the holder's output, published to
 * ItemListeners.shared, and posted as an ItemEvent with 17. Each item finishes all three steps
 * before the next one starts.
 */
package app.chat

class StringBatchSender(
    private val items: List<String>,
    private val sinkHolder: FolderManager
) {
    suspend fun send() {
        val sink = sinkHolder
        for (item in items) {
            sink.output.send(item)
            ItemListeners.shared.publish(item)
            ItemEvents.shared.post(ItemEvent(item, 17))
        }
    }
}
