package app.core

import com.priviren.app.AetherApp
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.ChatSessionEntity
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
    private lateinit var teamTaskRepository: TeamTaskRepository
    lateinit var teamTaskCoordinator: TeamService
        private set
    private lateinit var teamTaskWatchdog: TeamTaskWatchdog
    private lateinit var teamChatRunner: TeamChatRunner
    lateinit var skillRepository: EventBus
        private set
    lateinit var envVarRepository: EnvVarRepository
        private set
    lateinit var mountedFoldersStore: ToolState
    lateinit var backgroundSettingsRepository: BackgroundSettingsRepository
    lateinit var teamActivityDao: TeamActivityDao
    lateinit var memoryRepository: FileCacheStore
        private set
    private lateinit var memoryAdapter: MemoryToolAdapter
    lateinit var teamMemoryRepository: MemoryWriter
        private set
    lateinit var teamActivityRepository: TeamActivityInjector
        private set
    private lateinit var verifierAdmission: ResolverCache
    private lateinit var verifierGate: VerifierRepository
    private lateinit var verifierPipeline: VerifierPipeline
    private lateinit var verifierStore: VerifierStore
    lateinit var teamWorkspaceRepository: ArtifactStore
        private set
    lateinit var artifactVersionRepository: ArtifactVersionRestorer
        private set
    internal lateinit var artifactHistoryImporter: HistoryImporter
        private set
    private lateinit var artifactSyncService: ArtifactCommitter
    private lateinit var artifactBackfill: CacheHolder
    lateinit var mcpRepository: ReflectionDao
    private lateinit var modelCatalog: ModelCatalog
    private lateinit var eventReporter: AppEventReporter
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

    // 为团队任务的交付物生成验收记录；路径、类别为空或类别为 "other" 时返回 null。
    private suspend fun buildAcceptanceRecord(
        task: TeamTaskEntity,
        origin: TaskKind,
    ): AcceptanceRecord? {
        val rawRel = task.deliverablePath?.trim()?.toString().orEmpty()
        if (rawRel.isEmpty()) return null
        // A path that fails to resolve leaves projected null, so the hash and size become null
        // instead of failing the whole record.
        val projected = runCatching { workspaceFile(task, rawRel) }.getOrNull()
        val sha = if (projected == null || !projected.isFile) {
            null
        } else {
            // Hashing reads the whole file, so it runs on the IO dispatcher.
            withContext(Dispatchers.IO) { sha256(projected) }
        }
        val sizeBytes = if (projected != null && projected.isFile) projected.length() else null
        val taskId = task.id
        val relPath = rawRel.trim().toString()
        if (relPath.isEmpty()) return null
        val kind = origin.key.trim().toString()
        // Tasks whose kind is blank or "other" get no acceptance record.
        if (kind.isEmpty() || kind == "other") return null

        // LinkedHashMap keeps insertion order. The deliverable path is registered first, then
        // baseline keys, then paths named in acceptance criteria.
        val names = LinkedHashMap<String, String>()
        ArtifactNames.register(relPath, names)
        // Blank or malformed baseline JSON yields null rather than an exception.
        val baseline = runCatching {
            val text = task.acceptanceBaseline?.trim()?.toString().orEmpty()
            if (text.isEmpty()) null else JSONObject(text)
        }.getOrNull()
        baseline?.keys()?.forEach { ArtifactNames.register(it, names) }
        AssertionEvaluator.splitLines(task.acceptance)
            .mapNotNull { AssertionEvaluator.parseClause(it as String)?.target }
            .forEach { ArtifactNames.register(it, names) }

        val normalizedPath = AcceptanceKeys.normalize(relPath)
        var baselineValue = "unavailable"
        if (baseline != null) {
            // Keys are compared after normalization, so keys that differ only in form still match.
            // If several match, the first in iteration order wins.
            val matchKey = baseline.keys().asSequence()
                .firstOrNull { AcceptanceKeys.normalize(it) == normalizedPath }
            if (matchKey != null) {
                baselineValue = AcceptanceKeys.normalizeValue(baseline.optString(matchKey, ""))
            }
        }
        // A blank hash is stored as null, never as an empty string.
        val contentHash = sha?.trim()?.toString()?.takeIf { it.isNotEmpty() }
        // The source reflects only whether the baseline JSON parsed. With a parsed baseline that
        // has no matching key, the value stays "unavailable" but the source is still
        // "acceptance_baseline".
        val baselineSource = if (baseline == null) "not_captured" else "acceptance_baseline"
        return AcceptanceRecord(
            taskId,
            kind,
            relPath,
            normalizedPath,
            contentHash,
            sizeBytes,
            baselineValue,
            baselineSource,
            names.values.toList(),
        )
    }

    fun workspaceFile(
        task: TeamTaskEntity,
        rawRel: String,
    ): File {
        val boundRoot = teamWorkspaceRepository.workspaceDir(task.roomId)
        val sessionId = task.sessionId
        return WorkspacePaths.resolve(
            rawRel,
            boundRoot,
            if (sessionId != null) File(app.filesDir, "aether-sessions/$sessionId/workspace") else null,
            { relPath: String -> mountedFoldersStore.resolve(task.roomId, relPath) },
        )
    }

    private suspend fun runVerifier(
        generator: VerifierGenerator,
        evaluatorProviderId: String?,
        evaluatorModelId: String?,
        evaluatorModelLabel: String?,
        origin: TaskKind,
        evidenceText: String?,
    ): VerifierGeneration {
        val providerId = evaluatorProviderId
        val modelId = evaluatorModelId
        // Both ids are checked before any session is created, so a missing model fails with a
        // NO_MODEL error and leaves no verifier session behind.
        if (providerId.isNullOrBlank() || modelId.isNullOrBlank()) {
            error("NO_MODEL providerInstanceId/modelId missing")
        }
        val verifierSessionId = ensureVerifierSession(origin)
        val result = withContext(Dispatchers.IO) {
            generator.generate(verifierSessionId, evidenceText, providerId, modelId)
        }
        // A blank reply counts as failure. The generator's own error message is used when present.
        if (result.text.isBlank()) error(result.error ?: "模型没有返回验证器")
        return VerifierGeneration(
            result.text,
            result.inputTokens,
            result.outputTokens,
            result.toUsageSummary(),
            modelId,
            evaluatorModelLabel ?: modelId,
        )
    }

    /**
     * Reads in 64 KiB chunks, so large files are never loaded whole. The result is 64 lowercase
     * hex characters, two per digest byte.
     */
    private fun sha256(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buf = ByteArray(65536)
            while (true) {
                val n = input.read(buf)
                // read returns -1 at end of stream. It returns 0 only for a zero-length buffer,
                // which never happens here.
                if (n <= 0) break
                digest.update(buf, 0, n)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    private fun ToolResult.toUsageSummary(): AttachmentAccess? {
        // Returns null only when all four counts are zero or negative. videoTokens is not part of
        // this check.
        if (inputTokens <= 0 && outputTokens <= 0 && reasoningTokens <= 0 && cachedInputTokens <= 0) return null
        return AttachmentAccess(
            inputTokens,
            outputTokens,
            cachedInputTokens.takeIf { it > 0 },
            reasoningTokens.takeIf { it > 0 },
            inputTokens + reasoningTokens,
            videoTokens.takeIf { it > 0 },
        )
    }

    // 每个任务类别复用同一个隐藏的 verifier 会话，不存在时新建。
    private suspend fun ensureVerifierSession(origin: TaskKind): String {
        val dao = database.chatSessionDao()
        // The title is keyed by task kind, e.g. kind "code" gives "verifier-gen:code", so all
        // verifications of one kind share a session.
        val title = "verifier-gen:" + origin.key
        dao.findByKindAndTitle("verifier", title)?.let { return it.id }
        val now = System.currentTimeMillis()
        val entity = ChatSessionEntity(
            id = UUID.randomUUID().toString(),
            title = title,
            source = "verifier",
            createdAt = now,
            updatedAt = now,
            modelId = "",
            hidden = 1,
        )
        dao.insertSession(entity)
        return entity.id
    }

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
            { activity -> teamTaskCoordinator.onActivity(activity) },
        )
        teamWorkspaceRepository = ArtifactStore(
            TeamWriteLeaseDao(database as AppDatabase_Impl),
            { app.filesDir },
        )

        val artifactVersionDao = database.artifactVersionDao()
        artifactVersionRepository = ArtifactVersionRestorer(
            ArtifactVersionDataSource(artifactVersionDao),
            ArtifactBlobStore(
                ArtifactBlobDataSource(database),
                { app.filesDir },
                { System.currentTimeMillis() },
            ),
            { System.currentTimeMillis() },
        )
        val historyProjectDao = database.teamProjectDao()
        artifactHistoryImporter = HistoryImporter(
            teamWorkspaceRepository,
            artifactVersionRepository,
            KeyValueStore(database as AppDatabase_Impl),
            { System.currentTimeMillis() },
            { taskId -> teamTaskSummary(taskId) },
        )
        artifactSyncService = ArtifactCommitter(
            artifactVersionRepository,
            teamWorkspaceRepository,
            { System.currentTimeMillis() },
            { roomId -> teamActivityRepository.recordArtifactChange(roomId) },
        )
        artifactBackfill = CacheHolder(
            teamWorkspaceRepository,
            artifactVersionRepository,
            { System.currentTimeMillis() },
        )
        // A backfill failure is swallowed so it cannot stop startup.
        app.appScope.launch(Dispatchers.IO) { runCatching { artifactBackfill.backfillAllForPersistence() } }
        // The hook calls artifactSyncService directly, so it is installed only after that service
        // is assigned. Every reported write then commits a version.
        ArtifactHooks.onArtifactWritten = { roomId, path -> artifactSyncService.commit(roomId, path) }
        app.appScope.launch(Dispatchers.IO) { artifactHistoryImporter.importAll() }

        val backgroundTasks = BackgroundTaskStore(database.backgroundTaskDao(), null)
        val backgroundSettings = BackgroundSettingsStore(database.backgroundSettingsDao())
        val backgroundScheduler = BackgroundScheduler(backgroundTasks, backgroundSettings)
        WorkspaceRegistry.repository = teamWorkspaceRepository
        mcpRepository = ReflectionDao(app)

        val resolveProvider = { providerId: String -> providerRepository.getProvider(providerId) }
        // Several lambdas here read envVarRepository, licenseManager, teamChatRunner and
        // mountedFoldersStore at call time, and those are assigned later or elsewhere. The
        // coordinator must not invoke them before initialize finishes assigning them.
        teamTaskCoordinator = TeamService(
            app.appScope,
            teamTaskRepository,
            teamRepository,
            teamProjectRepository,
            MessageStore(chatRepository),
            { task -> backgroundSettings.shouldRunInBackground(task, resolveProvider) },
            backgroundTasks,
            backgroundScheduler,
            backgroundSettings,
            teamActivityRepository,
            { mountedFoldersStore.currentFolders() },
            teamWorkspaceRepository,
            teamMemoryRepository,
            { envVarRepository.snapshot() },
            { licenseValid() },
            { task -> teamChatRunner.run(task) },
            usageBudgetGate,
        )
        teamTaskWatchdog = TeamTaskWatchdog(teamTaskRepository, teamTaskCoordinator, app.appScope)
        // The watchdog and coordinator refer to each other, so the link is set after both are
        // constructed.
        teamTaskCoordinator.attachWatchdog(teamTaskWatchdog)
        // Stalled tasks found by the watchdog are failed through the coordinator.
        teamTaskWatchdog.onStalledTask = { task -> teamTaskCoordinator.failStalled(task) }
        // Tasks still marked running from an earlier process are reconciled in the background at
        // startup.
        app.appScope.launch(Dispatchers.IO) { teamTaskCoordinator.reconcileStaleRunningTasks() }
        providerRepository.onInstancesChanged = { }

        envVarRepository = EnvVarRepository(app)
        mountedFoldersStore = ToolState(app)
        skillRepository = EventBus(app)
        // Admission reads the verifier catalog, so skillRepository must be assigned first.
        verifierAdmission = ResolverCache(skillRepository.verifierCatalog, DefaultAdmissionPolicy)
        verifierGate = VerifierRepository(
            verifierAdmission,
            { providerRepository.defaultVerifierModel() },
            app.appScope,
            { System.currentTimeMillis() },
        )
        modelCatalog = ModelCatalog(app)
        memoryRepository = FileCacheStore(File(app.filesDir, "aether-global/memory"))
        // This uses the same directory as memoryRepository above.
        memoryAdapter = MemoryToolAdapter(MemoryStore(File(app.filesDir, "aether-global/memory")))
        verifierStore = VerifierStore(database.verifierDao())
        eventReporter = AppEventReporter(app)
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

        val verifierGenerator = VerifierGenerator(
            app,
            providerRepository,
            memoryRepository,
            MessageStore(chatRepository),
            { skillRepository.activeSkills() },
        )
        val chatContext = MemoryRepository(
            database.teamDao(),
            database.memoryDao(),
            database.memoryReflectionDao(),
            database.teamTaskDao(),
            database.chatSessionDao(),
            chatRepository,
        )
        teamChatRunner = TeamChatRunner(
            chatContext,
            teamMemoryRepository,
            { sessionId -> verifierGenerator.cancel(sessionId) },
            app.appScope,
            { ::licenseGate.isInitialized && licenseGate.isUnlocked() },
            usageLedgerRecorder,
            { task -> teamTaskCoordinator.onChatFinished(task) },
        )
        // start runs on appScope's default dispatcher, not IO.
        app.appScope.launch { teamChatRunner.start() }
        // The pipeline admits work only while the license is activated and the usage budget gate
        // is open.
        verifierPipeline = VerifierPipeline(
            skillRepository.verifierRegistry,
            { request -> verifierGenerator.prepare(request) },
            { task -> teamTaskRepository.markVerifying(task) },
            verifierAdmission,
            { providerRepository.defaultVerifierModel() },
            { licenseValid() },
            { usageBudgetGate.isOpen() },
            app.appScope,
            { roomId -> teamWorkspaceRepository.workspaceDir(roomId) },
            { task, origin -> buildAcceptanceRecord(task, origin) },
            { System.currentTimeMillis() },
            usageLedgerRecorder,
            { providerId, modelId, modelLabel, origin, evidenceText ->
                runVerifier(verifierGenerator, providerId, modelId, modelLabel, origin, evidenceText)
            },
        )
    }
}
