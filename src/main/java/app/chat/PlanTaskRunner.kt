/*
 * Defines a suspend body that runs an agent task and sends events into a producer channel. The
 * companion helpers do the shared work. publishTaskUpdate keeps a versioned task snapshot in a
 * holder and passes it to the listener. emitToolCall reports token usage. finishTask sends a
 * failure event, publishes a final snapshot and saves the run to memory. replanOrFail checks the
 * replan budget and then either asks the model for a new plan or ends the task through finishTask.
 * create and invoke build a fresh instance for each producer scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.chat

import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.core.RunStatus
import app.core.TaskListener
import app.core.TaskRun

// Suspend body of an agent run. The helpers publish task snapshots, report token usage,
// finish tasks and handle replans; the state fields keep locals across suspension points.
class PlanTaskRunner(
    @JvmField val context: AgentRunRequest,
    @JvmField val runner: TaskRunner3,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<ProducerScope<AgentEvent>, Continuation<Unit>, Any?> {
    companion object {
        /**
         * Returns without publishing when there is no run or no task, or when the state has
         * neither a plan nor success criteria. Unless force is set, it also stays silent while the
         * state is frozen or its limits are disabled.
         */
        fun publishTaskUpdate(taskRun: TaskRun?, task: TaskRef2?, taskHolder: BackupHolder, listener: TaskListener?, eventType: TaskEventType, force: Boolean) {
            if (taskRun == null) return
            val state = taskRun.state
            if (state.plan == null && state.successCriteria.isEmpty()) return
            if (task == null) return
            val limits = state.limits
            if (!force && (state.frozen || limits.disabled)) return
            val prev = taskHolder.flags as TaskSnapshot?
            val now = System.currentTimeMillis()
            val taskId = task.taskId
            // Version numbers continue only for the same task. If the previous snapshot was
            // version 3 of task "a", another update for "a" gives version 4, and the first update
            // for task "b" gives version 1.
            val baseVersion = if (prev != null && prev.taskId == taskId) prev.version else 0L
            val newVersion = baseVersion + 1
            val snapshot = TaskSnapshot(taskId, newVersion, state.status, TaskStateSnapshot(state.goal, state.constraints, state.successCriteria, state.facts, state.plan, state.currentStepId, state.completedStepIds, limits.verificationResults, state.replanCount, state.status, state.hypothesis, state.lastReplanReason, state.observations), eventType, now)
            // The snapshot is stored before the listener is notified, so the next call's version
            // lookup sees it even if the listener throws.
            taskHolder.flags = snapshot
            listener?.onSnapshot(snapshot)
        }

        suspend fun emitToolCall(collector: ProducerScope<AgentEvent>, invId: String, tc: ToolCall, u: LlmUsage?, toolCtx: ToolContext) {
            val name = tc.name
            val type = tc.model().modelId
            val key = tc.model().modelDisplayName
            val v = u?.inputTokens
            val v2 = u?.outputTokens
            // Total tokens are input plus output and stay null when there is no usage; for
            // example, 120 in and 30 out give 150. A context token count of zero or less is sent
            // as null.
            collector.send(TokenUsageUpdatedEvent(invocationId = invId, modelConfigId = name, provider = type, modelId = key, promptTokens = v, completionTokens = v2, totalTokens = u?.let { it.inputTokens + it.outputTokens }, contextTokensUsed = u?.latestContextTokens?.takeIf { it > 0 }, toolContext = toolCtx))
        }

        suspend fun finishTask(collector: ProducerScope<AgentEvent>, taskRun: TaskRun?, context: AgentRunRequest, task: TaskRef2?, taskHolder: BackupHolder, listener: TaskListener?, status: String, message: String) {
            // The failure event goes out before the snapshot, and the snapshot is forced so frozen
            // or disabled limits cannot suppress TASK_FINISHED.
            collector.send(FailEvent(status = status, message = message))
            publishTaskUpdate(taskRun, task, taskHolder, listener, TaskEventType.TASK_FINISHED, true)
            if (taskRun == null) return
            // Saving to memory needs a run and a configured store, and runCatching discards any
            // error the store throws.
            context.memory?.let { store ->
                runCatching {
                    store.accept(taskRun.toSnapshot())
                }
            }
        }

        suspend fun replanOrFail(taskRun: TaskRun, messages: MutableList<String>, runner: TaskRunner3, collector: ProducerScope<AgentEvent>, replanEvents: BackupHolder, context: AgentRunRequest, task: TaskRef2?, taskHolder: BackupHolder, listener: TaskListener?, reason: ReplanReason, message: String) {
            val state = taskRun.state
            val maxReplans = taskRun.config.maxReplans
            // With maxReplans set to 2, runs whose replanCount is 0 or 1 get another replan. At a
            // count of 2 the state is marked FAILED and the run ends.
            val decision = if (state.replanCount >= maxReplans) {
                taskRun.state = state.applyChange(FailedStateChange(status = RunStatus.FAILED))
                ReplanDecision.BudgetExhausted(reason)
            } else {
                val updated = state.applyChange(ReplanStateChange(reason = reason.name))
                taskRun.state = updated
                ReplanDecision.ReplanRequested(reason, updated.replanCount)
            }
            when (decision) {
                is ReplanDecision.ReplanRequested -> {
                    // Tells the model why the task is unfinished and asks it to revise the plan
                    // through the task_plan tool instead of repeating the same action.
                    messages.add("<system-reminder>The task is not complete (${reason.name}): $message. Do not repeat the same action. Reconsider your assumptions, then submit a revised plan with the `task_plan` tool (changed steps and/or verification) and execute it.</system-reminder>")
                    collector.send(ReplanEvent(reason = null, status = "REPLAN_REQUESTED"))
                }
                is ReplanDecision.BudgetExhausted -> {
                    val msg = "task replan budget exhausted (${reason.name}): $message"
                    // The failure text is kept in replanEvents so callers can read why the run
                    // stopped.
                    replanEvents.flags = msg
                    finishTask(collector, taskRun, context, task, taskHolder, listener, "FAILED", msg)
                }
            }
        }
    }

    /**
     * These fields hold the body's locals and intermediate objects so they survive each suspension
     * point.
     */
    @JvmField var index: Int = 0
    @JvmField var stepCount: Int = 0
    @JvmField var attemptCount: Int = 0
    @JvmField var replanCount: Int = 0
    @JvmField var budget: Int = 0
    @JvmField var toolCallCount: Int = 0
    @JvmField var messageCount: Int = 0
    @JvmField var retryCount: Int = 0
    @JvmField var scope: Any? = null
    @JvmField var savedState: Any? = null
    @JvmField var savedMessages: Any? = null
    @JvmField var savedRequest: Any? = null
    @JvmField var savedResult: Any? = null
    @JvmField var savedResponse: Any? = null
    @JvmField var savedIterator: Any? = null
    @JvmField var currentTask: TaskRef2? = null
    @JvmField var taskListener: TaskListener? = null
    @JvmField var snapshotHolder: BackupHolder? = null
    @JvmField var savedPlan: Any? = null
    @JvmField var savedStep: Any? = null
    @JvmField var savedEvent: Any? = null
    @JvmField var savedOutcome: Any? = null
    @JvmField var savedUsage: Any? = null
    @JvmField var savedArguments: Any? = null
    @JvmField var savedError: Any? = null
    @JvmField var currentToolCall: ToolCall? = null
    @JvmField var invocationId: String? = null
    @JvmField var failureHolder: BackupHolder? = null
    @JvmField var pendingToolCall: ToolCall? = null

    /**
     * Copies the request and runner into a new instance and keeps the producer scope in the scope
     * field for the body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val lambda = PlanTaskRunner(context, runner, completion as Continuation<Any?>)
        lambda.scope = value
        return lambda
    }

    override fun invoke(scope: ProducerScope<AgentEvent>, completion: Continuation<Unit>): Any? {
        // Each call starts a fresh instance with a Unit result, so instances never share local
        // state.
        return (create(scope, completion) as PlanTaskRunner).invokeSuspend(Result.success(Unit))
    }
}
