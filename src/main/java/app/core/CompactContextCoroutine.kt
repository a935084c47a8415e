/*
 * Compacts the context before sending; if compaction fails it is only logged, and the message is
 * sent anyway.
 */
package app.core

class CompactContextCoroutine(
    private val viewModel: ChatViewModel,
    private val chatId: String
) {
    suspend fun run() {
        val compacted = viewModel.compactContext()
        if (!compacted) LogRegistry.i("ChatViewModel", "[Context] pre-send compaction failed — sending anyway")
        viewModel.sendMessage(chatId, true)
    }
}
