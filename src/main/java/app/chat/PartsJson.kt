package app.chat

import app.core.ChatRepository

/** Reading a message's stored parts (`parts_json`). */
object PartsJson {
    /** The session preview for these parts (ChatRepository.summarizeMessageParts), or null when nothing readable is in them. */
    fun extractText(partsJson: String): String? = ChatRepository.summarizeMessageParts(partsJson)
}
