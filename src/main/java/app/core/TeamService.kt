package app.core

import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.db.TeamTaskEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.priviren.app.data.db.AppDatabase_Impl
import kotlinx.coroutines.flow.Flow
import org.json.JSONException
import com.priviren.app.data.db.TeamRoomEntity
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import app.core.CapabilityList as TaskTagger
import app.core.CapabilityList as TagParser
import app.core.TeamAuditLogger as EventTracker
// actionDispatcher is the client factory: ActionDispatcher.java, R8's merged lambda class (out), stands for the Thunk it
// implements. The members that wait for missing classes and members are in TeamServiceOther.kt.
import app.core.Thunk as ActionDispatcher
import app.core.TeamTaskDao as TeamTaskDaoImpl
import app.core.TeamTaskQuery as TeamTaskQueryCallable
import app.core.SettingsWidgets.normalizeTeamPath
import app.core.SettingsWidgets.teamFileUri
import app.core.TeamBotMapper.Companion.setKpi
import app.core.AppUtils2 as TeamPrompts
import com.priviren.app.data.db.TeamTaskEntity.Companion.RESULT_TEXT_MAX
import kotlinx.coroutines.CancellationException

/**
 * Coordinates team tasks and bots for a room.
 */
internal class TeamService(
    private val scope: CoroutineScope,
    private val taskRepo: TeamTaskRepository,
    private val botRepo: BotRepository,
    private val teamRepo: TeamRepository,
    private val msgStore: MessageStore,
    private val actionDispatcher: ActionDispatcher,
    private val checkpointRepo: TaskCheckpointRepository,
    private val workspaceRepo: WorkspaceRepository,
    private val stepRepo: TaskStepRepository,
    private val memStore: MemoryStore,
    private val onTaskProgress: (String, String, String, String) -> Unit,
    private val artifactTracker: ArtifactTracker?,
    private val memRecorder: OperationRecorder,
    private val onBotProgress: (String, String, String, String) -> Unit,
    private val onRoomNotice: (String, String) -> Unit,
    private val usageRecorder: (roomId: String, botName: String, usage: TokenUsage?, briefTokens: Long, trainTokens: Long) -> Unit,
    private val usageBudget: UsageBudget,
    internal val activityStore: TeamActivityInjector? = null,
    internal val artifactStore: ArtifactStore? = null,
    private val chiefSummarizer: MemoryWriter? = null,
    private val backoffPolicy: ((TeamTaskEntity) -> Unit)? = null,
    private val metrics: ((TeamTaskEntity, ChangeSet2) -> Unit)? = null,
    private val maxAttempts: Int,
) {


    private val now: () -> Long = { System.currentTimeMillis() }

    private val failedBotsDuringRun = ConcurrentHashMap<String, MutableSet<String>>()

    private val maxBotFailures = 2

    /** Capabilities required by the latest task of each room, keyed by room id. */
    private val requiredCapabilities = ConcurrentHashMap<String, Set<String>>()


    // The pieces this class was joined from name the same collaborators differently.
    internal val taskRepository: TeamTaskRepository get() = taskRepo
    private val teamTaskRepo: TeamTaskRepository get() = taskRepo
    internal val botRepository: BotRepository get() = botRepo
    private val teamBotRepo: BotRepository get() = botRepo
    internal val roomRepository: TeamRepository get() = teamRepo
    internal val assistantService: MessageStore get() = msgStore
    private val checkpointRepository: TaskCheckpointRepository get() = checkpointRepo
    private val botSessionRepo: WorkspaceRepository get() = workspaceRepo
    private val teamActivityRepo: TeamActivityInjector? get() = activityStore
    private val deliverableWriter: ArtifactStore? get() = artifactStore
    private val budgetLimiter: UsageBudget get() = usageBudget
    private val maxTaskAttempts: Int get() = maxAttempts
    private val clock: app.core.MessageStore get() = msgStore
    private val sessionStore: app.core.TaskStepRepository? get() = stepRepo
    internal val eventBus: () -> Long get() = now
    private val runningTasks = ConcurrentHashMap.newKeySet<kotlin.String>()
    private val backgroundWatchdogs = ConcurrentHashMap.newKeySet<kotlin.String>()
    private val taskMutex = kotlinx.coroutines.sync.Mutex()


    suspend fun buildTeamStatus(
        roomId: String,
        requesterBotId: String,
    ): TeamTaskContext? {
        val room = teamRepo.getRoomById(roomId) ?: return null
        if (room.archived != 0) return null
        // the requester must be the room's leader to fetch team status.
        if (room.leaderBotId != requesterBotId) return null

        val allTasks =
            try {
                // On failure the roster is still built, with zero counts and no current task.
                teamTaskRepo.listTasksByRoom(roomId)
            } catch (t: Throwable) {
                emptyList()
            }
        // Recent digest activity feeds each bot's recent reports.
        val recentWindowMs = 30 * 60 * 1000L
        // 30 * 60 * 1000 = 1,800,000 ms, a 30-minute window. A null repo or a load failure gives
        // no reports.
        val recentEvents =
            try {
                teamActivityRepo
                    ?.loadRecent(roomId, recentWindowMs)
                    ?.filter { it.kind == "DIGEST" }
            } catch (t: Throwable) {
                null
            } ?: emptyList()

        // The requesting leader is left out of its own roster.
        val memberBotIds = teamRepo.listMemberBotIds(roomId).filter { it != requesterBotId }
        val roster =
            memberBotIds.mapNotNull { botId ->
                val botEntity = teamBotRepo.teamDao.findBot(botId) ?: return@mapNotNull null
                val tasksToBot = allTasks.filter { it.toBotId == botEntity.id }
                val current =
                    tasksToBot
                        .firstOrNull {
                            // This takes the first running task in list order, which need not be
                            // the newest one.
                            it.status == "running"
                        }?.let {
                            // Integer division rounds down. 150 seconds shows as "ETA 2min", and
                            // anything under 60 shows "0min".
                            val eta = it.firstOutputEtaSeconds?.let { sec -> " · ETA ${sec / 60}min" }.orEmpty()
                            "「${it.title}」$eta"
                        }
                // Most recent failure reason for this bot.
                val lastError =
                    tasksToBot
                        .filter { it.status == "failed" || it.status == "timeout" }
                        .maxByOrNull { it.createdAt }
                        ?.error
                // These are up to 3 distinct targets, newest first. Because distinct follows the
                // sort, a repeated target keeps its newest position.
                val recentReports =
                    recentEvents
                        .filter { it.actorBotId == botEntity.id }
                        .sortedByDescending { it.createdAt }
                        .mapNotNull { it.target }
                        .distinct()
                        .take(3)
                TeamTaskRosterEntry(
                    botEntity.id,
                    botEntity.name,
                    botEntity.handle,
                    botEntity.role.lines().firstOrNull()?.trim().orEmpty(),
                    TagParser.parseTags(botEntity.capabilities),
                    tasksToBot.count {
                            it.status in TeamTaskStatuses.ACTIVE_STATUSES
                        },
                    tasksToBot.maxByOrNull { it.createdAt }?.status,
                    current,
                    recentReports,
                    lastError,
                )
            }
        return TeamTaskContext(
            roomId,
            room.name,
            requesterBotId,
            roster,
        )
    }

    /**
     * Keyed by task id; a present key means the task is treated as running and is never picked
     * again.
     */
    @JvmField
    val activeJobs = ConcurrentHashMap<String, Job>()

    val gapsByRoom = ConcurrentHashMap<String, List<String>>()




    /**
     * Decide whether this task may write its deliverable.
     *
     * Returns `true` when no [ArtifactStore] is wired, the task has no
     * usable deliverable path, no active lease exists for the deliverable
     * (or the lease lookup fails), or the active lease belongs to the task.
     */
    suspend fun isLeaseOwnedBy(task: TeamTaskEntity): Boolean {
        if (deliverableWriter == null) return true
        val effective = normalizeTeamPath(task.deliverablePath) ?: return true
        val fileUri = teamFileUri(effective)
        val lease = runCatching {
            deliverableWriter?.findActiveLease(task.roomId, fileUri)
        }.getOrNull() ?: return true
        return lease.taskId == task.id
    }

    /**
     * Emits the room's tasks, newest first, whenever `team_tasks` changes.
     */
    fun observeTasksByRoom(roomId: String): Flow<List<TeamTaskEntity>> {
        // Throws ClassCastException if the store's dao is another implementation.
        val dao = taskRepository.store.delegate as TeamTaskDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM team_tasks WHERE room_id = ? ORDER BY created_at DESC", 1)
        query.bindString(1, roomId)
        return CoroutinesRoom.createFlow(
            dao.database as AppDatabase_Impl,
            false,
            arrayOf("team_tasks"),
            TeamTaskQueryCallable(dao, query, 9),
        ) as Flow<List<TeamTaskEntity>>
    }


    /**
     * Record a decision entry for the room leader on the activity feed of
     * the task's room. No-op when [activityStore] is null, the room is
     * missing or it has no leader; failures of the write are ignored.
     */
    suspend fun recordActivity(task: TeamTaskEntity, detail: String) {
        val store = activityStore ?: return
        val roomId = task.roomId
        val room = roomRepository.getRoomById(roomId) ?: return
        val leaderBotId = room.leaderBotId ?: return
        runCatching { store.recordDecision(roomId, leaderBotId, detail, task.id) }
    }

    /**
     * Record a status entry, with an optional expression note, for the
     * leader of the task's room. No-op when [activityStore] is null, the
     * room is missing or it has no leader; failures of the write are ignored.
     */
    suspend fun notifyLeader(task: TeamTaskEntity, presenceStatus: String, expressionNote: String?) {
        val store = activityStore ?: return
        val roomId = task.roomId
        val room = roomRepository.getRoomById(roomId) ?: return
        val leaderBotId = room.leaderBotId ?: return
        runCatching {
            store.recordStatus(
                roomId = roomId,
                botId = leaderBotId,
                cellId = null,
                taskId = task.id,
                status = presenceStatus,
                expressionNote = expressionNote,
            )
        }
    }


    suspend fun recordActivity2(task: TeamTaskEntity, result: String?) {
        val store = activityStore ?: return
        // Failures are swallowed, so recording activity never throws to the caller; the result
        // text is clipped to 80 characters.
        runCatching {
            val activity = store.recordStatus(
                task.roomId, task.toBotId, task.sessionId, task.id, task.status, result?.let { TextClipper.clip(80, it) }
            )
        }
    }


    // Looks the task up by id, falling back to matching the id among the room's tasks
    internal suspend fun findTask(roomId: String, taskId: String): TeamTaskEntity? =
        taskRepository.getTaskById(taskId)?.takeIf { it.roomId == roomId } ?:
        taskRepository.listTasksByRoom(roomId).firstOrNull { it.id.contains(taskId, ignoreCase = false) }

    private val roomSearchModeByRoom: ConcurrentHashMap<String, String> = ConcurrentHashMap()





    /**
     * On each bot of the room, re-tags the given origin keys that are still "auto:create"
     * as created by this task.
     */
    suspend fun markAutoCreatedOrigins(roomId: String, originKeys: Set<String>, taskId: String) {
        // If listing the room's members fails, this treats the room as having no bots and changes
        // nothing.
        val botIds = runCatching { roomRepository.listMemberBotIds(roomId) }.getOrDefault(emptyList())
        for (botId in botIds) {
            val entity = botRepository.teamDao.getTeamBotById(botId) ?: continue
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
            runCatching { botRepository.setCapabilityOrigins(entity.id, TaskTagger.mapToJson(updated)) }
        }
    }

    private val clientFactory: ActionDispatcher get() = actionDispatcher

    suspend fun cancelRunningTask(roomId: String, taskId: String): TeamTaskEntity? {
        val task = findTask(roomId, taskId) ?: return null
        // The job is removed from the map and cancelled before the status changes. A task
        // cancelled again finds no job, and the map keeps no stale entry.
        activeJobs.remove(task.id)?.cancel(null)
        // If the transition yields null, nothing is logged, recorded or dispatched, and the caller
        // gets null.
        val transitioned =
            teamTaskRepo.transition(task.id, "cancelled", { it })
                ?: return null

        // Best-effort cleanup lookup; failures are ignored.
        val botSession =
            try {
                // A missing repo or any throwable gives null. That only skips the cleanup log line
                // and never stops the cancel.
                botSessionRepo?.importRecord(transitioned.id)
            } catch (t: Throwable) {
                null
            }
        if (botSession != null) {
            EventTracker.logEvent(
                "task-resume-cleanup",
                "origin=task-cancel task=${transitioned.id.take(8)} ${botSession.describe()}",
            )
        }
        recordActivity2(transitioned, null)
        recordActivity(transitioned, "cancelled task #${transitioned.id.take(8)}「${transitioned.title}」")
        // The cancelled task no longer blocks the queue, so the next pending task can start.
        dispatchNextPending(roomId = roomId)
        return transitioned
    }

    /**
     * Finishes a task: releases its leases, records its activity, runs the
     * optional [DragCallback] and [ComposableContent] hooks, refreshes the
     * room and reports the result to the room leader. Failures of the
     * lease release and of the optional hooks are ignored.
     */
    suspend fun dispatch(
        task: TeamTaskEntity,
        ok: Boolean,
        summary: String,
        errorMessage: String?,
        metrics: ChangeSet2?,
    ) {
        // Leases are cleared before anything else, so a failure further down never leaves the
        // deliverable locked; a failed release is swallowed.
        runCatching { deliverableWriter?.clearRoomLeases(taskId = task.id) }
        // The error message is recorded only for failed tasks; a success records null even when
        // errorMessage is set.
        recordActivity2(task, if (ok) null else errorMessage)
        runCatching { backoffPolicy?.invoke(task) }
        // The parameter shadows the property, so the hook is reached via this.metrics; empty
        // change sets never reach it.
        if (metrics != null && !metrics.hasNoChangesOrDeletions() && this.metrics != null) {
            runCatching { this.metrics?.invoke(task, metrics) }
        }
        // Runs before the room lookup, so it still happens when the room or its leader is missing.
        validateActions(task.roomId)
        val room = roomRepository.getRoomById(task.roomId) ?: return
        val leaderBotId = room.leaderBotId ?: return
        reportTaskResult(room, leaderBotId, TaskNote(task, ok, summary, errorMessage))
    }

    /**
     * Start the next pending task for a room unless the running-task
     * ceiling [TeamTaskStatus.MAX_RUNNING_TASKS] is reached or the usage
     * budget defers it. Tasks that are already running, or whose
     * deliverable lease is held by another task, are skipped.
     */
    suspend fun dispatchNextPending(roomId: String) {
        // Running-task ceiling: beyond the cap the next pending task stays pending.
        val running = taskRepository.store.countRunningTasks(roomId)
        // Equal counts as full: with the cap at N and N tasks running, nothing starts.
        if (running >= TeamTaskStatus.readMaxRunningTasks()) return

        // Usage budget guard: a deferred decision is logged and nothing is started.
        val budgetDecision = budgetLimiter?.markSpendIfRoom(
            scope = roomId,
            now = now(),
        )
        // Any BudgetDecision means deferral; with no limiter the result is null and dispatch goes
        // on.
        if (budgetDecision is BudgetDecision) {
            EventTracker.logEvent(
                "task",
                "usage-budget-deferred room=${StringUtil.truncate(8, roomId)} " +
                    "reason=${budgetDecision.kind.reason} spent=${budgetDecision.spent} " +
                    "limit=${budgetDecision.limit} resetAt=${budgetDecision.resetAt}",
            )
            return
        }

        // Pick the first pending task that is not already in the active-jobs map.
        val tasks = runCatching {
            taskRepository.listTasksByRoom(roomId).filter { it.status == "pending" }
        }.getOrDefault(emptyList())
        // The activeJobs check runs first, so the suspending lease query happens only for tasks
        // not already tracked.
        val candidate = tasks.firstOrNull { task ->
            !activeJobs.containsKey(task.id) &&
                // skip tasks whose deliverable lease is held by another task
                isLeaseOwnedBy(task)
        } ?: return
        startWatchdog(candidate.id, hadCheckpoint = false)
    }

    internal suspend fun validateActions(roomId: String) {
        val store = activityStore ?: return
        // KPI collection is best effort; any failure leaves the previous values in place.
        runCatching {
            // Activity counted over the last 30 minutes
            val tupleMetrics = store.countActivity(roomId, 30 * 60 * 1000L)
            setKpi(tupleMetrics.duplicates, "duplicate_actions")
            setKpi(tupleMetrics.total, "action_combos")
            val dupTasks = DispatchCounter.tally(taskRepository.listTasksByRoom(roomId))
            setKpi(dupTasks.duplicates, "duplicate_dispatches")
            setKpi(dupTasks.total, "dispatch_pairs")
        }
    }

    private suspend fun reportTaskResult(
        room: TeamRoomEntity,
        chiefBotId: String,
        result: TaskNote?,
    ) {
        val chiefSessionId = roomRepository.createBotSession(room.id, chiefBotId) ?: return
        val chiefBot = botRepository.teamDao.findBot(chiefBotId) ?: return
        val client = clientFactory()
        if (result == null) return

        val taskEntity = result.task
        val botId = taskEntity.toBotId
        val bot = botRepository.teamDao.findBot(botId)
        val botName = bot?.name ?: "成员"

        // Only a successful summary is cut to 500 characters; a failure uses its own text or a
        // default.
        val summary = if (result.ok) result.summary.take(500) else result.failure ?: "执行失败"
        val micro = TeamPrompts.buildResultMessage(taskEntity.title, botName, summary, result.ok)

        // Header line: status mark, member, short task id, title and a whitespace-collapsed excerpt
        val mark = if (result.ok) "✅" else "❌"
        val shortTaskId = taskEntity.id.take(8)
        // Whitespace runs collapse to one space so the excerpt fits one header line, e.g.
        // "done\n\n  ok" becomes "done ok"; it is capped at 500 characters.
        val excerpt = Pattern.compile("\\s+").matcher(summary).replaceAll(" ").trim().take(500)
        val header = if (result.ok) {
            "$mark $botName 完成任务 #$shortTaskId「${taskEntity.title}」：$excerpt"
        } else {
            "$mark $botName 任务 #$shortTaskId「${taskEntity.title}」失败：$excerpt"
        }
        assistantService.addUserMessage(chiefSessionId, "$header\n\n$micro")
        appLog("TeamTask", "injected task=${result.task.id.take(8)} ok=${result.ok} room=${room.id.take(8)} chiefSession=${chiefSessionId.take(8)}")

        ChiefSessionMarker.markActive(chiefSessionId)

        val memberIds = roomRepository.listMemberBotIds(room.id)
            .filter { it != chiefBotId }
        val memberEntries = memberIds.mapNotNull { mid ->
            botRepository.teamDao.findBot(mid)?.let { m ->
                val firstRole = m.role.lines().firstOrNull()?.trim().orEmpty()
                TeamTaskRosterEntry(
                    m.id, m.name, m.handle,
                    firstRole, emptyList<String>(),
                    0, null,
                    null, emptyList<String>(),
                    null,
                )
            }
        }
        // A failure while building the memory injection is swallowed, and the prompt is built
        // without memory context.
        val memCtx = if (chiefSummarizer != null) { try {
            chiefSummarizer.buildPromptFragment(chiefBot.id, room.id, true)
        } catch (_: Throwable) { null } } else null

        val systemPrompt = TeamPrompts.buildTeamBotPrompt(
            chiefBot.name, chiefBot.role, room.name,
        ) + "\n\n" + TeamPrompts.buildTeamPrompt(room.name, memberEntries) +
            (if (memCtx?.text != null) "\n\n${memCtx.text}" else "")

        try {
            // Failures to update the write-gate owner are ignored so the chief turn still
            // launches.
            TeamWriteGate.updateOwner(chiefSessionId, "turn:chief:${chiefSessionId}")
        } catch (_: Throwable) { }

        // 主动轮触发
        val job = CoroutineLauncher.launch(scope, null, null, ChiefTurnCoroutine(client, chiefSessionId, systemPrompt, micro, chiefBot, this, room, null), 3)
        // Keyed by task id, so a second report for the same task overwrites the earlier job's
        // entry.
        activeJobs["chief:${result.task.id}"] = job
        job.invokeOnCompletion(BranchLambda(this, 13, result) as (Throwable?) -> Unit)
    }

    /** Idempotent: a second call for an already-watched task is a no-op. */
    fun startWatchdog(taskId: String, hadCheckpoint: Boolean) {
        if (activeJobs.containsKey(taskId)) return
        val job = scope.launch {
            watchdogRecovery(taskId, hadCheckpoint)
        }
        activeJobs[taskId] = job
    }


    /**
     * Runs team task [taskId], the coroutine [startWatchdog] launches: a pending task starts running; the member's
     * model (the client factory's [ReflectionModelClient], with the bot's provider and model) gets the member prompt
     * (TeamPrompts.buildTeamBotPrompt, then the bot's memory and the room's brief, MemoryWriter.buildPromptFragment)
     * and the instruction, both of which, with the answer, stand in the member's session of the room. The task's
     * acceptance assertions are then checked on the room's files (AssertionEvaluator; the verdict is the task's
     * verify output); the task ends done, or failed with the model's error or the failed assertions, and [dispatch]
     * reports it to the chief. A task resumed from its checkpoint ([hadCheckpoint]) is told to go on from there.
     */
    private suspend fun watchdogRecovery(taskId: String, hadCheckpoint: Boolean) {
        try {
            var task = taskRepository.getTaskById(taskId) ?: return
            if (task.status == "pending") task = taskRepository.markRunning(taskId) ?: return
            if (task.status != "running") return
            val room = roomRepository.getRoomById(task.roomId) ?: return
            val bot = botRepository.teamDao.findBot(task.toBotId)
                ?: throw IllegalStateException("Member ${task.toBotId.take(8)} no longer exists")
            val sessionId = task.sessionId ?: roomRepository.createBotSession(room.id, bot.id)
            val fragment = chiefSummarizer?.buildPromptFragment(bot.id, room.id, true)?.text
            val system = TeamPrompts.buildTeamBotPrompt(bot.name, bot.role, room.name) + (if (fragment != null) "\n\n$fragment" else "")
            val instruction = if (hadCheckpoint) "Resume this task from where it stopped:\n${task.instruction}" else task.instruction
            if (sessionId != null) assistantService.addUserMessage(sessionId, instruction)
            val answer = (clientFactory() as ReflectionModelClient).complete(sessionId ?: task.id, system, instruction, bot.providerInstanceId, bot.modelId)
            if (sessionId != null) assistantService.repository.insertMessage(sessionId, "assistant", MessageStore.toJsonText(answer.text))
            runCatching { usageRecorder(room.id, bot.name, answer.usage?.let { TokenUsage(it.inputTokens, it.outputTokens, it.cacheReadInputTokens, it.cacheCreationInputTokens) }, 0L, 0L) }
            val check = task.acceptance?.takeIf { it.isNotBlank() }?.let { spec ->
                val root = deliverableWriter?.workspaceDir(room.id)
                val files = MultiAdapter { path: String -> root?.let { runCatching { WorkspacePaths.resolve(path, it, null) { null } }.getOrNull() } }
                AssertionEvaluator.evaluate(spec, files, emptyMap<String, String>(), 0).also { taskRepository.updateDetails(taskId, it.message, true) }
            }
            val ended = if (check == null || check.passed) {
                taskRepository.markDone(taskId, answer.text.take(RESULT_TEXT_MAX), answer.tokensIn, answer.tokensOut)
            } else {
                taskRepository.markFailed(taskId, check.message)
            } ?: return
            dispatch(ended, ended.status == "done", answer.text, ended.error, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val failed = taskRepository.markFailed(taskId, e.message ?: e.javaClass.simpleName) ?: return
            dispatch(failed, false, "", failed.error, null)
        } finally {
            activeJobs.remove(taskId)
        }
    }


    /**
     * The member of room [roomId] that [ref] names (TeamDispatcher: the chief's `to`, an activity's performer): by id,
     * else by handle, else by name ignoring case. Null when no member of the room matches.
     */
    internal suspend fun findSuitableBot(roomId: String, ref: String): TeamBotEntity? {
        val members = roomRepository.listMemberBotIds(roomId).mapNotNull { botRepository.teamDao.findBot(it) }
        return members.firstOrNull { it.id == ref } ?: members.firstOrNull { it.handle == ref }
            ?: members.firstOrNull { it.name.equals(ref, ignoreCase = true) }
    }

}
