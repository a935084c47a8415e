package app.chat

/**
 * What preparing a turn did to the context: nothing (the default), compacted it into a summary, or
 * found it full and blocked with a message for the user.
 */
data class CompactionOutcome(
    @JvmField val compacted: Boolean = false,
    @JvmField val summary: String? = null,
    @JvmField val blocked: Boolean = false,
    @JvmField val message: String? = null,
)
