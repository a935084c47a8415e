package app.core

/**
 * Whose memory an entry belongs to: kind is "bot" or "room", id the bot's or room's id. Callers
 * also read the kind as scope or type, and the id as owner or ownerId.
 */
data class MemoryScope(
    @JvmField val kind: String,
    @JvmField val id: String,
) {
    val isBot: Boolean get() = kind == "bot"
    val scope: String get() = kind
    val type: String get() = kind
    val owner: String get() = id
    val ownerId: String get() = id
}
