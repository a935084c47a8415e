package app.core

/**
 * The reply of one connector tool call as the agent reads it: its text, whether the call succeeded,
 * and the name of the tool it came from (followUpPrompt; null for refusals before a tool was found).
 */
data class SessionTurn(
    @JvmField val text: String,
    @JvmField val success: Boolean,
    @JvmField val followUpPrompt: String? = null,
)
