package app.core

/**
 * A transcript slice for a prompt (ProposalUtils.buildBatch): the joined [text], the ids of the
 * messages it holds, whether messages were cut off, and its estimated token count.
 */
data class PromptBatch(
    @JvmField val text: String,
    @JvmField val messageIds: Set<String>,
    @JvmField val truncated: Boolean,
    @JvmField val estimatedTokens: Int,
)
