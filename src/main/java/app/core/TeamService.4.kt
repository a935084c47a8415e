package app.core

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TeamTaskEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.ConcurrentHashMap

class TeamService(
    val scope: AppContext,
    val taskRepository: TeamTaskRepository,
    val botRepository: BotRepository,
    val roomRepository: TeamRepository,
    val clock: AssistantService,
    val clientFactory: ActionDispatcher,
    val notifier: CheckpointStore,
    val sessionStore: SessionProvider,
    val eventBus: Callback,
    val activityStore: ClockSource? = null,
    val acceptanceChecker: ArtifactUploader,
    val deliverableWriter: ArtifactStore? = null,
    val chiefSummarizer: MemoryRetriever,
    val historyStore: ArtifactUploader,
    val backoffPolicy: DragCallback? = null,
    val metrics: ComposableContent? = null,
    val budgetLimiter: RetryPolicy2? = null,
) {

    /**
     * Keyed by task id; a present key means the task is treated as running and is never picked
     * again.
     */
    val activeJobs = ConcurrentHashMap<String, Job>()

    val gapsByRoom = ConcurrentHashMap<String, List<String>>()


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
        if (metrics != null && !metrics.hasNoChanges() && this.metrics != null) {
            runCatching { this.metrics.invoke(task, metrics) }
        }
        // Runs before the room lookup, so it still happens when the room or its leader is missing.
        validateActions(task.roomId)
        val room = roomRepository.getRoomById(task.roomId) ?: return
        val leaderBotId = room.leaderBotId ?: return
        reportTaskResult(room, leaderBotId, TaskNote(task, ok, summary, errorMessage))
    }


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
            deliverableWriter.queryActiveLease(task.roomId, fileUri, deliverableWriter.clock())
        }.getOrNull() ?: return true
        return lease.taskId == task.id
    }

    /**
     * Emits the room's tasks, newest first, whenever `team_tasks` changes.
     */
    fun observeTasksByRoom(roomId: String): Flow<List<TeamTaskEntity>> {
        // Throws ClassCastException if the store's dao is another implementation.
        val dao = taskRepository.store.dao as TeamTaskDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM team_tasks WHERE room_id = ? ORDER BY created_at DESC", 1)
        query.bindString(1, roomId)
        return CoroutinesRoom.createFlow(
            dao.db as AppDatabase_Impl,
            false,
            arrayOf("team_tasks"),
            TeamTaskQueryCallable(dao, query, 9),
        )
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
        if (running >= TeamTaskStatus.MAX_RUNNING_TASKS) return

        // Usage budget guard: a deferred decision is logged and nothing is started.
        val budgetDecision = budgetLimiter?.markSpendIfRoom(
            roomId = roomId,
            now = budgetLimiter.clock(),
        )
        // Any BudgetDecision means deferral; with no limiter the result is null and dispatch goes
        // on.
        if (budgetDecision is BudgetDecision) {
            EventTracker.logEvent(
                "task",
                "usage-budget-deferred room=${StringUtil.truncate(roomId, 8)} " +
                    "reason=${budgetDecision.reason.label} spent=${budgetDecision.spent} " +
                    "limit=${budgetDecision.limit} resetAt=${budgetDecision.resetAt}",
            )
            return
        }

        // Pick the first pending task that is not already in the active-jobs map.
        val tasks = runCatching {
            taskRepository.getTaskById(roomId).filter { it.status == "pending" }
        }.getOrDefault(emptyList())
        // The activeJobs check runs first, so the suspending lease query happens only for tasks
        // not already tracked.
        val candidate = tasks.firstOrNull { task ->
            !activeJobs.containsKey(task.id) &&
                // skip tasks whose deliverable lease is held by another task
                isLeaseOwnedBy(task)
        } ?: return
        startWatchdog(candidate.id, force = false)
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

}
