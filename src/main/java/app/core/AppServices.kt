package app.core

import com.priviren.app.AetherApp
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.TeamActivityEntity
import com.priviren.app.data.db.TeamTaskEntity
import com.priviren.app.security.license.LicenseManager
import com.priviren.app.security.license.LicenseState
import java.io.File
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * AetherApp 的核心服务容器：持有数据库、仓库、账本、团队任务与验证器等单例，
 * 由 [initialize] 统一装配。
 */
class AppServices(private val app: AetherApp) {

    lateinit var database: AppDatabase
        private set
    lateinit var chatRepository: ChatRepository
        private set
    lateinit var providerRepository: SettingsStore
        private set
    lateinit var usageLedgerRepository: UsageLedgerRepository
        private set
    private lateinit var usageLedgerSpill: JsonlSpillStore
    lateinit var usageLedgerRecorder: UsageLedger
        private set
    private lateinit var usageLedgerSync: PollingCoroutine
    lateinit var usageBudgetGate: UsageBudget
    lateinit var teamRepository: BotRepository
        private set
    lateinit var teamProjectRepository: TeamRepository
        private set
    lateinit var teamTaskRepository: TeamTaskRepository
    /** The team task coordinator the room screen reads its tasks from (built in initialize, after mcpRepository). */
    @get:JvmName("getTeamTaskCoordinator")
    internal var teamTaskCoordinator: TeamService? = null
        private set
    /** The team tasks' watchdog (built in initialize, after the coordinator). */
    internal var teamTaskWatchdog: TeamTaskWatchdog? = null
        private set
    lateinit var skillRepository: EventBus
        private set
    lateinit var envVarRepository: EnvVarRepository
        private set
    lateinit var mountedFoldersStore: ToolState
    lateinit var teamActivityDao: TeamActivityDao
    lateinit var memoryRepository: FileCacheStore
        private set
    lateinit var teamMemoryRepository: MemoryWriter
        private set
    lateinit var teamActivityRepository: TeamActivityInjector
        private set
    lateinit var teamWorkspaceRepository: ArtifactStore
        private set
    /** The rooms' file versions (team_artifacts): a task's changes are committed when its done status is recorded. */
    lateinit var teamArtifactRepository: TeamArtifactRepository
        private set
    lateinit var mcpRepository: ReflectionDao
    /** Deletes a team with its rows (TeamDeleteAction). */
    val teamDeletionService: TeamDeletionService by lazy { TeamDeletionService(database as AppDatabase_Impl) }
    private lateinit var modelCatalog: ModelCatalog
    lateinit var licenseManager: LicenseManager
        private set
    private lateinit var licenseGate: SkillLicenseGate

    fun licenseManager(): LicenseManager = licenseManager

    // False while no licence manager could be built (no production key) or the licence is not valid.
    private fun licenseValid(): Boolean = runCatching { licenseManager.state.value is LicenseState.Valid }.getOrDefault(false)

    // The same member under the name AppStartCoroutine calls: its initialize() runs at start.
    fun startupManager(): LicenseManager = licenseManager()

    lateinit var webAppShortcutRepository: WebAppShortcutRepository
        private set

    fun initialize() {
        database = AppDatabase.getInstance(app)
        teamActivityDao = database.teamActivityDao()
        webAppShortcutRepository = WebAppShortcutRepository(database.webAppShortcutDao())
        usageLedgerRepository = UsageLedgerRepository(
            database.usageRecordDao(),
            database.usageDailyDao(),
            database.usageModelDao(),
            database.usageProviderDao(),
            database.teamProjectDao(),
            { System.currentTimeMillis() },
        )
        usageLedgerSpill = JsonlSpillStore(
            File(app.filesDir, "usage-ledger-pending.jsonl"),
            { System.currentTimeMillis() },
        )
        // The budget-refresh callback reads usageBudgetGate only when called, so it must not fire
        // before that field is assigned further down; a lateinit read before assignment throws.
        usageLedgerRecorder = UsageLedger(
            usageLedgerRepository,
            usageLedgerSpill,
            TaggedHandler.INSTANCE,
            { msg -> Logger3.logger.d("UsageLedger", msg) },
            { },
            { null },
        )
        usageLedgerSync = PollingCoroutine(this)
        // 启动时重放磁盘上的 spill，并重建账本派生数据。
        app.appScope.launch(Dispatchers.IO, block = RetentionCapWorker(this))
        app.appScope.launch(Dispatchers.IO) { usageLedgerSync.poll() }
        usageBudgetGate = UsageBudget(
            usageLedgerRepository,
            { System.currentTimeMillis() },
            { System.currentTimeMillis() },
        )
        chatRepository = ChatRepository(database.chatSessionDao())

        val teamDao = database.teamDao()
        val teamHub = database.chatSessionDao()
        val teamProjectDao = database.teamProjectDao()
        teamRepository = BotRepository(
            teamDao,
            teamHub,
            KeyValueStore(database as AppDatabase_Impl),
            FileResolver(File(app.filesDir, "avatars")),
            database.teamMemoryDao(),
        )
        val projectDao = database.teamProjectDao()
        teamProjectRepository = TeamRepository(
            KeyValueStore(database as AppDatabase_Impl),
            database.teamDao(),
            database.chatSessionDao(),
        )
        teamMemoryRepository = MemoryWriter(
            TeamMemoryStore(
                database,
                database.teamDao(),
                database.teamProjectDao(),
                database.teamMemberDao(),
                database.memoryDao(),
                database.teamTaskDao(),
                database.chatSessionDao(),
            ),
        )
        providerRepository = SettingsStore(app)
        // usageBudgetGate is passed by value here, not through a lambda, so its assignment must
        // stay above this line.
        teamTaskRepository = TeamTaskRepository(
            TransactionRunner(database.teamTaskDao()),
            usageBudgetGate,
        )
        teamActivityRepository = TeamActivityInjector(
            database.teamActivityDao(),
            { activity -> commitFinishedTask(activity) },
        )
        teamWorkspaceRepository = ArtifactStore(
            TeamWriteLeaseDao(database as AppDatabase_Impl),
            { app.filesDir },
        )

        teamArtifactRepository = TeamArtifactRepository(
            database,
            ArtifactBlobStore(ArtifactBlobDataSource(database), { app.filesDir }, { System.currentTimeMillis() }),
            teamWorkspaceRepository,
        )

        WorkspaceRegistry.repository = teamWorkspaceRepository
        // The team write gate takes its file leases in the same store (TeamWriteGate reads it as
        // leaseStore; without it every write passes ungated).
        TeamWriteGate.leaseStore = teamWorkspaceRepository
        mcpRepository = ReflectionDao(app)
        // The team task coordinator, with TeamService's present constructor (AppServicesOther's initializeTeamTasks
        // is another version's call). Its hooks: a task's and a bot's status go into the room's activity, a notice into
        // the chief's session of the room, a member's model usage into the usage ledger. Three attempts at most (TeamService.resumeFromCheckpoint refuses the third).
        val checkpointRepository = TaskCheckpointRepository(database.taskCheckpointDao(), null)
        val taskStepRepository = TaskStepRepository(TaskStepDao(database as AppDatabase_Impl))
        teamTaskCoordinator = TeamService(
            app.appScope,
            teamTaskRepository,
            teamRepository,
            teamProjectRepository,
            MessageStore(chatRepository),
            Thunk { ReflectionModelClient(providerRepository, app) },
            checkpointRepository,
            WorkspaceRepository(checkpointRepository, taskStepRepository),
            taskStepRepository,
            MemoryStore(File(app.filesDir, "aether-global/memory")),
            { roomId, taskId, status, detail -> app.appScope.launch { recordTaskStatus(roomId, taskId, status, detail) } },
            null,
            teamMemoryRepository,
            { roomId, botId, status, detail -> app.appScope.launch { runCatching { teamActivityRepository.recordStatus(roomId, botId, null, null, status, detail) } } },
            { roomId, notice -> app.appScope.launch { postRoomNotice(roomId, notice) } },
            { roomId, botName, usage, _, _ -> app.appScope.launch { recordTeamUsage(roomId, botName, usage) } },
            usageBudgetGate,
            teamActivityRepository,
            teamWorkspaceRepository,
            teamMemoryRepository,
            maxAttempts = 3,
        )
        // The watchdog of running team tasks, linked both ways with the coordinator after both are built
        // (AppServicesOther's initializeTeamTasks): each sweep first reclaims expired write leases; tasks still running
        // from an earlier process are swept once at the start, and the watchdog's timer sweeps while tasks are active.
        val watchdog = TeamTaskWatchdog(teamTaskRepository, teamTaskCoordinator!!, app.appScope)
        watchdog.reclaimer = SyncTeamTaskIdsLambda(this)
        teamTaskCoordinator!!.attachWatchdog(watchdog)
        teamTaskWatchdog = watchdog
        app.appScope.launch(Dispatchers.IO) { watchdog.reconcileOnStartup() }

        providerRepository.onInstancesChanged = { }

        envVarRepository = EnvVarRepository(app)
        mountedFoldersStore = ToolState(app)
        // The sandbox's bind mounts show these folders at /var/aether/mounts/<name> (FileLocator
        // reads them from currentTools).
        FileLocator.currentTools = mountedFoldersStore
        skillRepository = EventBus(app)
        modelCatalog = ModelCatalog(providerRepository)
        memoryRepository = FileCacheStore(File(app.filesDir, "aether-global/memory"))
        // A license state change refreshes the skill catalog, so skillRepository must already
        // exist.
        // The production licence key is withheld from these sources, so production() may fail: the
        // check stays in force and the licence state reads as not valid (see licenseValid).
        try {
        licenseManager = LicenseManager.production(app, LicenseStateListener { skillRepository.refresh() })
        licenseGate = SkillLicenseGate(app, skillRepository, licenseManager)
        } catch (e: Throwable) {
            Logger3.logger.d("AppServices", "licence manager unavailable: " + e)
        }
    }

    /** A task's status (TeamService's onTaskProgress) in the room's activity, as its member's status on the task. */
    private suspend fun recordTaskStatus(roomId: String, taskId: String, status: String, detail: String) = runCatching {
        val task = teamTaskRepository.getTaskById(taskId) ?: return@runCatching
        teamActivityRepository.recordStatus(roomId, task.toBotId, task.sessionId, taskId, status, detail)
    }

    /**
     * A task's done status in the room's activity (TeamService records it when the task ends): ArtifactCommitter's
     * job, committing the task's changes to the room's files as its version (CommitKind TASK).
     */
    private fun commitFinishedTask(activity: TeamActivityEntity) {
        val taskId = activity.target ?: return
        if (activity.kind != "STATUS" || activity.summary.substringBefore(" · ") != "done") return
        app.appScope.launch(Dispatchers.IO) {
            runCatching { teamTaskRepository.getTaskById(taskId)?.let { teamArtifactRepository.commitTask(it) } }
        }
    }

    /** A notice to the room (TeamService's onRoomNotice): a message in the chief's session of the room. */
    private suspend fun postRoomNotice(roomId: String, notice: String) = runCatching {
        val chief = teamProjectRepository.getRoomById(roomId)?.leaderBotId ?: return@runCatching
        val session = teamProjectRepository.createBotSession(roomId, chief) ?: return@runCatching
        MessageStore(chatRepository).addUserMessage(session, notice)
    }

    /**
     * A member's model call (TeamService's usageRecorder) in the usage ledger, as MemoryReflector records a reflection's:
     * the member named [botName] in the room, its model, and its latest started task of the room.
     */
    private suspend fun recordTeamUsage(roomId: String, botName: String, usage: TokenUsage?) = runCatching {
        val room = teamProjectRepository.getRoomById(roomId) ?: return@runCatching
        val bot = (teamProjectRepository.listMemberBotIds(roomId) + listOfNotNull(room.leaderBotId))
            .mapNotNull { teamRepository.teamDao.findBot(it) }.firstOrNull { it.name == botName } ?: return@runCatching
        val task = teamTaskRepository.listTasksByRoom(roomId).filter { it.toBotId == bot.id }.maxByOrNull { it.startedAt ?: 0L }
        val model = bot.modelId ?: "unknown"
        val event = TelemetryEvent(TelemetryEventType.TEAM_TASK, roomId = roomId, roomName = room.name, taskId = task?.id, botId = bot.id,
            sessionId = task?.sessionId, providerInstanceId = bot.providerInstanceId, modelId = model)
        usageLedgerRecorder.recordUsage(event, model, model,
            usage?.let { LLMUsage(it.inputTokens ?: 0, it.outputTokens ?: 0, it.cacheWriteTokens, it.cacheReadTokens, 0, null) })
    }
}
