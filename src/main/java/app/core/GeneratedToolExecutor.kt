package app.core

import kotlinx.coroutines.CancellationException
import org.json.JSONObject

/**
 * Runs generated tools (ToolForge): fills the `{{param}}` placeholders of a tool's command
 * template, each with its argument as one shell-quoted value, and runs the command in the
 * session's sandbox shell through [ExecutionCoordinator].
 */
object GeneratedToolExecutor {
    private val placeholder = Regex("\\{\\{\\s*([A-Za-z0-9_]+)\\s*\\}\\}")

    /** Names of the required parameters [args] gives no value for, in declaration order. */
    fun missingRequiredArgs(tool: GeneratedTool, args: JSONObject): List<String> =
        tool.parameters.filter { it.required && (!args.has(it.name) || args.isNull(it.name)) }.map { it.name }

    /** The command with each placeholder replaced by its quoted argument; an absent one by ''. */
    fun render(tool: GeneratedTool, args: JSONObject): String =
        placeholder.replace(tool.command) { m ->
            val name = m.groupValues[1]
            shellQuote(if (args.has(name) && !args.isNull(name)) args.get(name).toString() else "")
        }

    /** Single-quotes [value] for sh, so it stays one word whatever it holds. */
    fun shellQuote(value: String): String = "'" + value.replace("'", "'\\''") + "'"

    /** Runs [command] in [session]'s shell: (output, exit code); a failure to run gives exit -1. */
    suspend fun run(session: String, command: String, timeoutMs: Long): Pair<String, Int> =
        try {
            val result = ExecutionCoordinator.execute(session, command, timeoutMs)
            result.output to result.exitCode
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            "Error: ${e.javaClass.simpleName}: ${e.message}" to -1
        }
}
