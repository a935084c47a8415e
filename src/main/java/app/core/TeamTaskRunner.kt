/*
 * Runs one agent task for a team member in a room. It stores the input, resolves a model, builds a
 * single user prompt and wraps the tool runner so tool steps are counted and tools can be
 * filtered. It then drives AgentLoop under a timeout, folding the streamed events into reply text,
 * token totals and an error string. The reply is saved unless the session already holds it, and
 * everything comes back as an Outcome2. Abort and non-timeout cancellation propagate, while
 * resolution failures, timeouts and other exceptions become error text.
 */
package app.core
import com.priviren.app.data.model.ThinkingLevel

import android.content.Context
import com.priviren.app.security.license.LicenseContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collect

/**
 * Most collaborators are optional, and a null one turns a feature off: without hooks or a step
 * recorder tool steps are not counted, without a filter no tool guard is added, and without a
 * dispatcher the default dispatcher is used and no usage attribution is sent.
 */
class TeamTaskRunner(
    private val context: Context,
    private val store: SettingsStore,
    private val repository: FileCacheStore,
    private val assistant: MessageStore,
    private val licenseProvider: () -> LicenseContext,
    private val hooks: AppHub? = null,
    private val toolInvoker: (suspend (String, String) -> String?)? = null,
    private val filter: TaskFilter? = null,
    private val memoryLoader: ((String, String) -> TaskCheckpoint?)? = null,
    private val sessionProvider: TaskStepRepository? = null,
    private val dispatcher: Dispatcher? = null,
    private val resolverCache: ResolverCache? = null,
    private val taskKind: TaskKind = TaskKind.TEAM_TASK,
    private val retryPolicy: RetryPolicy2? = null,
) {
    suspend fun runTask(
        roomId: String,
        agentId: String,
        input: String,
        refs: ModelRef,
        maxTimeout: Long,
        storeAsText: Boolean = true,
        displayName: ToolCall? = null,
        botMemoryContext: TeamMemoryToolContext? = null,
        bot: Boolean = true,
    ): Outcome2 {

        // The input is stored before model resolution, so it stays in the room even when the early
        // return below fires.
        if (storeAsText) {
            assistant.addUserMessage(roomId, input)
        }


        val resolver = resolverCache ?: (ResolverCache(store, context))
        // runCatching turns resolver exceptions into null, and any null result returns an Outcome2
        // with empty text, zero counts and a configuration error message.
        val resolved = runCatching {
            // Blank ids count as missing, and both must be present; otherwise the fallback path
            // picks the first model of the first qualifying instance.
            val providerId = refs.providerId?.takeIf { it.isNotBlank() }
            val modelId = refs.modelId?.takeIf { it.isNotBlank() }
            if (providerId != null && modelId != null) {
                resolver.resolve(providerId, modelId)
            } else {
                // Fall back to the first enabled provider instance that has at least one model.
                val instance = store.settings.state.value.instances.firstOrNull { p ->
                    store.isEnabledFor(p) && store.modelsFor(p.id).isNotEmpty()
                }
                instance?.let { p ->
                    store.modelsFor(p.id).firstOrNull()?.let { m -> resolver.resolve(p.id, m.model.id) }
                }
            }
        }.getOrNull() ?: return Outcome2(
            "", 0, 0,
            "成员没有可用的模型/凭据：请在「服务管理」里配置服务商，或给这个成员绑定模型。",
            0,
            0,
            0,
            0
        )


        val guidelines = displayName?.let { call ->
            runCatching { toolInvoker?.invoke(call.id, call.memberId) }
                .onFailure { e ->
                    AppLog.i("TeamActivity", "inject-failed member=${call.memberId.take(8)} err=${e.message}")
                }
                .getOrNull()
        }
        // Injection failures are logged and become null, and blank guidelines are dropped, so the
        // prompt falls back to the plain input.
        val systemPrompt = guidelines?.takeIf { it.isNotBlank() }

        // Guidelines are prepended to the user text rather than sent as a separate role, for
        // example "G" and "I" become "G\n\nI".
        val userText = if (!systemPrompt.isNullOrBlank()) systemPrompt + "\n\n" + input else input

        val messages = mutableListOf(LLMMessage(MessageRole.USER, userText))

        val session = ChatTranscriptSession(messages, assistant, roomId)

        val memoryDecider = StateRules()
        val toolPolicy = ToolCallPolicy(ProtocolRule.WORKFLOW, "team-task:$roomId")
        val priorTaskState = PolicyVersion()
        val policy = AgentRequestPolicy(
            memoryDecider, toolPolicy, roomId, withMemory = true,
            withTaskState = priorTaskState, memoryScopes = setOf(Scope.SESSION, Scope.WORKSPACE)
        )


        val runner = AgentToolRunner(context, roomId, repository, policy, usageAttribution = botMemoryContext?.takeIf { it.botMemoryEnabled })
        // The parent run id is "task:<name>" when the call has a name, and null otherwise.
        runner.parentRunId = displayName?.name?.let { "task:$it" }

        var toolSteps = 0
        // A recorder needs both a step repository and a named call.
        val stepRecorder = if (sessionProvider != null && displayName?.name != null) {
            TaskStepRecorder(sessionProvider, displayName.name!!, false)
        } else {
            null
        }

        // Wrap the runner so that tool steps are counted (and reported to the hooks when present).
        var executor: ToolExecutor = runner
        // When hooks are present each step is counted and forwarded, even if stepRecorder is null;
        // otherwise steps are counted only when a recorder exists.
        if (hooks != null && displayName != null) {
            executor = RecordingToolExecutor(runner, stepRecorder) { step ->
                toolSteps++
                hooks.onToolStep(displayName, step)
            }
        } else if (stepRecorder != null) {
            executor = RecordingToolExecutor(runner, stepRecorder) { toolSteps++ }
        }
        // seenTools is created per run and shared across every filter check in it, so the filter
        // can see which tools were already used.
        val seenTools = LinkedHashSet<String>()
        // The guard is applied last, so it wraps whichever executor was built above.
        if (filter != null && displayName != null) {
            executor = GuardedToolExecutor(executor) { toolName -> filter.check(displayName, toolName, seenTools) }
        }
        val agentLoop = AgentLoop(executor, session, { }, dispatcher ?: defaultDispatcher, retryPolicy)

        val taskId = displayName?.name
        // A checkpoint is loaded only for bot runs with a task name, and loader exceptions yield
        // null.
        val checkpoint = if (bot && taskId != null) runCatching {
            memoryLoader?.invoke(taskId, roomId)
        }.getOrNull() else null
        // Non-bot runs are offered no tools and no task state.
        val teamTools = if (bot) executor.tools() else emptyList()
        val licenseContext = licenseProvider()
        val taskState = if (bot) taskStateFor(input) else null


        val usageCtx = if (dispatcher != null) {
            AttributionInfo(taskKind, displayName?.id, displayName?.name, displayName?.memberId, roomId)
        } else {
            null
        }
        // messages.toList() passes a snapshot of the list as it is when the request is built.
        val request = AgentRunRequest(
            roomId, messages.toList(), agentId, resolved,
            tools = teamTools,
            thinkingLevel = ThinkingLevel.OFF,
            maxTokensFor = 128_000,
            taskState = taskState,
            licenseContext = licenseContext, checkpointSink = checkpoint, usageAttribution = usageCtx
        )

        val text = StringBuilder()
        var tokensIn = 0
        var tokensOut = 0
        var cacheCreationTokens = 0
        var cacheReadTokens = 0
        var reasoningTokens = 0
        var error: String? = null
        // The catch order matters: TimeoutCancellationException is a CancellationException, so it
        // is caught first and recorded as an error, while other cancellations are rethrown instead
        // of being swallowed by the generic Exception branch.
        try {
            withTimeout(maxTimeout) {
                // Text collected before a timeout or failure is kept and still saved below.
                agentLoop.run(request).collect { event ->
                    when (event) {
                        is AgentEvent.TextDelta -> {
                            text.append(event.text)
                        }
                        is AgentEvent.Usage -> {
                            // Usage events are summed, for example two events with 100 and 50
                            // input tokens give tokensIn 150.
                            tokensIn += event.inputTokens
                            tokensOut += event.outputTokens
                            cacheCreationTokens += event.cacheCreationTokens
                            cacheReadTokens += event.cacheReadTokens
                            reasoningTokens += event.reasoningTokens
                        }
                        is AgentEvent.Failed -> {
                            // A later Failed event overwrites an earlier message, so only the last
                            // one is reported.
                            error = event.message
                        }
                        else -> Unit
                    }
                }
            }
        } catch (e: AbortException) {
            throw e
        } catch (e: TimeoutCancellationException) {
            error = e.message ?: e.javaClass.simpleName
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error = e.message ?: e.javaClass.simpleName
        }


        val reply = TeamTaskRunnerHelper.sanitize(text.toString())
        // The session is committed before lastReply is read for the duplicate check.
        session.commit()
        if (reply.isNotEmpty()) {
            // Skip saving when the session already stored the same reply.
            val prefixed = session.lastReply?.trim()
            // The comparison ignores surrounding whitespace, so a stored "Hi " and a reply of "Hi"
            // insert nothing.
            if (prefixed != reply.trim()) {
                if (reply.isNotBlank()) {
                    assistant.dao.insertMessage(roomId, "assistant", MessageStore.toJsonText(reply))
                }
            }
        }
        // An empty reply with no other error is reported as a failure.
        if (error == null && reply.isEmpty()) error = "模型没有返回任何内容"

        // The checkpoint is only inspected for a trace line when no plan exists, and errors here
        // are ignored.
        if (checkpoint != null) runCatching {
            val snapshot = checkpoint.load()
            if (snapshot?.state?.plan == null) {
                TraceLog.write(
                    "team-task",
                    "resume-boundary=task task=${taskId?.take(8)} plan=none checkpoint=${snapshot != null} toolSteps=$toolSteps"
                )
            }
        }
        return Outcome2(
            reply, tokensIn, tokensOut, error,
            toolSteps,
            cacheCreationTokens,
            cacheReadTokens,
            reasoningTokens,
        )
    }
}
