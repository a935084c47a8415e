package a

import com.priviren.app.data.db.TeamTaskEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.put
import app.core.TaskStepRepository
import app.core.TeamRepository
import app.core.TeamTaskRepository

class TeamService(
    private val git: GitManager,
    private val scope: CoroutineScope,
    private val roomRepository: TeamRepository,
    private val botRepository: TeamBotRepository,
    private val taskRepository: TeamTaskRepository,
    private val sessionStore: TaskStepRepository?,
    private val chiefSessions: com.priviren.app.data.db.WorkspaceRepository,
    private val checkpoints: app.core.TaskCheckpointRepository,
    private val clock: TeamClock,
    private val clientFactory: TeamLlmClientFactory,
    private val notifier: TeamNotifier,
    private val activityStore: TeamActivityStore,
    private val acceptanceChecker: com.priviren.app.agent.TaskAcceptanceChecker? = null,
    private val historyStore: com.priviren.app.agent.TaskHistoryStore? = null,
    private val backoffPolicy: BackoffPolicy = BackoffPolicy.Linear(5 * 60_000L),
    private val metrics: com.priviren.app.logging.PriviRenMetrics? = null
) {

    private val activeJobs = ConcurrentHashMap<String, Job>()


    fun clearAll() {
        // Cancel all active jobs and clear the queue
        val jobs = activeJobs.values.toList()
        activeJobs.clear()
        for (job in jobs) job.cancel()
        pendingTasks.clear()
    }


    /**
     * Checks the pending tool calls of an interrupted task. Calls whose side
     * effects are unknown become questions for the user; returns true when the
     * task needs attention instead of an automatic replay.
     */
    suspend fun handleInterruptedTask(task: TeamTaskEntity, reason: String): Boolean {
        val store = sessionStore ?: return false
        // A failing lookup is treated the same as having no pending intents.
        val records: List<TaskStepEntry> = runCatching {
            store.findPendingIntents(task.id)
        }.getOrDefault(emptyList())
        if (records.isEmpty()) return false

        // Collect the calls that cannot be replayed without asking.
        val asks = ArrayList<TaskStepEntry>()
        for (record in records) {
            val toolName = record.toolName.trim()
            val safety = when (toolName) {
                in ToolCallPolicy.WRITE_TOOLS -> ReplaySafety.IDEMPOTENT
                in ToolCallPolicy.READ_TOOLS -> ReplaySafety.IDEMPOTENT
                "shell", "shell_execute" -> {
                    val commandText = runCatching {
                        // Null arguments parse as an empty object, so the command is blank and the
                        // call needs asking.
                        JSONObject(record.argsJson ?: "{}").optString("command", "")
                    }.getOrDefault("")
                    if (commandText.isBlank()) {
                        ReplaySafety.UNKNOWN
                    } else {
                        val command = commandText.trim()
                        val lowered = command.lowercase(Locale.ROOT)
                        // Unsafe patterns are matched on the lowercased command, while the
                        // chaining check below uses the original text.
                        if (ToolCallPolicy.SHELL_UNSAFE_PATTERNS.any { lowered.contains(it) }) {
                            ReplaySafety.UNKNOWN
                        } else if (listOf(";", "&&", "||", "\$(").any { command.contains(it) }) {
                            // Chained or substituted commands cannot be judged by their first word.
                            ReplaySafety.UNKNOWN
                        } else {
                            // The program is the first word with any path stripped, so
                            // "/usr/bin/ls -la" gives "ls".
                            val program = command.substringBefore(' ').substringAfterLast('/').lowercase(Locale.ROOT)
                            // sed always needs asking, even when it appears in the retry list.
                            if (program in ToolCallPolicy.SHELL_RETRY_COMMANDS && program != "sed") {
                                ReplaySafety.AT_LEAST_ONCE
                            } else {
                                ReplaySafety.UNKNOWN
                            }
                        }
                    }
                }
                "http_request", "web_fetch" -> {
                    val method = runCatching {
                        // A missing method and unparseable arguments both fall back to GET, so
                        // such a record counts as idempotent.
                        JSONObject(record.argsJson ?: "{}").optString("method", "GET").uppercase()
                    }.getOrDefault("GET")
                    if (method == "GET" || method == "HEAD") {
                        // GET / HEAD are safe to repeat.
                        ReplaySafety.IDEMPOTENT
                    } else {
                        ReplaySafety.AT_LEAST_ONCE
                    }
                } else -> {
                    val uiActionPrefix = toolName.startsWith("browser_") || toolName.startsWith("a11y") ||
                        toolName.startsWith("ui_")
                    if (uiActionPrefix) ReplaySafety.UNKNOWN else ReplaySafety.UNKNOWN
                }
            }
            val replay = when (safety) {
                ReplaySafety.IDEMPOTENT -> ReplayAction.REPLAY
                ReplaySafety.AT_LEAST_ONCE -> ReplayAction.REPLAY_ONCE
                ReplaySafety.UNKNOWN -> ReplayAction.ASK
            }
            if (replay == ReplayAction.ASK) {
                asks.add(record)
            }
        }
        // Only ASK records block the task; when every call maps to REPLAY or REPLAY_ONCE, the
        // method returns false and the interrupted calls are left to automatic replay.
        if (asks.isEmpty()) return false

        var answered = 0
        for (record in asks) {
            // For example, tool call id "abc" gives the question id "resume:abc", one per call.
            val questionId = "resume:${record.toolCallId}"
            val context = JSONObject()
                .put("kind", "resume-unknown-side-effect")
                .put("taskId", task.id)
                .put("tool", record.toolName)
                .put("toolCallId", record.toolCallId)
                .put("args", (record.argsJson ?: "").take(1000))
                .put("reason", reason.take(200))
                .put("options", JSONArray().put("replay").put("skip").put("take_over"))
                .toString()
            val recorded = runCatching {
                store.recordPendingQuestion(task.id, questionId, context, System.currentTimeMillis())
            }.getOrDefault(false)
            if (recorded) answered++
        }

        // If no question could be stored, the task still reports needing attention, but it is not
        // marked failed and no message is posted.
        if (answered == 0) return true

        val summary = "[needs-recovery] 有 ${asks.size} 个工具的副作用未知（进程在执行中被杀），需要人工决定重放/跳过/接管：" +
            asks.joinToString(", ") { it.toolName }
        taskRepository.markFailed(task.id, summary)

        val room = roomRepository.getRoomById(task.roomId)
        // Without a room, no session or message is created, but the task stays marked failed.
        val session = room?.let { roomRepository.createBotSession(it.id, task.fromBotId) }
        if (session != null) {
            val nagged = runCatching {
                val text = buildString {
                    append("⚠️ 任务 #").append(task.id.take(8)).append("「").append(task.title).appendLine("」在工具执行中被中断，以下工具可能已经产生副作用，不能自动重放：")
                    appendLine(asks.joinToString("\n") { "• ${it.toolName}  参数：${it.argsJson.orEmpty().take(140)}" })
                    append("请在团队任务列表里选择「重放 / 跳过 / 接管」。")
                }
                clock.addUserMessage(session, text)
            }.isSuccess
            // Reclaim runs only after the message was added, and its failure is ignored.
            if (nagged) runCatching { ReclaimGuard.reclaim(session) }
        }

        EventLog.write(
            "task-recovery",
            "origin=task-needs-attention task=${task.id.take(8)} " +
                "questions=$answered tools=${asks.joinToString("|") { it.toolName }}"
        )
        return true
    }
}
