/*
 * Collects chat history into sink through a DispatchingCollector, so run never returns normally.
 */
package app.core

class StreamEndCollector(
    private val session: ChatViewModel,
    private val sink: DeferredTextSink,
) {
    suspend fun run(): Nothing {
        val collector = DispatchingCollector(5, sink)
        session.chatHistory.delegate.collect(collector)
    }
}
