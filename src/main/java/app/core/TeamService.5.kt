package app.core

import com.priviren.app.data.db.TeamTaskEntity
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import java.util.concurrent.ConcurrentHashMap

class TeamService(
    private val scope: CoroutineScope,
    private val taskRepository: TeamTaskRepository,
    private val botRepository: BotRepository,
    private val roomRepository: TeamRepository,
    private val clock: MessageStore,
    private val clientFactory: ActionDispatcher,
    private val notifier: TaskCheckpointRepository,
    private val chiefSessions: RecordImporter,
    private val sessionStore: TaskStepRepository,
    private val activityStore: TeamActivityInjector?,
    private val acceptanceChecker: TodoAcceptanceChecker,
    private val backoffPolicy: BackoffPolicy,
    private val metrics: GenerationManager,
    private val budgetLimiter: UsageBudget,
    private val activeJobs: ConcurrentHashMap<String, kotlinx.coroutines.Job>,
    private val maxAttempts: Int,
) {
    /**
     * Volatile so a controller set on one thread is seen by the others.
     */
    @Volatile
    private var controller: TeamTaskWatchdog? = null

    suspend fun recordActivity(task: TeamTaskEntity, result: String?) {
        val store = activityStore ?: return
        // Failures are swallowed, so recording activity never throws to the caller; the result
        // text is clipped to 80 characters.
        runCatching {
            val activity = store.recordStatus(
                task.roomId, task.toBotId, task.sessionId, task.id, task.status, result?.let { TextClipper.clip(80, it) }
            )
        }
    }

    private suspend fun validateActions(roomId: String) {
        val store = activityStore ?: return
        // KPI collection is best effort; any failure leaves the previous values in place.
        runCatching {
            // Activity counted over the last 30 minutes
            val tupleMetrics = store.countActivity(roomId, 30 * 60 * 1000L)
            setKpi(tupleMetrics.duplicates, "duplicate_actions")
            setKpi(tupleMetrics.total, "action_combos")
            val dupTasks = DispatchCounter.tally(taskRepository.getTaskById(roomId))
            setKpi(dupTasks.duplicates, "duplicate_dispatches")
            setKpi(dupTasks.total, "dispatch_pairs")
        }
    }

    private suspend fun warnFirstCheck(task: TeamTaskEntity, detail: String) {
        // Without a room, a leader or a leader session, the warning is silently dropped.
        val room = roomRepository.getRoomById(task.roomId) ?: return
        val leaderId = room.leaderBotId ?: return
        val chief = roomRepository.createBotSession(room.id, leaderId) ?: return
        val member = botRepository.teamDao.getById(task.toBotId)
        val text = buildString {
            append("⚠️ 首查未通过：")
            // A missing member still yields a message, with a generic label in place of the name.
            append(member?.name ?: "成员")
            append(" 的任务 #")
            append(StringUtils.truncateText(8, task.id))
            append("「")
            append(task.title)
            append("」到 ETA 之后仍没有产出（")
            append(detail)
            append("）。\n")
            append("你可以：等一个看护周期、补上下文重派，或按 fallback=")
            // With no fallback set on the task, the message suggests abort.
            append(task.fallback ?: "abort")
            append(" 处理。")
        }
        clock.addUserMessage(chief, text)
        ActionChecker.check(chief)
        EventTracker.record(
            "task-watchdog",
            "origin=task-watchdog room=" + StringUtils.truncateText(8, room.id) +
                " task=" + StringUtils.truncateText(8, task.id) +
                " action=first-check-injected detail=" + detail
        )
    }

    @Throws(JSONException::class)
    private suspend fun checkTimeouts(task: TeamTaskEntity, reason: String) {
        // Counted before the checkpoint attempt, so every timeout is tallied even when the task
        // resumes.
        addKpi(1, "timeouts")
        // Prefer the stored copy of the task when it still exists
        val current = taskRepository.transactionRunner.dao.findById(task.id) ?: task
        // A task resumed from its checkpoint is not dispatched again, so the redispatch and
        // timeout handling below run only when resuming fails.
        if (resumeFromCheckpoint(current, reason)) return
        val chief = roomRepository.createBotSession(current.roomId, current.fromBotId) ?: ""
        ActionChecker.check(chief)
        dispatch(current, manual = false, reason = reason)
        handleTimeout(current, reason)
    }

    // Looks the task up by id, falling back to matching the id among the room's tasks
    private suspend fun findTask(roomId: String, taskId: String): TeamTaskEntity? =
        taskRepository.transactionRunner.dao.findById(taskId)?.takeIf { it.roomId == roomId } ?:
        taskRepository.getTaskById(roomId).firstOrNull { it.id.contains(taskId, ignoreCase = false) }
}
