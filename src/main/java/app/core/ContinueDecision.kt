package app.core

/**
 * What the agent loop does after trying to free context: go on (the default), retry the turn with
 * the text streamed so far (retry, resumeText), or stop with a message for the user (stopped).
 */
data class ContinueDecision(
    @JvmField val retry: Boolean = false,
    @JvmField val resumeText: String? = null,
    @JvmField val stopped: Boolean = false,
    @JvmField val message: String? = null,
)
