package app.core

import com.priviren.app.data.db.TeamTaskEntity
import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.cancel

class TeamService(
    private val appContext: AppContext,
    private val teamTaskRepo: TeamTaskRepository,
    private val teamBotRepo: BotRepository,
    private val teamRepo: TeamRepository,
    private val partnerSyncBus: AssistantService,
    private val clientFactory: ProviderFactory,
    private val activeRoomNotifier: CheckpointStore,
    private val botSessionRepo: WorkspaceRepository?,
    private val messageRepo: SessionProvider,
    private val notifyTaskChanged: Thunk,
    private val teamActivityRepo: ClockSource?,
    private val acceptanceChecker: HistoryLoader,
    private val leaderSessionSummarizer: MemoryWriter? = null,
    private val leaderRunHistoryLoader: HistoryLoader? = null,
    private val retryDelayProvider: UnaryFunction,
    private val metrics: TripleFunction,
) {
    // Running task jobs, keyed by task id.
    private val activeJobs = ConcurrentHashMap<String, Job>()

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
                teamTaskRepo.getTaskById(roomId)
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
                val botEntity = teamBotRepo.teamDao.findBotEntity(botId) ?: return@mapNotNull null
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
                    botId = botEntity.id,
                    name = botEntity.name,
                    handle = botEntity.handle,
                    role = botEntity.role.lines().firstOrNull()?.trim().orEmpty(),
                    capabilities = TagParser.parseTags(botEntity.capabilities),
                    pendingTaskCount =
                        tasksToBot.count {
                            it.status in TeamTaskStatuses.ACTIVE_STATUSES
                        },
                    lastTaskStatus =
                        tasksToBot.maxByOrNull { it.createdAt }?.status,
                    currentTask = current,
                    recentReports = recentReports,
                    lastError = lastError,
                )
            }
        return TeamTaskContext(
            teamRoomId = roomId,
            teamRoomName = room.name,
            requesterBotId = requesterBotId,
            roster = roster,
        )
    }
}
