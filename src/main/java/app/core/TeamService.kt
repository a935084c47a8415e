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
import app.core.TeamAuditLogger
import app.core.TeamBotMapper.Companion.addKpi
import a.ReplayAction
import a.ReplaySafety
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

// handleInterruptedTask (moved in from a/TeamService.kt, another version) reads the step store's pending tool intents
// under the names of that version.
private typealias TaskStepEntry = PendingToolIntent
private val PendingToolIntent.toolName: String get() = tool
private val PendingToolIntent.argsJson: String? get() = args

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
            TeamRunTracker.started(taskId)
            try { watchdogRecovery(taskId, hadCheckpoint) } finally { TeamRunTracker.ended(taskId) }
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
            // The watchdog's timer runs while tasks are active.
            runCatching { controller?.syncTimer() }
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


    // The watchdog is attached after TeamService is constructed.
    @Volatile private var watchdog: TeamTaskWatchdog? = null

    fun attachWatchdog(w: TeamTaskWatchdog) {
        watchdog = w
    }
    internal val controller: TeamTaskWatchdog? get() = watchdog

    suspend fun warnFirstCheck(task: TeamTaskEntity, detail: String) {
        // Without a room, a leader or a leader session, the warning is silently dropped.
        val room = roomRepository.getRoomById(task.roomId) ?: return
        val leaderId = room.leaderBotId ?: return
        val chief = roomRepository.createBotSession(room.id, leaderId) ?: return
        val member = botRepository.teamDao.getTeamBotById(task.toBotId)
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
        EventTracker.logEvent(
            "task-watchdog",
            "origin=task-watchdog room=" + StringUtils.truncateText(8, room.id) +
                " task=" + StringUtils.truncateText(8, task.id) +
                " action=first-check-injected detail=" + detail
        )
    }

    /**
     * Reports to the chief a task that the coordinator ended ([checkTimeouts]: the watchdog's timeout, [manual] false)
     * as a failed task with [reason], as the end of a task's run is reported.
     */
    internal suspend fun dispatch(task: TeamTaskEntity, manual: Boolean, reason: String) {
        appLog("TeamTask", "ended task=${task.id.take(8)} status=${task.status} manual=$manual")
        dispatch(task, false, "", reason, null)
    }

    @Throws(JSONException::class)
    suspend fun checkTimeouts(task: TeamTaskEntity, reason: String) {
        // Counted before the checkpoint attempt, so every timeout is tallied even when the task
        // resumes.
        addKpi(1, "timeouts")
        // Prefer the stored copy of the task when it still exists
        val current = taskRepository.getTaskById(task.id) ?: task
        // A task resumed from its checkpoint is not dispatched again, so the redispatch and
        // timeout handling below run only when resuming fails.
        if (resumeFromCheckpoint(current, reason)) return
        val chief = roomRepository.createBotSession(current.roomId, current.fromBotId) ?: ""
        ActionChecker.check(chief)
        dispatch(current, manual = false, reason = reason)
        handleTimeout(current, reason)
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
            is DispatchedTask -> {
                notifyLeader(dispatch.task, "re-dispatched", "attempt ${task.attempt + 1} after timeout: ${StringUtils.truncate(80, partial)}")
                // A queued task gets no watchdog now.
                if (!dispatch.queued) startWatchdog(dispatch.task.id, hadCheckpoint = false)
                TeamAuditLogger.logEvent("task-watchdog", "origin=task-watchdog task=${StringUtils.truncate(8, task.id)} action=fallback-redispatch new=${StringUtils.truncate(8, dispatch.task.id)} attempt=${dispatch.task.attempt} queued=${dispatch.queued}")
                // A failure to sync the timer must not undo a redispatch that already succeeded.
                runCatching { controller?.syncTimer() }
            }
            is TeamTaskConflict -> return
            // Budget and rate-limit blocks are escalated to the chief.
            is BudgetExceededEvent -> {
                // No new task exists here, so the notice is about the timed-out task.
                notifyLeader(task, "needs-attention", BudgetMessages.describeBlock(dispatch.reason, dispatch.spentMicros, dispatch.limitMicros, dispatch.resetAtMs, dispatch.unpricedTokens, dispatch.unpricedCalls))
            }
            DispatchRateLimited -> {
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
        if (checkpoint.lastSafeEvent == null) {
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
            val completedSteps = checkpoint.stateSnapshot.completedStepIds.size
            TeamAuditLogger.logEvent("task-watchdog", "origin=task-resume task=${StringUtils.truncate(8, retried.id)} attempt=${retried.attempt} revision=${checkpoint.revision} completedSteps=$completedSteps")
            val timelineDetail = "从断点续跑（attempt ${retried.attempt}）：${StringUtils.truncate(80, partial)}"
            notifyLeader(retried, "resumed", timelineDetail)
            startWatchdog(retried.id, hadCheckpoint = true)
            runCatching { controller?.syncTimer() }
            return true
        }
        return false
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
                        if (ToolCallPolicy.UNSAFE_SHELL_PATTERNS.any { lowered.contains(it as String) }) {
                            ReplaySafety.UNKNOWN
                        } else if (listOf(";", "&&", "||", "\$(").any { command.contains(it) }) {
                            // Chained or substituted commands cannot be judged by their first word.
                            ReplaySafety.UNKNOWN
                        } else {
                            // The program is the first word with any path stripped, so
                            // "/usr/bin/ls -la" gives "ls".
                            val program = command.substringBefore(' ').substringAfterLast('/').lowercase(Locale.ROOT)
                            // sed always needs asking, even when it appears in the retry list.
                            if (program in ToolCallPolicy.READ_ONLY_COMMANDS && program != "sed") {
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
            if (nagged) runCatching { ActionChecker.check(session) }
        }

        TeamAuditLogger.logEvent(
            "task-recovery",
            "origin=task-needs-attention task=${task.id.take(8)} " +
                "questions=$answered tools=${asks.joinToString("|") { it.toolName }}"
        )
        return true
    }

    /**
     * Returns null when there is no session store, no task, no pending question or no retry. On
     * "take_over" it returns the task unchanged.
     */
    suspend fun handleTaskAnswer(roomId: String, taskId: String, answer: String): TeamTaskEntity? {
        val store = sessionStore ?: return null
        val task = findTask(roomId, taskId) ?: return null
        // A failed lookup counts as no pending question
        val question = runCatching { store.dao.getPendingQuestions(taskId) }.getOrDefault(emptyList()).firstOrNull() ?: return null
        // A failure while recording the answer is swallowed, so the task still resumes.
        runCatching { store.answerQuestion(taskId, question.questionId, answer, System.currentTimeMillis()) }
        // Ids are cut to 8 and 24 characters, but the answer is logged in full.
        TeamAuditLogger.logEvent("task-recovery", "origin=task-answer task=${taskId.take(8)} question=${question.questionId.take(24)} answer=$answer")
        // "take_over" notifies the leader and never retries.
        if (answer == "take_over") {
            notifyLeader(task, "needs-attention", "用户选择接管：不再自动续跑")
            return task
        }
        // The note names the coming attempt: with attempt 2 and maxAttempts 5 it reads "attempt
        // 3/5".
        val note = "人工决定 $answer 后从断点续跑" + "（attempt ${task.attempt + 1}/$maxAttempts）"
        val retried = taskRepository.retry(taskId, note) ?: return null
        TeamAuditLogger.logEvent("task-resume", "origin=task-resume task=${taskId.take(8)} attempt=${retried.attempt} answer=$answer question=${question.questionId.take(24)}")
        // The watchdog is started only after a successful retry, for the retried task's id.
        startWatchdog(retried.id, true)
        return retried
    }

}
