package app.core

/**
 * A tool the agent forged (ToolForge): a shell command with a name, description and parameters,
 * kept in generated_tools.json by GeneratedToolStore. A new tool starts disabled and unverified;
 * verification runs it once and records the exit code and the tail of its output.
 */
data class GeneratedTool(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val parameters: List<ToolParameter>,
    @JvmField val command: String,
    @JvmField val timeoutSeconds: Int,
    @JvmField val verified: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val createdAt: Long,
    @JvmField val lastVerifiedMs: Long,
    @JvmField val lastExitCode: Int,
    @JvmField val lastOutputTail: String,
    @JvmField val sessionId: String?,
) {
    companion object {
        /**
         * Copy with the verification fields replaced: each set bit of mask keeps that field of
         * source (bit 6 verified, bit 7 enabled, bit 9 lastVerifiedMs, bit 10 lastExitCode, bit 11
         * lastOutputTail); the other fields are always kept.
         */
        @JvmStatic
        fun `copy$default`(
            source: GeneratedTool,
            verified: Boolean,
            enabled: Boolean,
            lastVerifiedMs: Long,
            lastExitCode: Int,
            lastOutputTail: String?,
            mask: Int,
        ): GeneratedTool = source.copy(
            verified = if (mask and 64 != 0) source.verified else verified,
            enabled = if (mask and 128 != 0) source.enabled else enabled,
            lastVerifiedMs = if (mask and 512 != 0) source.lastVerifiedMs else lastVerifiedMs,
            lastExitCode = if (mask and 1024 != 0) source.lastExitCode else lastExitCode,
            lastOutputTail = if (mask and 2048 != 0 || lastOutputTail == null) source.lastOutputTail else lastOutputTail,
        )
    }
}
