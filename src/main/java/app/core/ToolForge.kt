/*
 * Handles the agent's tool_forge actions for generated tools built from shell templates and kept
 * in GeneratedToolStore. Create normalizes and checks the name, then reads parameters from either
 * a list or a JSON-schema object. Depending on the inputs, it stores the tool enabled without a
 * check, stores it as a disabled draft when sample arguments are missing, or renders and runs the
 * command once through GeneratedToolExecutor. In that last case the tool is enabled only on exit
 * 0. The other actions take a key from name, or from id when name is blank, and read or change the
 * store directly.
 */
package app.core

import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import app.core.ToolResult4 as ToolResult

/**
 * This local factory fixes the second ToolResult4 field to an empty string, so every result built
 * here carries only text and a success flag.
 */
private fun ToolResult(output: String, success: Boolean) = app.core.ToolResult4(output, "", success)

object ToolForge {

    // forgeTool compares the already normalized name against this set, so "Shell-Execute" becomes
    // "shell_execute" and is rejected.
    val RESERVED_NAMES: Set<String> = setOf(
        "shell_execute", "file_read", "file_write", "file_edit", "read_image",
        "browser_use", "memory_write", "memory_get", "question", "web_search",
        "tool_forge"
    )

    @JvmField
    val DESCRIPTION: String = """
        Create and manage reusable tools for yourself at runtime.

        Use this when you notice a recurring operation (same command shape again
        and again, or a multi-step sequence you keep reconstructing). Forge it
        once into a named tool; after it is verified it becomes a normal
        callable Action on future turns, so you invoke it directly instead of
        re-deriving it.

        Actions:
        - create : define a tool. Provide `name`, `description`, `command`, and
          optionally `parameters`. `command` is a shell template; write
          `{{param}}` where an argument goes. Each placeholder is substituted as
          a single shell-quoted value. A verification run is performed by
          default; the tool is only promoted to callable when it exits 0.
        - list   : show generated tools and their status.
        - enable / disable : toggle whether a tool is exposed.
        - remove : delete a generated tool.

        Prefer a few well-scoped tools over one broad one. Do not shadow
        built-in tool names.
    """.trimIndent()

    /**
     * One tool_forge call of the agent, by its action (the tool's schema, ToolCatalog2.toolForgeTool): create forges
     * the tool, list shows the generated tools, enable and disable switch one, remove deletes one.
     */
    suspend fun run(obj: JSONObject, session: String): ToolResult = when (val action = obj.optString("action")) {
        "create" -> forgeTool(obj, session)
        "enable", "disable" -> setToolEnabled(obj, action == "enable")
        "remove" -> {
            // The store's boolean alone picks the message. A blank name and a blank id give a key
            // of "", which is reported as not found only if the store returns false.
            val key = obj.optString("name").ifBlank { obj.optString("id") }
            if (GeneratedToolStore.remove(key)) ToolResult("Removed `$key`.", true) else ToolResult("Error: no generated tool named '$key'.", false)
        }
        "list" -> {
            // Each line reads like "- name: description (enabled, verified)". The ", verified"
            // part appears only when that flag is set.
            @Suppress("UNCHECKED_CAST")
            val tools = GeneratedToolStore.toolsFlow.value as List<GeneratedTool>
            ToolResult(if (tools.isEmpty()) "No generated tools." else tools.joinToString("\n") {
                "- ${it.name}: ${it.description} (${if (it.enabled) "enabled" else "disabled"}${if (it.verified) ", verified" else ""})"
            }, true)
        }
        else -> ToolResult("Error: unknown action '$action'.", false)
    }

// Only the enabled flag changes here; nothing is rerun. Enabling therefore exposes an unverified
// draft as it stands, which is the path the draft message in forgeTool suggests.
fun setToolEnabled(obj: JSONObject, enabled: Boolean): ToolResult {
        val key = obj.optString("name").ifBlank { obj.optString("id") }
        val found = GeneratedToolStore.updateEnabled(key, enabled)
            ?: return ToolResult("Error: no generated tool named '$key'.", false)
        val word = if (enabled) "enabled" else "disabled"
        return ToolResult("`${found.name}` is now $word.", true)
    }

    suspend fun forgeTool(obj: JSONObject, session: String): ToolResult {
        // Runs of characters outside a-z, 0-9 and _ collapse to one underscore, then outer
        // underscores are cut. For example, " My-Tool v2 " becomes "my_tool_v2", and "--" becomes
        // "" and fails the blank check.
        val name = obj.optString("name").trim().lowercase()
            .replace(Regex("[^a-z0-9_]+"), "_").trim('_')
        if (name.isBlank()) return ToolResult("Error: 'name' is required.", false)
        if (name in RESERVED_NAMES) {
            return ToolResult("Error: '$name' collides with a built-in tool.", false)
        }
        val description = obj.optString("description").trim()
        if (description.isBlank()) {
            return ToolResult("Error: 'description' is required.", false)
        }
        val command = obj.optString("command").trim()
        if (command.isBlank()) {
            return ToolResult("Error: 'command' is required.", false)
        }

        // The list form skips entries that are not objects or have a blank name. The schema form
        // takes names from the keys of properties. In both forms a missing or blank type becomes
        // "string". Any other value, or a schema without properties, yields no parameters.
        val params: List<ToolParameter> = when (val p = obj.opt("parameters")) {
            is JSONArray -> buildList {
                for (i in 0 until p.length()) {
                    val pr = p.optJSONObject(i) ?: continue
                    val pn = pr.optString("name").takeIf { it.isNotBlank() } ?: continue
                    add(
                        ToolParameter(
                            name = pn,
                            type = pr.optString("type", "string").ifBlank { "string" },
                            description = pr.optString("description", ""),
                            required = pr.optBoolean("required", false)
                        )
                    )
                }
            }
            is JSONObject -> {
                val props = p.optJSONObject("properties")
                if (props == null) {
                    // schema had no properties; treat as no params
                    emptyList()
                } else {
                    // Blank entries in required are dropped. Names listed there but absent from
                    // properties are simply never matched.
                    val req = (p.optJSONArray("required") ?: JSONArray()).let { arr ->
                        List(arr.length()) { arr.optString(it) }.filter { it.isNotBlank() }.toSet()
                    }
                    buildList {
                        for (key in props.keys()) {
                            val pr = props.optJSONObject(key) ?: continue
                            add(
                                ToolParameter(
                                    name = key,
                                    type = pr.optString("type", "string").ifBlank { "string" },
                                    description = pr.optString("description", ""),
                                    required = key in req
                                )
                            )
                        }
                    }
                }
            }
            else -> emptyList()
        }

        // Defaults to 120 and is clamped, so 2 becomes 5 and 3600 becomes 900. The value is
        // multiplied by 1000 when passed to the executor as milliseconds.
        val timeoutSeconds = obj.optInt("timeout_seconds", 120).coerceIn(5, 900)
        val verify = obj.optBoolean("verify", true)

        // Forging a name that already exists reuses its id, creation time and last verification
        // time. Every other field, including enabled and verified, is reset from this call. A new
        // id is "gen_" plus the first 8 characters of a random UUID.
        val existing = GeneratedToolStore.findByName(name)
        val id = existing?.id ?: ("gen_" + UUID.randomUUID().toString().take(8))
        val createdAt = existing?.createdAt ?: System.currentTimeMillis()
        val lastVerifiedMs = existing?.lastVerifiedMs ?: 0L

        val tool = GeneratedTool(
            id = id,
            name = name,
            description = description,
            parameters = params,
            command = command,
            enabled = false,
            verified = false,
            createdAt = createdAt,
            lastVerifiedMs = lastVerifiedMs,
            lastExitCode = 0,
            lastOutputTail = "",
            timeoutSeconds = timeoutSeconds,
            sessionId = session
        )

        // With verify set to false the tool is enabled at once, while verified stays false.
        if (!verify) {
            GeneratedToolStore.upsert(tool.copy(enabled = true))
            return ToolResult("Created tool `$name` and enabled it without verification. It is now callable.", true)
        }

        val verifyArgs = obj.optJSONObject("verify_args") ?: JSONObject()
        // When sample values for required parameters are missing, the draft is still stored, but
        // disabled. The call reports failure so the agent supplies verify_args or enables the tool
        // by hand.
        val missingArgs = GeneratedToolExecutor.missingRequiredArgs(tool, verifyArgs)
        if (missingArgs.isNotEmpty()) {
            GeneratedToolStore.upsert(tool)
            return ToolResult(
                "Created `$name` as a disabled draft. Verification needs sample values for: " +
                    missingArgs.joinToString(", ") + ". Call tool_forge again with verify_args, or action=enable once tested.",
                false
            )
        }

        val renderedCommand = GeneratedToolExecutor.render(tool, verifyArgs)
        // The pair holds the output text first and the exit code second. Blank output is replaced
        // by "(no output)" before it is stored or shown.
        val result = GeneratedToolExecutor.run(session, renderedCommand, timeoutSeconds * 1000L)
        val output = result.first.ifBlank { "(no output)" }
        val exitCode = result.second

        // Only exit code 0 promotes the tool. The store keeps the first 500 characters of output,
        // while the reply shows up to 600.
        return if (exitCode == 0) {
            GeneratedToolStore.upsert(
                tool.copy(enabled = true, verified = true, lastOutputTail = output.take(500))
            )
            ToolResult(
                "Verified `$name` (exit 0) and promoted it to a callable tool. It is now available as a normal Action on future turns.\n" +
                    "Output:\n${output.take(600)}",
                true
            )
        } else {
            // On failure the tool is stored disabled and unverified, together with the output, so
            // list and a later create call can see what went wrong.
            GeneratedToolStore.upsert(
                tool.copy(enabled = false, verified = false, lastOutputTail = output.take(500))
            )
            ToolResult(
                "Verification of `$name` failed (exit $exitCode); it stays disabled. Output:\n${output.take(600)}\n\nFix the template and call tool_forge again.",
                false
            )
        }
    }
}
