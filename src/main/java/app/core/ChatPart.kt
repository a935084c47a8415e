package app.core

/**
 * One entry of the chat screen's message list (ChatViewModel.messages): a stored message or the
 * reply being streamed, with its text and attachments as shown. streaming is true while the reply
 * still grows; error marks an entry that shows a failure.
 */
data class ChatPart(
    @JvmField val id: String,
    @JvmField val role: String,
    @JvmField val text: String,
    @JvmField val attachments: List<String> = emptyList(),
    @JvmField val streaming: Boolean = false,
    @JvmField val error: Boolean = false,
    /** A sent message's attachments as its bubble shows them: uri, name and type of each. */
    @JvmField val attachmentUris: List<Any?> = emptyList(),
    @JvmField val attachmentLabels: List<Any?> = emptyList(),
    @JvmField val attachmentMime: List<Any?> = emptyList(),
)
