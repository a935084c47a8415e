package com.priviren.app

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.core.AppServiceFactory
import app.core.ConnectorWriteApproval
import app.core.AppServices
import app.core.ContextHolder2
import app.core.AppState2
import app.core.ExecutionCoordinator
import app.core.AuditSink
import app.core.ConnectorCipher
import app.core.ConnectorCredentialRepository
import app.core.ConnectorCredentialStore
import app.core.ConnectorGrantIndex
import app.core.ConnectorRepository
import app.core.HttpClientWrapper
import app.core.OAuthDiscovery
import app.core.ProviderTask
import app.core.UrlFactory
import app.core.AppStartCoroutine
import app.core.AppState
import app.core.GeneratedToolStore
import app.core.NetworkMonitor
import app.core.DatabaseRecordSource
import app.core.DismissablePanel
import app.core.PreferenceStore
import app.core.IoScope
import app.core.QuestionGate
import app.core.QuestionNotifier
import app.core.loadConnectors
import com.priviren.app.crash.CrashFileSenderFactory
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.security.EncryptedLibLoader
import com.priviren.app.security.SecurityBootstrap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import org.acra.ACRA
import org.acra.config.CoreConfiguration
import org.acra.config.CoreConfigurationBuilder
import org.acra.data.StringFormat
import org.acra.plugins.Plugin
import org.acra.plugins.PluginLoader
import org.acra.plugins.ServicePluginLoader
import org.acra.plugins.SimplePluginLoader

/**
 * The Application: holds the app-wide scope, the app state, the notification channels and the service
 * container (AppServices), built and initialized in onCreate.
 */
class AetherApp : Application() {
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The service container; callers also name it services, appContainer, graph, dataModule and core. */
    lateinit var container: AppServices
    val services: AppServices get() = container
    val appContainer: AppServices get() = container
    val graph: AppServices get() = container
    val dataModule: AppServices get() = container
    val core: AppServices get() = container

    // The connector services, each built on first use: the URL factory (ProviderTask 0), the
    // per-connector cipher, and the others by their AppServiceFactory variant.
    @JvmField val urlFactory: Lazy<UrlFactory> = lazy { ProviderTask(0).invoke() as UrlFactory }
    @JvmField val connectorCipher: Lazy<ConnectorCipher> = lazy { ConnectorCipher() }
    @JvmField val appState: Lazy<AppState2> = built(0)
    @JvmField val grantIndex: Lazy<ConnectorGrantIndex> = built(1)
    @JvmField val connectorLoader: Lazy<ConnectorRepository> = built(2)
    @JvmField val auditSink: Lazy<AuditSink> = built(3)
    @JvmField val writeApproval: Lazy<ConnectorWriteApproval> = built(5)
    @JvmField val credentialRepository: Lazy<ConnectorCredentialRepository> = built(7)
    @JvmField val credentialStore: Lazy<ConnectorCredentialStore> = built(8)
    @JvmField val httpClient: Lazy<HttpClientWrapper> = built(9)
    @JvmField val oauthDiscovery: Lazy<OAuthDiscovery> = built(10)

    @Suppress("UNCHECKED_CAST")
    private fun <T> built(variant: Int): Lazy<T> = lazy { AppServiceFactory(this, variant).invoke() as T }

    /**
     * The process-wide connectivity monitor (SandboxToolchain waits on its state before installing).
     * Made on first use with the application context, and checks the network once then.
     */
    val networkMonitor: NetworkMonitor? by lazy { NetworkMonitor().also { it.context = this; it.monitor("app_start") } }

    /** True once the service container is built and initialized. */
    @Volatile
    var initialized: Boolean = false
        private set

    /** True while agent work outside the stream registry keeps the agent service in the foreground. */
    val agentBusy = MutableStateFlow<Boolean?>(false)

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Crash reports go to files under logs/ through the app's sender (CrashFileSenderFactory).
        ACRA.init(this, CoreConfigurationBuilder().withReportFormat(StringFormat.JSON).withPluginLoader(CrashPluginLoader()))
        // Native libraries load through the encrypted-asset path once a context is primed.
        EncryptedLibLoader.INSTANCE.primeContext(this)
    }

    override fun onCreate() {
        super.onCreate()
        // RASP and integrity checks; they report, and in a terminate build may end the process.
        SecurityBootstrap.INSTANCE.install(this)
        AppState.appContext = applicationContext
        app.core.TeamBotMapper.appContext = applicationContext
        // The agent's shell tool (ExecutionCoordinator) builds each session's folders under the app's files.
        ExecutionCoordinator.appContext = applicationContext
        // The config audit log, which also holds the GUI automation's step log (AppHelpers3.logGuiAudit).
        app.core.AuditLog.instance = app.core.AuditLog(this)
        // The permissions page's tool rules and safety gate.
        app.core.SessionPolicy.prefs = getSharedPreferences("tool_permissions", MODE_PRIVATE)
        app.core.SafetyGate.init(getSharedPreferences("tool_permissions", MODE_PRIVATE))
        createNotificationChannels()
        registerQuestionNotices()
        // The voice recorder (ContextHolder2): its engines and the engine picked for voice input.
        ContextHolder2.init(this)
        container = AppServices(this).also { it.initialize() }
        initialized = true
        // The container's start work: the licence manager (its startupManager) initializes.
        appScope.launch { AppStartCoroutine(this@AetherApp).run() }
        // The forged tools are read once from generated_tools.json, off the main thread.
        appScope.launch(Dispatchers.IO) { GeneratedToolStore.load(this@AetherApp) }
        // The stored connectors are registered with their cached tools and grants; a failure is only logged.
        appScope.launch(Dispatchers.IO) { loadConnectors(this@AetherApp) }
    }

    /**
     * Called only where the process is emulated (Robolectric ends each test's application here): the
     * app's coroutines stop and the database singleton is dropped, so no later application reuses it.
     * It is not closed here: the start work may still be opening it on another thread.
     */
    override fun onTerminate() {
        appScope.cancel()
        if (initialized && AppDatabase.INSTANCE === container.database) AppDatabase.INSTANCE = null
        super.onTerminate()
    }

    /** Channels the code posts to without creating them: alarms (AlarmReceiver), task completion, questions (QuestionNotifier). */
    private fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT < 26) return
        val manager = getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(NotificationChannel("aether_alarms", "Alarms", NotificationManager.IMPORTANCE_HIGH))
        manager.createNotificationChannel(NotificationChannel("aether_task_completed", "Task completed", NotificationManager.IMPORTANCE_DEFAULT))
        manager.createNotificationChannel(
            NotificationChannel("aether_question", getString(R.string.notif_question_channel_name), NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = getString(R.string.notif_question_channel_description)
                setShowBadge(true)
            },
        )
    }

    /**
     * The agent's questions (QuestionGate) post a notice on aether_question while the app is in the background
     * (QuestionNotifier kind 0) and take it away once closed (kind 1). The background notifier (IoScope) holds the
     * context, the settings source whose settingsFlow carries taskNotificationsEnabled (on unless switched off),
     * and the foreground check: the process is the top one (importance foreground).
     */
    private fun registerQuestionNotices() {
        val prefs = getSharedPreferences("appearance_prefs", MODE_PRIVATE)
        val settings = DatabaseRecordSource().also {
            it.prefs = prefs
            it.settingsFlow = MutableStateFlow(prefs.getBoolean("taskNotificationsEnabled", true))
        }
        val foregroundCheck = {
            val state = ActivityManager.RunningAppProcessInfo().also { ActivityManager.getMyMemoryState(it) }
            state.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
        val notifier = IoScope(this, settings, foregroundCheck)
        backgroundNotifier = notifier
        QuestionGate.onRequestOpened = QuestionNotifier(notifier, 0)
        QuestionGate.onRequestClosed = QuestionNotifier(notifier, 1)
    }

    /** The background notifier of registerQuestionNotices: the settings source and foreground check of the notices. */
    lateinit var backgroundNotifier: IoScope

    /**
     * A chat turn of session [sessionId] ended: while the app is in the background and the task notices are on (the
     * question notice's checks), its task-completed notice is posted (TaskNotifyLambda), marked failed when [failed].
     */
    fun notifyTurnEnded(chat: app.core.ChatViewModel, sessionId: String, failed: Boolean) {
        @Suppress("UNCHECKED_CAST")
        if ((backgroundNotifier.foregroundCheck as () -> Boolean)()) return
        if (((backgroundNotifier.database as DatabaseRecordSource).settingsFlow as kotlinx.coroutines.flow.StateFlow<*>).value != true) return
        appScope.launch(Dispatchers.IO, block = app.core.TaskNotifyLambda(chat, sessionId, failed))
    }

    /** The floating bubble (the ToolOverlayController) that returns to the session whose turn runs while the app is away. */
    val toolOverlay: DismissablePanel by lazy { DismissablePanel(this, PreferenceStore(getSharedPreferences("appearance_prefs", MODE_PRIVATE))) }

    /** The session whose chat turn runs now (ChatViewModel.streamResponse), or null. */
    @Volatile
    var runningTurn: String? = null

    /**
     * The app left the screen (MainActivity.onStop): while a chat turn runs, with the bubble switched on
     * (backgroundOverlayEnabled) and drawing over other apps allowed, the bubble shows for the turn's session.
     */
    fun onAppHidden() {
        val session = runningTurn ?: return
        if (!getSharedPreferences("appearance_prefs", MODE_PRIVATE).getBoolean("backgroundOverlayEnabled", false)) return
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) return
        toolOverlay.show(session)
    }

    /** The turn of session [sessionId] ended: its bubble goes (on the main thread, where it was added). */
    fun turnEnded(sessionId: String) {
        if (runningTurn != sessionId) return
        runningTurn = null
        appScope.launch(Dispatchers.Main) { toolOverlay.dismiss() }
    }

    /** ACRA's own plugins (found through its service files) plus the app's crash-file sender. */
    private class CrashPluginLoader : PluginLoader {
        private val services = ServicePluginLoader()
        private val own = SimplePluginLoader(CrashFileSenderFactory::class.java)

        override fun <T : Plugin> load(clazz: Class<T>): List<T> = services.load(clazz) + own.load(clazz)

        override fun <T : Plugin> loadEnabled(config: CoreConfiguration, clazz: Class<T>): List<T> =
            services.loadEnabled(config, clazz) + own.loadEnabled(config, clazz)
    }

    companion object {
        @JvmField
        val stable: Int = 0

        // The same constant under the name ProviderTask reads.
        @JvmField
        val B: Int = stable
    }
}
