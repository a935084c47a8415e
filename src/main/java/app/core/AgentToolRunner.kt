/*
 * Runs tool calls for one agent session through a fixed chain of checks before dispatching to
 * file, shell and memory helpers. executeToolCall parses the JSON arguments and rejects truncated
 * file writes and calls with missing arguments. When an AuthorityContext is given it consults the
 * capability policy; it then blocks irreversible commands and passes the team write gate before
 * dispatching by tool name. The result is annotated when the argument stream was repaired, and
 * untrustedOrigin is set one-way when a tool from an untrusted source returns untrusted content,
 * so later calls pass that taint to the policy. parentRunId is read on every call, so it must be
 * set before the calls that need it at the write gate.
 */
package app.core

import androidx.lifecycle.Lifecycle
import android.content.Context
import com.priviren.app.AetherApp
import org.json.JSONObject

/**
 * Executes tool calls for workflow-backed agent sessions.
 */
class AgentToolRunner(
    private val context: Context,
    private val sessionId: String,
    private val memory: FileCacheStore?,
    private val authorityContext: AuthorityContext?,
    /** Team-scoped memory writer context. When set, `bot_memory_write` is exposed. */
    private val teamMemory: TeamMemoryToolContext?
) : ToolRunner {

    /**
     * Tools this runner exposes: the catalog entries named in [KNOWN_TOOLS]
     * plus the extra definitions of this run.
     */
    override fun getAvailableTools(): List<ToolSpec> = availableTools

    /**
     * Declared before availableTools, which reads it during construction; properties initialize in
     * declaration order, so moving this below would make the filter read it before it is set.
     */
    private val toolDefinitions: List<ToolSpec> = buildList {
        if (teamMemory != null) add(ToolDefinitions.BOT_MEMORY_WRITE)
    }

    /**
     * Only catalog entries named in KNOWN_TOOLS or in this run's extra definitions survive the
     * filter. For example, with teamMemory null toolDefinitions is empty, so the list holds just
     * the KNOWN_TOOLS names that the catalog returns.
     */
    private val availableTools: List<ToolSpec> =
        ToolCatalog.buildToolList(
            includeEditFiles = false,
            webbrowserEnabled = false,
            shellEnabled = true,
            excludeTools = emptyList(),
            webSearchEnabled = false,
            dynamicTools = emptyList(),
            injectedTools = emptyList(),
            extraDefinitions = toolDefinitions
        ).filter { tool -> tool.name in KNOWN_TOOLS || toolDefinitions.any { it.name == tool.name } }

    override suspend fun executeToolCall(toolCall: ToolCall, onOutput: (String) -> Unit): ToolResult {
        // Malformed or empty argument text becomes an empty object instead of throwing, so it
        // reaches the repair and validation steps as a call with no fields.
        val args = try {
            JSONObject(toolCall.arguments)
        } catch (e: Exception) {
            JSONObject()
        }

        // A file_write/file_edit whose argument stream was truncated and auto-closed
        // would write an incomplete file: reject it before execution.
        val workflowsRepairs = ToolCallRepair.parseToolCallRepairs(
            toolCall.name, args, toolCall.origin, availableTools
        )
        // Only a repair whose label starts with "truncation+" matters; any other repair neither
        // blocks nor annotates the call.
        val truncationRepair = workflowsRepairs.firstOrNull { it.startsWith("truncation+") }
        if (truncationRepair != null &&
            (toolCall.name == "file_write" || toolCall.name == "file_edit")
        ) {
            // Returning here skips every later check and the write gate, so a truncated write
            // never reaches disk or the gate.
            return ToolResult(
                output = "Error: This call was NOT executed. Its argument stream was " +
                    "truncated in transit (repair strategy: $truncationRepair), so the " +
                    "content sent was cut short and would have written an incomplete file. " +
                    "Nothing was written to disk — re-issue this write in smaller pieces.",
                success = false
            )
        }

        // A call with empty or missing required arguments must never dispatch.
        ToolArgumentValidator.validateArguments(toolCall.name, args, availableTools)?.let { reason ->
            return ToolResult(
                output = "Error: Tool call rejected before execution. $reason " +
                    "The arguments your client sent were empty or missing required " +
                    "fields — re-issue the call with all required parameters filled " +
                    "in. Do not retry with the same empty arguments.",
                success = false
            )
        }

        // The handlers, the classifier and the write gate all receive this re-serialized text, not
        // the raw toolCall.arguments, so a malformed original reaches them as "{}".
        val stripped = args.toString()

        // Enforce the session's capability policy, with the current trust taint, before execution.
        authorityContext?.let { policy ->
            val scope = when (toolCall.name) {
                "file_write", "file_edit", "file_read" ->
                    args.optString("path", "").takeIf { it.isNotBlank() }
                "shell_execute" -> args.optString("command", "").takeIf { it.isNotBlank() }
                else -> null
            }
            // Read once per call: a taint set by an earlier call in this run is passed to the
            // policy, together with the untrustedOrigin held in authorityContext.
            val nowUntrusted = untrustedOrigin || policy.untrustedOrigin
            // The policy sees a fresh AuthorityContext that copies each field of the session
            // policy except untrustedOrigin, which becomes the OR of this runner's taint and the
            // session's own flag. Scope is the path for file tools and the command for
            // shell_execute; it is null for every other tool or when that value is blank.
            val decision = ConnectorUi.evaluateCapability(
                toolName = toolCall.name,
                scope = scope,
                context = AuthorityContext(
                    principal = policy.principal,
                    actor = policy.actor,
                    origin = policy.origin,
                    agentId = policy.agentId,
                    interactive = policy.interactive,
                    policyVersion = policy.policyVersion,
                    approvalState = policy.approvalState,
                    approvalReason = policy.approvalReason,
                    allowedScopes = policy.allowedScopes,
                    deniedScopes = policy.deniedScopes,
                    untrustedOrigin = nowUntrusted
                )
            )
            // Only ALLOW lets the call continue; DENY and MANUAL both return the policy's message
            // as a failed result and log the decision code.
            when (decision.decision) {
                Lifecycle.Decision.ALLOW -> Unit
                Lifecycle.Decision.DENY -> {
                    Logger.warn("Authority", "workflow tool DENIED tool=${toolCall.name} code=${decision.code.name}")
                    return ToolResult(output = decision.message, success = false)
                }
                Lifecycle.Decision.MANUAL -> {
                    // Manual decisions need an approval that this workflow session cannot give.
                    Logger.warn("Authority", "workflow tool MANUAL(not-approved) tool=${toolCall.name} code=${decision.code.name}")
                    return ToolResult(output = decision.message, success = false)
                }
            }
        }

        // Irreversible actions need explicit user confirmation, which a workflow session cannot give.
        val classification = CommandClassifier.classify(toolCall.name, stripped)
        // The outcome depends only on the classified risk: anything below IRREVERSIBLE is allowed,
        // and the lock on ConfirmationGate is held only while the decision is built.
        val irreversibleBlocked = synchronized(ConfirmationGate) {
            if (classification.risk != RiskLevel.IRREVERSIBLE) {
                ConfirmationGate.Decision.Allowed
            } else {
                ConfirmationGate.Decision.Blocked(
                    "NOT_CONFIRMABLE_IN_CONTEXT",
                    "Error: NOT_EXECUTED — this destructive action requires explicit " +
                        "user confirmation, which this execution context cannot provide. " +
                        "Nothing was executed."
                )
            }
        }
        // A blocked call is recorded in the audit log under the session id prefixed with
        // "workflow:" before its message is returned.
        if (irreversibleBlocked is ConfirmationGate.Decision.Blocked) {
            val sid = "workflow:$sessionId"
            AuditLog.record("BLOCKED", sid, classification, irreversibleBlocked.code)
            Logger.warn("RMA-02", "workflow tool blocked tool=${toolCall.name} code=${irreversibleBlocked.code}")
            return ToolResult(output = irreversibleBlocked.message, success = false)
        }

        // Team write gate: the call may wait for another writer or be refused.
        val gate = TeamWriteGate.gateToolWrite(
            sessionId = sessionId,
            toolName = toolCall.name,
            argumentsJson = stripped,
            parentRunId = parentRunId
        )
        // The gate may already have waited before refusing, so the logged waitedMs shows how long
        // this call was held for that key.
        if (!gate.allowed) {
            Logger.debug("TeamWriteGate", "blocked tool=${toolCall.name} key=${gate.key} waited=${gate.waitedMs}ms")
            return ToolResult(output = gate.message, success = false)
        }

        // Every branch yields a ToolResult. File handlers get the context and session id, while
        // memory_get and memory_write fail with a fixed message when no FileCacheStore was
        // supplied.
        return when (toolCall.name) {
            "file_read" -> {
                NodeUtils.readFileForTool(context, stripped, sessionId)
            }
            "file_edit" -> {
                AppHelpers.executeFileEdit(context, stripped, sessionId)
            }
            "file_write" -> {
                FileWriteTools.executeFileWrite(context, stripped, sessionId)
            }
            "shell_execute" -> {
                executeShellExecute(stripped, onOutput)
            }
            "memory_get" -> {
                memory?.let {
                    val result = MemoryTools.runMemorySearch(stripped, it)
                    ToolResult(output = result.output, success = result.success, toolTitle = result.toolTitle)
                } ?: ToolResult(output = "Error: memory is not available", success = false)
            }
            "memory_write" -> {
                memory?.let {
                    val result = MemoryTools.runMemoryWrite(stripped, it)
                    ToolResult(output = result.output, success = result.success, toolTitle = result.toolTitle)
                } ?: ToolResult(output = "Error: memory is not available", success = false)
            }
            "bot_memory_write" -> {
                // Copied to a local so the null check smart-casts.
                val team = teamMemory
                if (team == null) {
                    ToolResult("Team memory tools are unavailable in this run.", false)
                } else {
                    // Read the writer defensively; any failure leaves it unset.
                    val writer = try {
                        (context.applicationContext as? AetherApp)?.container?.botMemoryWriter
                    } catch (_: Throwable) {
                        // Catches Throwable, not only Exception. A null also results when the
                        // application is not an AetherApp, and the executor is then built with a
                        // null writer.
                        null
                    }
                    // A new executor is built for each call, using the bot, room and session ids
                    // from teamMemory and with includeShared set to false.
                    val executor = MemoryToolExecutor(
                        botMemoryWriter = writer,
                        botId = team.botId,
                        roomId = team.roomId,
                        includeShared = false,
                        sessionId = team.sessionId
                    )
                    executor.executeMemoryTool(toolCall.name, stripped)
                }
            }
            else -> {
                // Any name without a branch here fails without throwing.
                ToolResult("Unknown tool: ${toolCall.name}", false)
            }
        }.let { raw ->
            // Annotate the result of a call whose argument stream was repaired.
            val annotated = if (truncationRepair != null) {
                // Only the output text changes; copy keeps success and every other field of the
                // handler's result.
                raw.copy(
                    output = raw.output +
                        "\n\n<system-reminder>The argument stream for this call was " +
                        "truncated in transit and auto-closed by the client (repair " +
                        "strategy: $truncationRepair) before execution. The arguments " +
                        "actually used may be incomplete — verify the result and " +
                        "re-issue the call with complete arguments if anything is " +
                        "missing.</system-reminder>"
                )
            } else {
                raw
            }
            // Trust taint: untrusted content in the output of a tool that is not a
            // user, system or other source taints the session one-way for the rest of the run.
            if (!untrustedOrigin) {
                // Tools mapped to USER, SYSTEM or OTHER never taint. For any other source the
                // check runs on the unannotated output, and this class never clears the flag once
                // it is set.
                val src = ToolSourceMapper.sourceFromToolName(toolCall.name)
                val trusted = src == ToolSource.USER || src == ToolSource.SYSTEM || src == ToolSource.OTHER
                if (!trusted && UntrustedContent.isUntrusted(raw.output)) {
                    untrustedOrigin = true
                    Logger.warn("Trust", "workflow untrusted-origin content via tool=${toolCall.name}; non-read actions will be denied")
                }
            }
            // The result is returned even when it has just tainted the session, so the taint
            // affects only later calls.
            annotated
        }
    }

    /**
     * Parses the arguments again because it receives the serialized string; a blank command fails
     * before anything runs.
     */
    private suspend fun executeShellExecute(arguments: String, onOutput: (String) -> Unit): ToolResult {
        val args = try {
            JSONObject(arguments)
        } catch (e: Exception) {
            JSONObject()
        }

        val command = args.optString("command", "")
        if (command.isBlank()) {
            return ToolResult(
                output = "Error: 'command' is required",
                success = false,
            )
        }

        // Timeout is in seconds, defaults to 900 and is clamped to 1..900. For example, 0 becomes
        // 1 (1000 ms) and 5000 becomes 900 (900000 ms).
        val timeoutSeconds = args.optInt("timeout", 900).coerceIn(1, 900)

        val result = ExecutionCoordinator.runCommand(
            sessionId = sessionId,
            command = command,
            timeoutMs = timeoutSeconds.toLong() * 1000L,
            onOutput = onOutput
        )

        // Blank output is replaced so the result text is never empty. Success means exit code 0,
        // and exit code 124 is reported as timedOut and is therefore also unsuccessful.
        val outputText = result.output.ifBlank { "(no output)" }
        return ToolResult(
            output = outputText,
            success = result.exitCode == 0,
            timedOut = result.exitCode == 124,
            exitCode = result.exitCode
        )
    }

    companion object {
        /**
         * Catalog names kept in addition to this run's extra definitions.
         */
        private val KNOWN_TOOLS =
            listOf("shell_execute", "file_read", "file_write", "file_edit", "memory_write", "memory_get", "task_plan")
    }

    /**
     * Trust-taint flag: set when tool output came from an untrusted source.
     * One-way for the rest of the run; passed to the capability policy.
     */
    @Volatile
    var untrustedOrigin: Boolean = false

    /**
     * Run id of a parent pipeline, passed to the team write gate.
     */
    var parentRunId: String? = null
}
