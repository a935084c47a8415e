package app.core

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

/**
 * Result of McpClient.callTool: the tool's content blocks, whether the tool reported an error
 * (isError), and its structuredContent when the server sent one.
 */
data class ConnectorToolCallResult(
    @JvmField val toolName: String,
    @JvmField val content: JsonArray,
    @JvmField val isError: Boolean,
    @JvmField val structuredContent: JsonElement?,
)
