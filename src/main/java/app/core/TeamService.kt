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
    private val assistantService: MessageStore get() = msgStore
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
    private suspend fun findTask(roomId: String, taskId: String): TeamTaskEntity? =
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

}
