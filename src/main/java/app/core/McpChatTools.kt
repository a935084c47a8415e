package app.core

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * The tools of the user's MCP servers (servers.json, [repository]) in a chat turn: each url server that the session
 * may use (ReflectionDao.isEnabledForSession) lists its tools through McpClient with its headers, offered as
 * mcp__<server>__<tool> (a name starting with "mcp", as ToolSourceMapper and the authority policy take MCP tools);
 * a call of one runs the server's tools/call and its text blocks are the result.
 */
class McpChatTools(private val repository: ReflectionDao) {
    /** The tools each server listed, by the server as configured (an edited server lists again). */
    private val listed = ConcurrentHashMap<McpServer, List<ConnectorToolDefinition>>()
    /** The offered name of each tool, with its server and its name there. */
    private val offered = ConcurrentHashMap<String, Pair<McpServer, String>>()

    /** The tool specs of the session's servers; a server that does not answer offers none. */
    suspend fun specs(sessionId: String, spec: (String, ConnectorToolDefinition) -> ToolSpec): List<ToolSpec> {
        val specs = ArrayList<ToolSpec>()
        for (server in repository.servers.value) {
            if (server.url.isNullOrBlank() || !repository.isEnabledForSession(server.id, sessionId)) continue
            val tools = listed[server] ?: ((McpServerForm.listTools(repository.context, server) as? WriteDecision.Allowed)?.value as? ToolListResult)
                ?.tools?.also { listed[server] = it } ?: continue
            for (tool in tools) {
                val name = "mcp__${safe(server.id)}__${safe(tool.name)}"
                offered[name] = server to tool.name
                specs += spec(name, tool)
            }
        }
        return specs
    }

    /** Runs [name] with the arguments [argsJson] on its server, or null when it is no MCP server's tool. */
    suspend fun call(name: String, argsJson: String): ToolResult4? {
        val (server, tool) = offered[name] ?: return null
        val arguments = runCatching { Json.parseToJsonElement(argsJson).jsonObject }.getOrElse { JsonObject(emptyMap()) }
        val decision = withContext(Dispatchers.IO) { McpServerForm.clientFor(repository.context, server).callTool(tool, arguments, false) }
        if (decision is ErrResult) return ToolResult4("Error: " + decision.error.message, "", false)
        val result = (decision as WriteDecision.Allowed).value as ConnectorToolCallResult
        val text = result.content.mapNotNull { ((it as? JsonObject)?.get("text") as? JsonPrimitive)?.content }.joinToString("\n")
        return ToolResult4(text.ifBlank { result.content.toString() }, "", !result.isError)
    }

    private fun safe(part: String) = part.replace(Regex("[^A-Za-z0-9_-]"), "_")
}
