package app.core

/**
 * Result of McpClient.listTools: the tools (cut to the configured maximum), whether the list was
 * cut or paging stopped early, how many pages were fetched, and the fingerprint of the returned
 * tools (see catalogFingerprint).
 */
data class ToolListResult(
    @JvmField val tools: List<ConnectorToolDefinition>,
    @JvmField val truncated: Boolean,
    @JvmField val pageCount: Int,
    @JvmField val fingerprint: String,
)
