/*
 * Turns team tool calls from a chat model, a tool name plus a JSON argument string, into
 * operations on a TeamDispatcher and plain-text ToolResult replies. execute parses the arguments
 * once and routes by name to one of six handlers. A bad argument string or a handler exception
 * comes back as an ok=false result, while coroutine cancellation is rethrown. Handlers check their
 * own arguments first and return a refusal that says what to change, so the model can retry. Task
 * lookups go through the dispatcher's service with scope.roomId, and the companion's specs declare
 * the same six tool names and the arguments the handlers read.
 */
package app.core

import com.priviren.app.data.db.TeamTaskEntity
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import app.core.TeamDispatcher as TeamToolRepository
import app.core.CapabilityList as TaskTagger
import app.core.TeamToolResult as ToolResult
import app.core.TeamTaskTypes.KNOWN as FALLBACK_MODES

/**
 * The six team_* task tools, built on [TeamToolRepository].
 */
internal class TeamTaskTools(private val repository: TeamToolRepository) {

    /** 成员主动查团队近期活动（只读）。 */
    suspend fun queryActivity(args: JSONObject): ToolResult {
        // optString without a default gives an empty string for a missing key, and empty becomes
        // null so the repository gets no target filter; the actor filter below works the same way.
        val targetArg = args.optString("target").trim().ifEmpty { null }
        val actorArg = args.optString("actor", "").trim().ifEmpty { null }
        // Defaults to 30 minutes; a NaN value becomes a null window, and toLong truncates, so 45.9
        // becomes 45.
        val windowMinutes: Long? = args.optDouble("window_minutes", 30.0).takeIf { !it.isNaN() }?.toLong()
        val rows = repository.listRecentActivity(target = targetArg, performer = actorArg, windowMinutes = windowMinutes)
        if (rows.isEmpty()) {
            // A null window is still reported as 30 minutes in the empty-result message.
            val minutes = windowMinutes ?: 30L
            val scope = targetArg?.let { " for \"$it\"" } ?: ""
            return ToolResult("No activity in the last $minutes minutes$scope.", ok = true)
        }
        // At most 20 rows are printed while the header counts them all, so 35 rows give a header
        // of 35 and 20 lines.
        val lines = rows.take(20).map { row ->
            val ts = SimpleDateFormat("HH:mm", Locale.US).format(Date(row.createdAt))
            // Rows without a target print no prefix rather than a stray separator.
            val targetPrefix = row.target?.let { "$it · " }.orEmpty()
            "[$ts] ${row.actorLabel} ${row.kind} $targetPrefix${row.summary}"
        }
        return ToolResult(
            "Recent team activity (${rows.size} row(s)):\n" +
                lines.joinToString("\n"),
            ok = true
        )
    }

    /** 主脑取消派出的任务（已结束的任务不取消）。 */
    suspend fun cancelTask(args: JSONObject): ToolResult {
        val taskIdArg = args.optString("task_id").trim()
        // An absent or blank task_id is refused before any lookup.
        if (taskIdArg.isEmpty()) {
            return ToolResult("Missing required parameter: task_id", ok = false)
        }
        // 先按完整 id 查，查不到再按 8 位短 id 查
        val task = repository.service.findTask(repository.scope.roomId, taskIdArg)
            ?: repository.service.findTask(
                repository.scope.roomId,
                taskIdArg.take(8)
            )
            ?: return ToolResult("No task with id $taskIdArg in this team.", ok = false)
        // A finished task is refused here, before the repository is asked to cancel it.
        if (task.finished) {
            return ToolResult(
                "Task #${task.id.take(8)} already finished (${task.status}); nothing to cancel.",
                ok = false
            )
        }
        // A null result means the repository did not cancel the task at this moment; the reply
        // then reports the status read at lookup time.
        val cancelled = repository.cancelTask(task.id)
        if (cancelled == null) {
            return ToolResult(
                "Task #${task.id.take(8)} is ${task.status} and could not be cancelled now; a running member turn may finish first.",
                ok = false
            )
        }
        // The reply uses the status of the returned cancelled task, not the one read before.
        return ToolResult("Cancelled task #${cancelled.id.take(8)} (${cancelled.status}).", ok = true)
    }

    /** 主脑团队决策记忆：记一条拍板，成员下一轮看见。 */
    suspend fun recordDecision(args: JSONObject): ToolResult {
        val decisionArg = args.optString("decision").trim()
        if (decisionArg.isEmpty()) {
            return ToolResult("Missing required parameter: decision", ok = false)
        }
        val taskIdArg = args.optString("task_id", "").trim().ifEmpty { null }
        // The decision text and optional task id go to acquireWriteLease, and its Boolean alone
        // picks the reply; false is reported as a chief-only refusal.
        return if (repository.acquireWriteLease(decisionArg, taskIdArg)) {
            ToolResult(
                "Decision recorded: $decisionArg\nMembers see it as a [decision] line in their next turn.",
                ok = true
            )
        } else {
            ToolResult(
                "Decision recording is unavailable here (only the team chief can record decisions).",
                ok = false
            )
        }
    }

    /** 主脑把一个有明确交付物的任务派给同团成员：fire-and-forget，结果经系统消息异步回推。 */
    suspend fun dispatchTask(args: JSONObject): ToolResult {
        // Checks run in a fixed order: required text fields, the force reason, the target member,
        // self-dispatch, capability tags, the delivery contract, then the repository call; the
        // first failure returns.
        val instructionArg = args.optString("instruction").trim()
        val toArg = args.optString("to", "").trim()
        if (instructionArg.isEmpty()) {
            return ToolResult("Missing required parameter: instruction", ok = false)
        }
        if (toArg.isEmpty()) {
            return ToolResult("Missing required parameter: to (member handle or bot_id).", ok = false)
        }
        // force and reason are passed on to the repository; force without a non-blank reason is
        // refused here.
        val force = args.optBoolean("force", false)
        val forceReason = args.optString("reason", "").trim().ifEmpty { null }
        if (force && forceReason == null) {
            return ToolResult(
                "force=true requires a reason: say why this deliberate overlap is correct.",
                ok = false
            )
        }
        val chiefId = repository.scope.chiefBotId
        // A leading @ is stripped, so "@alice" and "alice" look up the same member; a handle or
        // bot id that finds no member is refused.
        val target = repository.loadBotInfo(toArg.removePrefix("@"))
            ?: return ToolResult(
                "No member of this team matches \"$toArg\". Only members already in this team can receive a task.",
                ok = false
            )
        // Comparing against scope.chiefBotId stops the chief from sending a task to its own bot.
        if (target.botId == chiefId) {
            return ToolResult("You cannot dispatch a task to yourself. Pick a member of the team instead.", ok = false)
        }
        // title is not trimmed, but a blank title becomes null; it is appended to the instruction
        // only for classification, as an empty line when absent.
        val titleArg = args.optString("title").ifBlank { null }
        val classifyText = "$instructionArg\n${titleArg.orEmpty()}"
        // required comes from classifying instruction plus title; the target's capability tags are
        // normalized before the set difference below.
        val taggingResult = TaskTagger.classify(classifyText)
        val targetTags = TaskTagger.normalizeTags(target.capabilities)
        val mismatchReason = args.optString("mismatch_reason", "").trim().ifEmpty { null }

        // 任务所需标签不被目标成员覆盖时，必须显式给出 mismatch_reason 才能派。
        val tagMismatch = taggingResult.required.isNotEmpty() &&
            targetTags.isNotEmpty() &&
            (taggingResult.required - targetTags.toSet()).isNotEmpty()
        // A mismatch needs both sides non-empty: required {code, web} against target {web} leaves
        // {code} missing and is refused without mismatch_reason, while a target with no tags never
        // triggers it.
        if (tagMismatch && mismatchReason == null) {
            // Each tag is described on its own and joined with spaces for the refusal text.
            val requiredText = taggingResult.required.joinToString(" ") { TaskTagger.describeTags(listOf(it)) }
            val targetText = targetTags.joinToString(" ") { TaskTagger.describeTags(listOf(it)) }
            val missingText = (taggingResult.required - targetTags.toSet())
                .joinToString(" ") { TaskTagger.describeTags(listOf(it)) }
            return ToolResult(
                "Refused to dispatch: the task needs $requiredText, " +
                    "but ${target.name} (@${target.handle}) is tagged $targetText " +
                    "— it does not cover $missingText. Either dispatch to a member that matches, " +
                    "add/ask the user for one, or re-issue with mismatch_reason explaining why you still " +
                    "hand it to this member.",
                ok = false
            )
        }

        // 每次派任务都必须带齐交付契约字段，缺一即拒。
        val deliverablePath = args.optString("deliverable_path", "").trim()
        val acceptance = args.optString("acceptance", "").trim()
        // The ETA is read as a string, so a JSON number such as 2.5 arrives as "2.5" and
        // non-numeric text parses to null.
        val firstOutputEtaText = args.optString("first_output_eta_minutes", "").trim()
        val firstOutputEtaMinutes = firstOutputEtaText.toDoubleOrNull()
        // fallback is lowercased before the check against FALLBACK_MODES, so case does not matter
        // for the membership test.
        val fallback = args.optString("fallback", "").trim().lowercase()
        // All contract problems are gathered before replying, so one refusal names every missing
        // field; an empty fallback is listed once, as missing, not also as invalid.
        val missing = buildList {
            if (deliverablePath.isEmpty()) add("deliverable_path")
            if (acceptance.isEmpty()) add("acceptance")
            // Zero, negative or unparsable ETAs count as missing.
            if (firstOutputEtaMinutes == null || firstOutputEtaMinutes <= 0.0) add("first_output_eta_minutes")
            if (fallback.isEmpty()) add("fallback")
            if (fallback.isNotEmpty() && fallback !in FALLBACK_MODES) add("fallback(值必须是 redispatch|takeover|abort)")
        }
        if (missing.isNotEmpty()) {
            return ToolResult(
                "Refused to dispatch: missing/invalid ${missing.joinToString(", ")}. " +
                    "Every dispatch needs deliverable_path, acceptance, first_output_eta_minutes " +
                    "and fallback — say them out loud and retry.",
                ok = false
            )
        }

        // firstOutputEtaMinutes is non-null here because the contract check above refused null;
        // minutes become whole seconds by truncation, so 2.5 gives 150.
        val firstOutputEtaSeconds = (firstOutputEtaMinutes!! * 60).toLong()
        // The tag comparison is serialized for the repository call; reason is written as JSON null
        // when absent so the key is always present.
        val contextJson = JSONObject().apply {
            put("targetHandle", target.handle)
            put("targetTags", JSONArray(targetTags))
            put("requiredTags", JSONArray(taggingResult.required))
            put("mismatch", tagMismatch)
            put("reason", mismatchReason ?: JSONObject.NULL)
        }.toString()
        // The repository's result is matched by type; anything not listed falls through to a
        // generic failure showing its string form.
        return when (
            val r = repository.dispatchTask(
                instructionArg,
                target,
                titleArg,
                deliverablePath,
                acceptance,
                firstOutputEtaSeconds,
                fallback,
                force,
                forceReason,
                contextJson
            )
        ) {
            is DispatchedTask -> {
                val task = r.task
                // queued tells whether the task waits or has started; a budget warning goes both
                // into the JSON summary and on its own line after it.
                val statusLabel = if (r.queued) "queued" else "running"
                val overweightPs = r.budgetWarning?.let { "\n$it" }.orEmpty()
                val summary = JSONObject().apply {
                    put("task_id", task.id)
                    put("status", task.status)
                    put("queued", r.queued)
                    put("to", target.handle)
                    put("title", task.title)
                    if (r.budgetWarning != null) {
                        put("budget_warning", r.budgetWarning)
                    }
                }
                // The reply tells the model not to invent a result, since the outcome arrives
                // later as a system message.
                ToolResult(
                    "Dispatched task ${task.id.take(8)} to ${target.name} (@${target.handle}) — " +
                        "status=$statusLabel. It runs in the background; its result will arrive as a " +
                        "system message. Tell the user it has been handed over, and do NOT invent the result.\n" +
                        summary.toString() + overweightPs,
                    ok = true
                )
            }
            is TeamTaskConflict -> ToolResult(
                "Dispatch refused: deliverable $deliverablePath was already dispatched to " +
                    "${r.memberName} (task #${r.existing.id.take(8)}, status=${r.existing.status}) " +
                    "within the last 30 minutes. Either coordinate with that member, or re-issue " +
                    "with force=true and a reason explaining why the overlap is intentional.",
                ok = false
            )
            // DispatchRateLimited is matched by equality rather than by type, as a single object.
            DispatchRateLimited -> ToolResult(
                "Dispatch rate limit reached: at most 8 tasks per team per " +
                    "10 minutes. Wait before dispatching more.",
                ok = false
            )
            is BudgetExceededEvent -> ToolResult(
                BudgetMessages.describeBlock(r.reason, r.spentMicros, r.limitMicros, r.resetAtMs, r.unpricedTokens, r.unpricedCalls) + " Tell the user the budget limit was hit; do NOT retry now.",
                ok = false
            )
            else -> ToolResult("Dispatch failed: $r", ok = false)
        }
    }

    /** 主脑查团队当前任务列表（可按状态过滤）。 */
    suspend fun listTasks(args: JSONObject): ToolResult {
        val statusArg = args.optString("status", "").trim()
        // Status values are checked against TaskStatuses.TERMINAL_STATUSES (all six), and an empty status means no filter.
        if (statusArg.isNotEmpty() && statusArg !in TaskStatuses.TERMINAL_STATUSES) {
            return ToolResult(
                "Unknown status \"$statusArg\". Use pending, running, done, failed, cancelled or timeout.",
                ok = false
            )
        }
        // All tasks of the room are loaded and filtered in memory by exact status string.
        val all = repository.service.taskRepository.listTasksByRoom(repository.scope.roomId)
        val tasks = if (statusArg.isEmpty()) all else all.filter { it.status == statusArg }
        if (tasks.isEmpty()) {
            return ToolResult(
                if (statusArg.isEmpty()) "This team has no tasks yet." else "No tasks with status $statusArg.",
                ok = true
            )
        }
        // As in the activity query, only the first 20 are printed while the header counts all of
        // them.
        val lines = tasks.take(20).map { t ->
            val who = repository.memberName(t.toBotId)
            val short = t.id.take(8)
            // The summary column prefers resultSummary, then error, then a placeholder.
            val summary = (t.resultSummary ?: t.error ?: "（无摘要）")
            "- #$short · ${t.title} · $who · ${t.status} · attempt ${t.attempt} · $summary"
        }
        return ToolResult("Team tasks (${tasks.size}):\n" + lines.joinToString("\n"), ok = true)
    }

    /** 主脑取一条任务的完整进度 + 结果。 */
    suspend fun getTaskStatus(args: JSONObject): ToolResult {
        val taskIdArg = args.optString("task_id").trim()
        if (taskIdArg.isEmpty()) {
            return ToolResult("Missing required parameter: task_id", ok = false)
        }
        // Same lookup as cancelTask: the full id first, then its first 8 characters.
        val task = repository.service.findTask(repository.scope.roomId, taskIdArg)
            ?: repository.service.findTask(repository.scope.roomId, taskIdArg.take(8))
            ?: return ToolResult("No task with id $taskIdArg in this team.", ok = false)
        val who = repository.memberName(task.toBotId)
        // Elapsed time runs from startedAt, or createdAt if the task never started, to finishedAt,
        // or now while unfinished; integer division truncates, so 95,500 ms reads as 95 s.
        val end = task.finishedAt ?: System.currentTimeMillis()
        val elapsedS = (end - (task.startedAt ?: task.createdAt)) / 1000
        val short = task.id.take(8)
        // The instruction is capped at 300 characters to keep the reply short.
        val instruction = task.instruction.take(300)
        // The full resultText is preferred over the summary.
        val result = task.resultText ?: task.resultSummary ?: "（还没有结果）"
        // Without an error the last line is empty, so the text ends in a newline.
        val errorLine = task.error?.let { "error: $it" }.orEmpty()
        return ToolResult(
            "#$short «${task.title}» → $who\n" +
                "status=${task.status} attempt=${task.attempt} elapsed=${elapsedS}s\n" +
                "instruction: $instruction\n" +
                "result: $result\n" +
                errorLine,
            ok = true
        )
    }

    // ───────────────────────── 工具执行 ─────────────────────────

    /** 按工具名分派 team_* 任务工具；参数解析或执行出错时返回失败结果。 */
    suspend fun execute(toolName: String, argsJson: String): ToolResult {
        return try {
            // Invalid JSON throws here and becomes a failure result in the last catch, like any
            // handler exception.
            val args = JSONObject(argsJson)
            when (toolName) {
                "team_dispatch" -> dispatchTask(args)
                "team_decision" -> recordDecision(args)
                "team_task_cancel" -> cancelTask(args)
                "team_task_status" -> getTaskStatus(args)
                "team_activity_query" -> queryActivity(args)
                "team_task_list" -> listTasks(args)
                else -> ToolResult("Unknown team task tool: $toolName", ok = false)
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so it must be caught first and
            // rethrown; otherwise cancellation would be turned into a tool failure and would not
            // reach the caller.
            throw e
        } catch (e: Exception) {
            // Only the exception message reaches the model; a null message prints as "null".
            ToolResult("Team task tool failed: ${e.message}", ok = false)
        }
    }

    /**
     * Holds the tool declarations offered to the model; they do not depend on any instance.
     */
    companion object {
        /**
         * Every parameter is built with null as ParamSchema's third value.
         */
        private fun param(type: String, description: String) = ParamSchema(type, description, null)

        /**
         * The pairs become a name-to-schema map, and their names are also passed in declaration
         * order as the last argument.
         */
        private fun spec(name: String, description: String, required: List<String>, vararg params: Pair<String, ParamSchema>) =
            ToolSpec(name, description, mapOf(*params), required, params.map { it.first })

        /** The six tools as a chief's chat offers them (ChatViewModel.offeredTools), with the arguments [execute] reads. */
        val specs: List<ToolSpec> = listOf(
            spec("team_dispatch", "Hand ONE task with a concrete deliverable to a member of this team. It runs in the background; its result arrives later as a system message.",
                listOf("instruction", "to", "deliverable_path", "acceptance", "first_output_eta_minutes", "fallback"),
                "instruction" to param("string", "What the member must do, with the context it cannot guess and the delivery format."),
                "to" to param("string", "The member's handle or bot id."),
                "title" to param("string", "Optional short title."),
                "deliverable_path" to param("string", "Where the deliverable is written, e.g. team:report.md."),
                "acceptance" to param("string", "Acceptance assertions, one per line, e.g. nonempty: team:report.md."),
                "first_output_eta_minutes" to param("number", "Minutes until the first output."),
                "fallback" to param("string", "On timeout: redispatch, takeover or abort."),
                "force" to param("boolean", "Dispatch although another member has the same deliverable."),
                "reason" to param("string", "Why a forced overlap is correct (required with force)."),
                "mismatch_reason" to param("string", "Why the member gets a task its capability tags do not cover.")),
            spec("team_task_list", "List this team's tasks, optionally by status.", emptyList(),
                "status" to param("string", "pending, running, done, failed, cancelled or timeout.")),
            spec("team_task_status", "One task's progress and result.", listOf("task_id"),
                "task_id" to param("string", "The task id or its first 8 characters.")),
            spec("team_task_cancel", "Cancel a task that has not finished.", listOf("task_id"),
                "task_id" to param("string", "The task id or its first 8 characters.")),
            spec("team_decision", "Record a decision the members see in their next turn.", listOf("decision"),
                "decision" to param("string", "The decision."),
                "task_id" to param("string", "Optional task the decision is about.")),
            spec("team_activity_query", "The team's recent activity.", emptyList(),
                "target" to param("string", "Only activity on this target."),
                "actor" to param("string", "Only this member's activity (handle or bot id)."),
                "window_minutes" to param("number", "How far back, in minutes (default 30).")),
        )
    }
}
