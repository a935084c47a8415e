/*
 * Members of AppServices (app/core/AppServices.kt) and steps of its initialize() that wait for classes
 * still out of the build or missing. They belong to AppServices and move back there, unchanged but for
 * name joins, once what they wait for compiles (each initialize step to the place its function's comment
 * names); nothing in the build calls them yet:
 * - the team task coordinator and its watchdog in another version's form (AppServices.initialize builds the present
 *   TeamService and TeamTaskWatchdog; this call's TeamService parameters 6-16 are background task store/scheduler/
 *   settings, mounted folders, env vars, licence check and chat runner), the coordinator's reaction to stored team
 *   activity (onActivity), the watchdog's onStalledTask/failStalled, reconcileStaleRunningTasks, onChatFinished;
 * - artifact versions: ArtifactVersionRestorer.kt, ArtifactCommitter.kt, HistoryImporter.kt (out; the
 *   app database has the team_artifact_versions tables but no DAO accessor artifactVersionDao),
 *   ArtifactVersionDataSource and CacheHolder in this role (missing);
 * - background running: BackgroundTaskStore, BackgroundSettingsStore, BackgroundScheduler,
 *   BackgroundSettingsRepository (missing; AppDatabase has no backgroundTaskDao/backgroundSettingsDao);
 * - the verifier: VerifierGenerator, VerifierPipeline, VerifierStore (verifierDao is no DAO of AppDatabase: this
 *   commit keeps the verifier tables in the skill database, VerifierGenerationDao/VerifierIndexDao over EventBus),
 *   ResolverCache in this role, DefaultAdmissionPolicy, TeamChatRunner, MemoryToolAdapter, AppEventReporter
 *   (missing), VerifierRepository (an interface here), AssertionEvaluator.java (out), ChatDao.findByKindAndTitle,
 *   ToolState.resolve, TeamTaskRepository.markVerifying, UsageBudget.isOpen (missing members).
 */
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


// Properties of AppServices.
    lateinit var teamTaskCoordinator: TeamService
        /**
         * Readable from outside but assigned only inside AppServices, by initializeTeamTasks; like
         * every lateinit here, reading it before that step throws
         * UninitializedPropertyAccessException.
         */
        private set
    private lateinit var teamTaskWatchdog: TeamTaskWatchdog
    private lateinit var teamChatRunner: TeamChatRunner
    lateinit var backgroundSettingsRepository: BackgroundSettingsRepository
    private lateinit var memoryAdapter: MemoryToolAdapter
    /**
     * One admission instance, built in initializeVerifierAdmission, is handed to both verifierGate
     * and verifierPipeline, so both work on the same object.
     */
    private lateinit var verifierAdmission: ResolverCache
    private lateinit var verifierGate: VerifierRepository
    private lateinit var verifierPipeline: VerifierPipeline
    private lateinit var verifierStore: VerifierStore
    /**
     * Built first in initializeArtifactVersions because the importer, committer and backfill all
     * take it.
     */
    lateinit var artifactVersionRepository: ArtifactVersionRestorer
        private set
    internal lateinit var artifactHistoryImporter: HistoryImporter
        private set
    private lateinit var artifactSyncService: ArtifactCommitter
    private lateinit var artifactBackfill: CacheHolder
    private lateinit var eventReporter: AppEventReporter

// Members of AppServices used by the verifier pipeline.
    // 为团队任务的交付物生成验收记录；路径、类别为空或类别为 "other" 时返回 null。
    private suspend fun buildAcceptanceRecord(
        task: TeamTaskEntity,
        origin: TaskKind,
    ): AcceptanceRecord? {
        // A null or blank deliverable path yields no record; a path of "  out/a.md " is used as
        // "out/a.md".
        val rawRel = task.deliverablePath?.trim()?.toString().orEmpty()
        if (rawRel.isEmpty()) return null
        // If resolving the path throws, projected is null and the record is still built, with null
        // hash and size.
        val projected = runCatching { workspaceFile(task, rawRel) }.getOrNull()
        val sha = if (projected == null || !projected.isFile) {
            null
        } else {
            // Hashing reads the whole file, so it runs on the IO dispatcher; a missing path or a
            // directory gives a null hash.
            withContext(Dispatchers.IO) { sha256(projected) }
        }
        val sizeBytes = if (projected != null && projected.isFile) projected.length() else null
        val taskId = task.id
        val relPath = rawRel.trim().toString()
        if (relPath.isEmpty()) return null
        // Task kinds whose key is blank or exactly "other" get no record, even when a deliverable
        // exists.
        val kind = origin.key.trim().toString()
        if (kind.isEmpty() || kind == "other") return null

        // Insertion-ordered map: names from the deliverable path go in first, then from each
        // baseline key, then from the target of each parsable acceptance clause, and the values
        // come out in the order their keys were first added.
        val names = LinkedHashMap<String, String>()
        ArtifactNames.register(relPath, names)
        // A blank baseline or text that is not a JSON object gives null, because runCatching
        // swallows the parse exception.
        val baseline = runCatching {
            val text = task.acceptanceBaseline?.trim()?.toString().orEmpty()
            if (text.isEmpty()) null else JSONObject(text)
        }.getOrNull()
        baseline?.keys()?.forEach { ArtifactNames.register(it, names) }
        AssertionEvaluator.splitLines(task.acceptance)
            .mapNotNull { AssertionEvaluator.parseClause(it as String)?.target }
            .forEach { ArtifactNames.register(it, names) }

        val normalizedPath = AcceptanceKeys.normalize(relPath)
        // Stays "unavailable" unless some baseline key normalises to the same form as the path;
        // with path out/a.md and baseline key out/a.md, that key's string, normalised, is used
        // instead.
        var baselineValue = "unavailable"
        if (baseline != null) {
            val matchKey = baseline.keys().asSequence()
                .firstOrNull { AcceptanceKeys.normalize(it) == normalizedPath }
            if (matchKey != null) {
                baselineValue = AcceptanceKeys.normalizeValue(baseline.optString(matchKey, ""))
            }
        }
        val contentHash = sha?.trim()?.toString()?.takeIf { it.isNotEmpty() }
        // The source only tells whether a baseline parsed: a parsed baseline with no matching key
        // still gives acceptance_baseline together with the value unavailable.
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

    /**
     * Resolves a task-relative path through WorkspacePaths against the room's workspace, the
     * session workspace under filesDir/aether-sessions/<id>/workspace when the task has a session,
     * and the room's mounted folders.
     */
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
        // Both ids must be non-null and non-blank; otherwise error throws IllegalStateException
        // with a NO_MODEL message before any session or model work.
        if (providerId.isNullOrBlank() || modelId.isNullOrBlank()) {
            error("NO_MODEL providerInstanceId/modelId missing")
        }
        val verifierSessionId = ensureVerifierSession(origin)
        // Generation runs on the IO dispatcher inside the verifier session shared by this task
        // kind.
        val result = withContext(Dispatchers.IO) {
            generator.generate(verifierSessionId, evidenceText, providerId, modelId)
        }
        // Blank output counts as failure: the generator's own error text is thrown if it has one,
        // else a fixed fallback message.
        if (result.text.isBlank()) error(result.error ?: "模型没有返回验证器")
        // The label falls back to the model id when none is given.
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
     * Streams the file through SHA-256 in 64 KiB chunks, stopping when read returns 0 or -1, so a
     * large file is never held whole in memory.
     */
    private fun sha256(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buf = ByteArray(65536)
            while (true) {
                val n = input.read(buf)
                if (n <= 0) break
                digest.update(buf, 0, n)
            }
        }
        // Each digest byte becomes two lowercase hex digits (byte 10 gives "0a"), so the result is
        // always 64 characters long.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    private fun ToolResult.toUsageSummary(): AttachmentAccess? {
        // Returns null when every counted token total is zero or below; otherwise zero cached,
        // reasoning and video counts become null, and the fifth value is input plus reasoning, so
        // input 100, output 20, reasoning 5 gives 105.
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
        // The title is "verifier-gen:" plus the kind key, so key code maps to verifier-gen:code; a
        // session found under kind verifier with that title is returned as is.
        val dao = database.chatSessionDao()
        val title = "verifier-gen:" + origin.key
        dao.findByKindAndTitle("verifier", title)?.let { return it.id }
        val now = System.currentTimeMillis()
        // A new session is hidden, has an empty model id, and gets the same created and updated
        // time.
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

// initialize(): the statement that assigns teamActivityRepository, with the coordinator callback (AppServices assigns it without it until TeamService comes in).
internal fun AppServices.initializeTeamActivity() {
        // The callback sends each stored activity to teamTaskCoordinator; that property is
        // lateinit, so an activity delivered before initializeTeamTasks runs would throw.
        teamActivityRepository = TeamActivityInjector(
            database.teamActivityDao(),
            { activity -> teamTaskCoordinator.onActivity(activity) },
        )
}

// initialize(), after teamWorkspaceRepository is assigned.
internal fun AppServices.initializeArtifactVersions() {
        val artifactVersionDao = database.artifactVersionDao()
        // Each clock is a lambda, so every store reads the current time when it needs one rather
        // than at construction.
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
        // Backfill runs in the app scope on the IO dispatcher and any exception it throws is
        // dropped by runCatching; it and the import at the end run with no order between them.
        app.appScope.launch(Dispatchers.IO) { runCatching { artifactBackfill.backfillAllForPersistence() } }
        // From here on, every artifact write hook commits a version for that room and path through
        // the committer.
        ArtifactHooks.onArtifactWritten = { roomId, path -> artifactSyncService.commit(roomId, path) }
        app.appScope.launch(Dispatchers.IO) { artifactHistoryImporter.importAll() }

}

// initialize(), after the artifact versions.
internal fun AppServices.initializeBackground() {
        // The task store, the settings store and the scheduler over both are built from their
        // database DAOs.
        val backgroundTasks = BackgroundTaskStore(database.backgroundTaskDao(), null)
        val backgroundSettings = BackgroundSettingsStore(database.backgroundSettingsDao())
        val backgroundScheduler = BackgroundScheduler(backgroundTasks, backgroundSettings)
}

// initialize(), after mcpRepository is assigned.
internal fun AppServices.initializeTeamTasks() {
        // Provider lookup by id, passed into the background-run decision made for each task.
        val resolveProvider = { providerId: String -> providerRepository.getProvider(providerId) }
        // Folders, environment variables and licence state go in as lambdas, so the coordinator
        // reads them at each call instead of using a snapshot taken here.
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
        // The watchdog takes the coordinator and is then attached back to it, so the coordinator
        // must be assigned first.
        teamTaskWatchdog = TeamTaskWatchdog(teamTaskRepository, teamTaskCoordinator, app.appScope)
        teamTaskCoordinator.attachWatchdog(teamTaskWatchdog)
        // A task the watchdog reports as stalled is failed through the coordinator.
        teamTaskWatchdog.onStalledTask = { task -> teamTaskCoordinator.failStalled(task) }
        // Stale running tasks are reconciled in the background only after the coordinator and
        // watchdog are wired.
        app.appScope.launch(Dispatchers.IO) { teamTaskCoordinator.reconcileStaleRunningTasks() }
}

// initialize(), after skillRepository is assigned.
internal fun AppServices.initializeVerifierAdmission() {
        verifierAdmission = ResolverCache(skillRepository.verifierCatalog, DefaultAdmissionPolicy)
        // The default verifier model is looked up on each call rather than once here.
        verifierGate = VerifierRepository(
            verifierAdmission,
            { providerRepository.defaultVerifierModel() },
            app.appScope,
            { System.currentTimeMillis() },
        )
}

// initialize(), after memoryRepository is assigned.
internal fun AppServices.initializeMemoryAdapter() {
        // Memory tools work on a store rooted at filesDir/aether-global/memory.
        memoryAdapter = MemoryToolAdapter(MemoryStore(File(app.filesDir, "aether-global/memory")))
        verifierStore = VerifierStore(database.verifierDao())
        eventReporter = AppEventReporter(app)
}

// initialize(), at its end, after the licence manager.
internal fun AppServices.initializeVerifierPipeline() {
        val verifierGenerator = VerifierGenerator(
            app,
            providerRepository,
            memoryRepository,
            MessageStore(chatRepository),
            { skillRepository.activeSkills() },
        )
        // Chat context for team runs, assembled from the team, memory, reflection, task and
        // session DAOs plus the chat repository.
        val chatContext = MemoryRepository(
            database.teamDao(),
            database.memoryDao(),
            database.memoryReflectionDao(),
            database.teamTaskDao(),
            database.chatSessionDao(),
            chatRepository,
        )
        // The licence check tests isInitialized first, so a run before licenseGate is assigned
        // sees a locked licence instead of an exception; each finished chat is reported back to
        // the coordinator.
        teamChatRunner = TeamChatRunner(
            chatContext,
            teamMemoryRepository,
            { sessionId -> verifierGenerator.cancel(sessionId) },
            app.appScope,
            { ::licenseGate.isInitialized && licenseGate.isUnlocked() },
            usageLedgerRecorder,
            { task -> teamTaskCoordinator.onChatFinished(task) },
        )
        // The runner starts in the app scope right after it is built.
        app.appScope.launch { teamChatRunner.start() }
        // The pipeline calls back into this class: buildAcceptanceRecord for each task's record,
        // and runVerifier, with the generator built above, for model-based generation.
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

