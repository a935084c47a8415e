package app.core

/** An HTTP origin: scheme and host lowercased, and the real port even where the URL leaves it out. */
data class Origin(
    @JvmField val scheme: String,
    @JvmField val host: String,
    @JvmField val port: Int,
)
