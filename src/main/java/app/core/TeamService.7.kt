package app.core

import com.priviren.app.data.db.TeamTaskEntity
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException

class TeamService(
    private val scope: CoroutineScope,
    private val taskRepository: TeamTaskRepository,
    private val botRepository: TeamBotRepository,
    private val roomRepository: TeamRepository,
    private val messageRepository: TeamMessageRepository,
    private val clientFactory: TeamOpenAiClientFactory,
    private val checkpointRepository: TeamTaskCheckpointRepository?,
    private val promptAssembler: TeamPromptAssembler,
    private val tools: TeamTools,
    private val chiefSessions: TeamChiefSessionRepository,
    private val budgetService: TeamBudgetService,
    private val sessionStore: TeamSessionStore,
    private val modelRouter: TeamModelRouter,
    private val maxTaskAttempts: Int,
) {

    @Volatile
    var controller: TeamTaskController? = null

    private val activeJobs = ConcurrentHashMap<String, Job>()

    /**
     * On each bot of the room, re-tags the given origin keys that are still "auto:create"
     * as created by this task.
     */
    suspend fun markAutoCreatedOrigins(roomId: String, originKeys: Set<String>, taskId: String) {
        // If listing the room's members fails, this treats the room as having no bots and changes
        // nothing.
        val botIds = runCatching { roomRepository.listMemberBotIds(roomId) }.getOrDefault(emptyList())
        for (botId in botIds) {
            val entity = botRepository.botDao.getById(botId) ?: continue
            val existing = TaskTagger.parseStringMap(entity.capabilityOrigins)
            if (existing.isEmpty()) continue
            // Only keys still tagged "auto:create" are retagged. Keys already tied to a task keep
            // their tag, so a repeated call changes nothing.
            val toBump = existing.filter { (key, value) -> value == "auto:create" && key in originKeys }
            if (toBump.isEmpty()) continue
            val updated = existing.toMutableMap().apply {
                for (key in toBump.keys) this[key] = "auto:task:$taskId"
            }
            // A failed write for one bot is ignored, and the loop goes on to the other bots.
            runCatching { botRepository.setBotRole(entity.id, TaskTagger.mapToJson(updated)) }
        }
    }

    /** Idempotent: a second call for an already-watched task is a no-op. */
    fun startWatchdog(taskId: String, hadCheckpoint: Boolean) {
        if (activeJobs.containsKey(taskId)) return
        val job = scope.launch {
            watchdogRecovery(taskId, hadCheckpoint)
        }
        activeJobs[taskId] = job
    }

    suspend fun handleTimeout(task: TeamTaskEntity, partial: String) {
        val action = when {
            // Redispatch is allowed only while attempt is below 2. Attempt 1 is redispatched as
            // attempt 2, but attempt 2 falls through to ABORT.
            task.fallback == "redispatch" && task.attempt < 2 -> TeamWatchdogAction.REDISPATCH
            task.fallback == "takeover" -> TeamWatchdogAction.TAKEOVER
            else -> TeamWatchdogAction.ABORT
        }

        // Takeover creates no new task. It only asks the chief to step in.
        if (action == TeamWatchdogAction.TAKEOVER) {
            notifyLeader(task, "needs-attention", "fallback=takeover: the chief should take over after timeout")
            return
        }
        // ABORT takes no further action here.
        if (action == TeamWatchdogAction.ABORT) return

        // REDISPATCH path: create a new task with bumped attempt
        when (val dispatch = taskRepository.createTask(
            roomId = task.roomId,
            from = task.fromBotId,
            to = task.toBotId,
            sessionId = task.sessionId,
            instruction = task.instruction,
            title = task.title,
            attempt = task.attempt + 1,
            deliverablePath = task.deliverablePath,
            acceptance = task.acceptance,
            firstOutputEtaSeconds = task.firstOutputEtaSeconds,
            fallback = task.fallback,
        )) {
            is TeamTaskDispatchResult.Dispatched -> {
                notifyLeader(dispatch.task, "re-dispatched", "attempt ${task.attempt + 1} after timeout: ${StringUtils.truncate(80, partial)}")
                // A queued task gets no watchdog now.
                if (!dispatch.queued) startWatchdog(dispatch.task.id, hadCheckpoint = false)
                TeamAuditLogger.logEvent("task-watchdog", "origin=task-watchdog task=${StringUtils.truncate(8, task.id)} action=fallback-redispatch new=${StringUtils.truncate(8, dispatch.task.id)} attempt=${dispatch.task.attempt} queued=${dispatch.queued}")
                // A failure to sync the timer must not undo a redispatch that already succeeded.
                runCatching { controller?.syncTimer() }
            }
            is TeamTaskDispatchResult.Conflict -> return
            // Budget and rate-limit blocks are escalated to the chief.
            is TeamTaskDispatchResult.BudgetBlocked -> {
                // No new task exists here, so the notice is about the timed-out task.
                notifyLeader(task, "needs-attention", BudgetMessages.describeBlock(dispatch.reason, dispatch.usedMicros, dispatch.limitMicros, dispatch.resetAtMs, dispatch.unpricedTokens, dispatch.unpricedCalls))
            }
            TeamTaskDispatchResult.RateLimited -> {
                notifyLeader(task, "needs-attention", "redispatch blocked by rate limit after timeout")
            }
        }
    }

    /**
     * Resumes the task from its latest checkpoint.
     * Returns true if handled.
     */
    @Throws(JSONException::class)
    suspend fun resumeFromCheckpoint(task: TeamTaskEntity, partial: String): Boolean {
        // Without a checkpoint store this always reports the task as not handled.
        val store = checkpointRepository ?: return false
        val attempt = task.attempt
        // The cap is checked before any lookup. With maxTaskAttempts = 3, attempt 3 is refused.
        if (attempt >= maxTaskAttempts) {
            TeamAuditLogger.logEvent("task-watchdog", "origin=task-redispatch task=${StringUtils.truncate(8, task.id)} reason=resume-cap attempt=$attempt max=$maxTaskAttempts")
            return false
        }

        // A failed checkpoint lookup counts the same as having no checkpoint.
        val checkpoint = runCatching { store.getLatestCheckpoint(task.id) }.getOrNull() ?: return false
        // Without a plan checkpoint there is nothing to resume from.
        if (checkpoint.stateSnapshot.lastSafeEvent == null) {
            TeamAuditLogger.logEvent("task-watchdog", "origin=task-redispatch task=${StringUtils.truncate(8, task.id)} reason=no-plan-checkpoint revision=${checkpoint.revision}")
            return false
        }

        // The interrupted-task handler takes precedence over the checkpoint retry.
        if (handleInterruptedTask(task, partial)) {
            return true
        }

        // The message shows the attempt about to run. For example, attempt 1 of 3 reads "attempt
        // 2/3".
        val resumeMsg = "从断点续跑（attempt ${task.attempt + 1}/$maxTaskAttempts）：$partial"
        // A null result means the retry was not made, so the caller sees false.
        val retried = taskRepository.retry(task.id, resumeMsg)
        if (retried != null) {
            val completedSteps = checkpoint.stateSnapshot.childSerializers.size
            TeamAuditLogger.logEvent("task-watchdog", "origin=task-resume task=${StringUtils.truncate(8, retried.id)} attempt=${retried.attempt} revision=${checkpoint.revision} completedSteps=$completedSteps")
            val timelineDetail = "从断点续跑（attempt ${retried.attempt}）：${StringUtils.truncate(80, partial)}"
            notifyLeader(retried, "resumed", timelineDetail)
            startWatchdog(retried.id, hadCheckpoint = true)
            runCatching { controller?.syncTimer() }
            return true
        }
        return false
    }
}
