package app.core

/**
 * Token usage of one model reply as the verifier records it. The optional counts are null when the
 * provider reported none; [inputWithReasoningTokens] is the input plus the reasoning tokens.
 */
data class AttachmentAccess(
    val inputTokens: Int,
    val outputTokens: Int,
    val cachedInputTokens: Int?,
    val reasoningTokens: Int?,
    val inputWithReasoningTokens: Int,
    val videoTokens: Int?,
)
