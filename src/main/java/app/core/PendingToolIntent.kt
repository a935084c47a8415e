package app.core

/** A tool call recorded as an intent before it ran, with no completed result yet: found again after a crash. */
data class PendingToolIntent(
    val toolCallId: String,
    val tool: String,
    val argsHash: String,
    val args: String?,
)
