package app.core

import org.json.JSONObject

/**
 * The [ActionExecutor] for the migrated action nodes:
 *
 *  - kind `0` (browser): the params are the browser action. Templates are
 *    resolved, the result is parsed as a browser action and run through the
 *    handler. Fails if the action did not succeed.
 *  - any other kind (shell): runs the resolved command through the handler
 *    with a timeout (default 300, clamped to 1..86400) and returns its output.
 */
class ActionNodeRunner(
    private val handler: SuspendLambdaBase,
    /** `0` for a browser node, anything else for a shell node. */
    private val kind: Int,
) : ActionExecutor {

    override suspend operator fun invoke(
        params: ActionParams,
        nodeContext: NodeContext,
    ): WorkflowResult {
        val raw = params.values

        return when (kind) {
            0 -> {
                // The params are the browser action's JSON: resolve templates,
                // then parse and run it.
                val resolved = try {
                    // Only ActionException is turned into a Failure result; any other exception
                    // propagates to the caller.
                    TemplateResolver.resolveAll(raw, nodeContext)
                } catch (e: ActionException) {
                    return WorkflowResult.Failure(e.message ?: "template resolution failed")
                }
                // The resolved map is turned into JSON text for the parser; a null result means
                // the params did not form a browser action.
                val action = ActionParser.parse(JSONObject(resolved).toString())
                    ?: return WorkflowResult.Failure(
                        "v1: invalid browser action (params=${resolved.keys}); " +
                            "expected params[\"action\"]"
                    )
                // A kind 0 node needs a BrowserInvoker handler; any other handler type throws
                // ClassCastException here.
                val result = (handler as BrowserInvoker).invoke(action)
                if (result.success) {
                    WorkflowResult.Success(
                        fields = mapOf(
                            "text" to result.text,
                            "pageURL" to (result.pageURL ?: ""),
                            "tabId" to (result.tabId?.toString() ?: ""),
                        )
                    )
                } else {
                    WorkflowResult.Failure(
                        error = "browser action '${action.action}' failed: " +
                            result.text.take(500),
                    )
                }
            }
            else -> {
                val cmd = raw["command"]
                    ?: return WorkflowResult.Failure("v1: shell node requires params[\"command\"]")
                val resolvedCmd = try {
                    TemplateResolver.resolve(cmd, nodeContext)
                } catch (e: ActionException) {
                    return WorkflowResult.Failure(e.message ?: "template resolution failed")
                }
                // Examples: " 45 " gives 45, "0" gives 1, "100000" gives 86400, and a missing or
                // non-numeric value gives 300.
                val timeout = raw["timeout"]?.trim()?.toIntOrNull()?.coerceIn(1, 86_400) ?: 300
                // A non-zero kind needs a ShellRunner handler, or the cast throws.
                val result = (handler as ShellRunner).invoke(resolvedCmd, timeout)
                // Only exit code 0 counts as success; on failure, at most the first 500 characters
                // of output are kept.
                if (result.exitCode == 0) {
                    WorkflowResult.Success(
                        fields = mapOf(
                            "output" to result.output,
                            "exitCode" to result.exitCode.toString(),
                        )
                    )
                } else {
                    WorkflowResult.Failure(
                        error = "shell command failed (exit=${result.exitCode}): " +
                            result.output.take(500),
                    )
                }
            }
        }
    }
}
