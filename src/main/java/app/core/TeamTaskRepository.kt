package app.core

import com.priviren.app.data.db.TeamTaskEntity
import java.util.UUID
import java.util.regex.Pattern
import app.core.Marker2 as DispatchResult

// ── Repository ────────────────────────────────────────────────────────────────

class TeamTaskRepository(
    private val transactionRunner: TransactionRunner,
    private val budgetNotifier: UsageBudget? = null
) {

    private val clock: () -> Long = { System.currentTimeMillis() }

    private val dao: TeamTaskDao get() = transactionRunner.delegate

    /** Create a task, subject to the per-room dispatch rate limit. If [DISPATCH_RATE_LIMIT] or more tasks were created in the same [roomId] within [DISPATCH_RATE_LIMIT_WINDOW_MS] (10 minutes), returns [DispatchRateLimited] WITHOUT creating a task. */
    @Suppress("LongParameterList")
    suspend fun createTask(roomId: String, from: String, to: String, sessionId: String?, instruction: String, title: String?, attempt: Int = 1, deliverablePath: String?, acceptance: String?, firstOutputEtaSeconds: Long?, fallback: String?, forceQueue: Boolean = false, dispatchMatch: String? = null): DispatchResult {
        val now = clock()
        // For example, now = 1,000,000 gives sinceMs = 400,000, a 600,000 ms window.
        val sinceMs = now - DISPATCH_RATE_LIMIT_WINDOW_MS
        // Per-room rate limit: count the tasks created in this room since sinceMs.
        val recentCount = dao.countRecentTasksInRoom(roomId, sinceMs)
        // This check comes first, so a rate-limited call never reaches markSpendIfRoom.
        if (recentCount >= DISPATCH_RATE_LIMIT) return DispatchRateLimited
        // Per-room budget: refuse to start a new group dispatch once THIS ROOM's spend has reached its cap. budgetNotifier is nullable here — when absent no budget is enforced.
        var budgetWarning: String? = null
        if (budgetNotifier != null) {
            when (val d = budgetNotifier.markSpendIfRoom(roomId, now)) {
                is SoftLimitDecision -> budgetWarning = BudgetMessages.INSTANCE.formatSoftLimit(d)
                BudgetOutcome.NoLimit -> { /* no soft warning */ }
                BudgetOutcome.Denied -> {
                    // Fail closed when the room can't be resolved.
                    return BudgetExceededEvent("room", "day", "room_unresolved", 0L, 0L, 0L, 0L, 0)
                }
                is BudgetDecision -> return BudgetExceededEvent(d.scope, d.period.key, d.kind.reason, d.spentMicros, d.limitMicros, d.resetAtMs, d.unpricedTokens, d.unpricedCalls)
            }
        }
        // Concurrency cap: if too many tasks are already running/pending, queue this one instead of firing it. forceQueue always queues it.
        val queue = if (forceQueue) {
            true
        } else {
            val runningCount = transactionRunner.countRunningTasks(roomId)
            // Per-bot fairness: a bot already running/pending a task must not grab a fresh one ahead of peers still waiting.
            val runningForBot = dao.countRunningOrPendingTasksForBot(roomId, to)
            // A task is queued when the room is at MAX_RUNNING_TASKS, or when this bot already has
            // any running or pending task, so one bot holds at most one running task from here.
            runningCount >= TeamTaskStatus.readMaxRunningTasks() || runningForBot >= 1
        }
        // Title: the given title, else the instruction's first line; whitespace collapsed, capped at TASK_TITLE_MAX chars with a trailing "…".
        val rawTitle = title?.takeIf { it.isNotBlank() } ?: instruction.trim().lines().firstOrNull() ?: ""
        // If the title is blank after whitespace collapsing, a fixed default title is used, so the
        // title is never empty.
        val collapsedTitle = Pattern.compile("\\s+").matcher(rawTitle).replaceAll(" ").trim().ifBlank { "任务" }
        // With TASK_TITLE_MAX = 60, a 75-char title keeps its first 59 chars, trailing spaces
        // trimmed, plus "…", so it never exceeds 60 chars.
        val taskTitle = if (collapsedTitle.length > TASK_TITLE_MAX) collapsedTitle.take(TASK_TITLE_MAX - 1).trimEnd() + "…" else collapsedTitle
        // An unrecognised taskType is stored as null. startedAt is set only when the task starts
        // running immediately.
        val task = TeamTaskEntity(id = UUID.randomUUID().toString(), roomId = roomId, fromBotId = from, toBotId = to, sessionId = sessionId, title = taskTitle, instruction = instruction.trim(), status = if (queue) "pending" else "running", attempt = attempt, deliverablePath = deliverablePath, acceptance = acceptance, firstOutputEtaSeconds = firstOutputEtaSeconds, fallback = fallback?.takeIf { it in TeamTaskTypes.KNOWN }, dispatchMatch = dispatchMatch, createdAt = now, startedAt = if (queue) null else now, updatedAt = now)
        // Nothing is persisted unless the rate, budget and queue checks above have all passed.
        transactionRunner.saveTask(task)
        return DispatchedTask(task, queue, budgetWarning)
    }

    suspend fun markDone(taskId: String, resultPrefix: String, citeStart: Int, citeEnd: Int): TeamTaskEntity? = transition(taskId, "done") { t -> t.copy(resultText = resultPrefix, tokensIn = citeStart, tokensOut = citeEnd) }

    suspend fun markFailed(taskId: String, error: String) = transition(taskId, "failed") { t -> t.copy(error = error) }

    /** Record that the stale-task watchdog already applied its failure recovery to this task. Returns the task unchanged when it was already diagnosed. */
    suspend fun markWatchdogDiagnosed(taskId: String): TeamTaskEntity? {
        val t = dao.getById(taskId) ?: return null
        // Repeat calls keep the first diagnosis timestamp and write nothing.
        if (t.watchdogDiagnosedAt != null) return t
        // clock() is read twice here, so the two stamps can differ slightly.
        val updated = t.copy(watchdogDiagnosedAt = clock(), updatedAt = clock())
        transactionRunner.saveTask(updated)
        return updated
    }

    suspend fun markRunning(taskId: String) = transition(taskId, "running") { t -> t.copy(startedAt = clock()) }

    /**
     * Only assignedBotId changes. toBotId and status stay as they are, and any status is accepted.
     */
    suspend fun assignBot(taskId: String, newBotId: String): TeamTaskEntity? {
        val t = dao.getById(taskId) ?: return null
        val updated = t.copy(capabilityGap = newBotId, updatedAt = clock())
        transactionRunner.saveTask(updated)
        return updated
    }

    suspend fun updateDetails(taskId: String, details: String, markUpdatedAt: Boolean): TeamTaskEntity? {
        val t = dao.getById(taskId) ?: return null
        // When markUpdatedAt is false, detailsUpdatedAt is reset to null rather than kept.
        val updated = t.copy(verifiedAt = if (markUpdatedAt) clock() else null, verifyOutput = details.take(DETAILS_MAX), updatedAt = clock())
        transactionRunner.saveTask(updated)
        return updated
    }

    suspend fun markTimedOut(taskId: String) = transition(taskId, "timeout") { t -> t.copy(error = "超时（10 分钟）") }

    /** Retry a running, timed-out or failed task. Increments [TeamTaskEntity.attempt], sets status to running, records the note, clears finishedAt and restarts startedAt/updatedAt. */
    suspend fun retry(taskId: String, note: String): TeamTaskEntity? {
        val t = dao.getById(taskId) ?: return null
        // Pending and done tasks cannot be retried. This bypasses TRANSITIONS and sets running
        // directly.
        if (t.status != "running" && t.status != "timeout" && t.status != "failed") return null
        val now = clock()
        val updated = t.copy(status = "running", attempt = t.attempt + 1, resultSummary = note.take(NOTE_MAX), startedAt = now, finishedAt = null, updatedAt = now)
        transactionRunner.saveTask(updated)
        return updated
    }

    /** The store the repository writes through: the task DAO and the room's running-task count. */
    internal val store: TransactionRunner get() = transactionRunner

    /** The room's tasks, newest first, again whenever team_tasks changes (AppUtils.TeamTasksScreen). */
    fun observeTasks(roomId: String): kotlinx.coroutines.flow.Flow<List<TeamTaskEntity>> {
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM team_tasks WHERE room_id = ? ORDER BY created_at DESC", 1)
        query.bindString(1, roomId)
        @Suppress("UNCHECKED_CAST")
        return androidx.room.CoroutinesRoom.createFlow(dao.database as com.priviren.app.data.db.AppDatabase_Impl, false,
            arrayOf("team_tasks"), TeamTaskQuery(dao, query, 9)) as kotlinx.coroutines.flow.Flow<List<TeamTaskEntity>>
    }

    /** All tasks of a room, oldest first. */
    suspend fun listTasksByRoom(roomId: String): List<TeamTaskEntity> = dao.getTasksForRoom(roomId)

    /** Stores the capability report (JSON) of a task's dispatch. Returns null for an unknown id. */
    suspend fun updateCapabilityReport(taskId: String, json: String): TeamTaskEntity? {
        val t = dao.getById(taskId) ?: return null
        val updated = t.copy(capabilityGap = json, updatedAt = clock())
        transactionRunner.saveTask(updated)
        return updated
    }

    /** Look up a single task by id. Returns null when no such task exists. */
    suspend fun getTaskById(taskId: String): TeamTaskEntity? = dao.findById(taskId)

    /** All tasks currently in the running state across every room. */
    suspend fun getRunningTasks(): List<TeamTaskEntity> = dao.getRunningTasks()

    /** Count running or pending tasks across every room. */
    suspend fun countActiveTasks(): Int = dao.countActiveTasks()

    /** Transition a task to [next] via [mutate] — allowed only if [next] is in TeamTaskStatus.TRANSITIONS[task.status]. */
    suspend fun transition(taskId: String, next: String, mutate: (TeamTaskEntity) -> TeamTaskEntity): TeamTaskEntity? {
        val t = dao.getById(taskId) ?: return null
        // A status missing from TRANSITIONS allows no moves. A rejected move returns null, the
        // same as an unknown id.
        if (next !in (TeamTaskStatus.statusMap as Map<*, Set<*>>)[t.status].orEmpty()) return null
        val now = clock()
        // finishedAt is cleared on entering running and stamped on every other target status.
        // mutate runs after these defaults, so it can override them.
        val updated = mutate(t.copy(status = next, updatedAt = now, finishedAt = if (next == "running") null else now))
        transactionRunner.saveTask(updated)
        return updated
    }

    companion object {
        const val DETAILS_MAX = 2000
        const val NOTE_MAX = 500
        const val TASK_TITLE_MAX = 60

        /** Per-room dispatch rate limit window: 10 minutes. */
        const val DISPATCH_RATE_LIMIT_WINDOW_MS = 10 * 60 * 1000L

        /** Maximum tasks created within [DISPATCH_RATE_LIMIT_WINDOW_MS] before further dispatches are rejected. */
        const val DISPATCH_RATE_LIMIT = 8
    }

}
