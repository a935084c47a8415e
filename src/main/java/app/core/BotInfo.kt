package app.core

/** A team bot as the team dispatcher addresses it: its id, name, @handle, private session and capability tags. */
data class BotInfo(
    @JvmField val botId: String,
    @JvmField val name: String,
    @JvmField val handle: String,
    @JvmField val sessionId: String,
    @JvmField val capabilities: List<String>,
)
