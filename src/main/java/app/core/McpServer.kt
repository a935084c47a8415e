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
    /** The server's name, under which its secret and tokens are kept: its id (AddMcpServerAction replaces by it). */
    @JvmField val name: String = id

    /** The bearer token of its Authorization header, if any: the secret that AddMcpServerAction may store. */
    @JvmField val secret: String? = headers["Authorization"]?.removePrefix("Bearer ")?.trim()

    fun isStdio(): Boolean = !command.isNullOrBlank()

    companion object {
        /**
         * copy with only [enabled] given, in the form FunctionDispatcher2 kind 5 (the server's switch) calls it:
         * R8's copy$default, whose mask 2043 marks every other field as kept (the 0 stands for createdAt).
         */
        @JvmStatic
        fun copy(server: McpServer, enabled: Boolean, createdAt: Long, mask: Int): McpServer = server.copy(enabled = enabled)
    }
}
