package app.core

/**
 * One MCP server of the user's list (servers.json under aether-global/mcp-servers, keyed by [id]):
 * a stdio server runs [command] with [args] and [env]; any other server is reached at [url] with
 * [headers] and, when configured, [oauth]. [createdAt] orders the list, newest first.
 */
data class McpServer(
    @JvmField val id: String,
    @JvmField val note: String? = null,
    @JvmField val enabled: Boolean = true,
    @JvmField val url: String? = null,
    @JvmField val headers: Map<String, String> = emptyMap(),
    @JvmField val command: String? = null,
    @JvmField val args: List<String> = emptyList(),
    @JvmField val env: Map<String, String> = emptyMap(),
    @JvmField val startupTimeoutSeconds: Int? = null,
    @JvmField val oauth: McpOAuthConfig? = null,
    @JvmField val createdAt: Long = System.currentTimeMillis(),
) {
    fun isStdio(): Boolean = !command.isNullOrBlank()
}
