package com.priviren.app

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavHostController
import androidx.lifecycle.lifecycleScope
import androidx.compose.runtime.currentComposer
import app.core.AccessibilityRecovery
import app.core.ActivityActions
import app.core.CreateDocumentSaver
import app.core.MultiActionHandler
import app.core.ChatScreenContent2
import app.core.OpenSession
import app.core.parseAppRoute
import app.core.navigateToAppRoute
import app.core.ExportResultHandler
import app.core.HostActivity
import app.core.LaunchFlags
import app.core.PendingShareEntry
import app.core.ShareCoordinator
import app.core.TeamBotMapper
import app.core.MainActivityActions
import app.core.MainActivityWarmup
import app.core.SessionPolicy
import app.core.Thunk
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The launcher activity. Its content is the app's root composable (ChatScreenContent2: the theme
 * wrapper, variant 1, around the root, variant 0); it takes launcher starts, `aether://` and
 * `minis://` links, the `target_session_id` extra and the share hand-off, and it runs the
 * collectors of MainActivityActions (tracked chat session, permission requests, accessibility
 * repair prompts, active task set).
 */
class MainActivity : HostActivity() {
    /** The nav controller currently in composition; set by the root content on every composition. */
    @JvmField
    var navController: NavHostController? = null

    /** Session id of the `chat/...` destination on screen, or null. */
    @JvmField
    var trackedSessionId: String? = null

    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /** Launcher of the CREATE_DOCUMENT picker that saves a crash zip. */
    lateinit var saveLauncher: ActivityResultLauncher<Intent>

    /** Zip waiting for the CREATE_DOCUMENT result. */
    @JvmField
    var pendingCrashZip: File? = null

    /** Run once the save finished (or failed). */
    @JvmField
    var onSaveFinished: Thunk? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runtime permissions asked for by background work (SessionPolicy): the waiting request is
        // cleared and resumed once, GRANTED only when every permission was granted.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            SessionPolicy.onPermissionResult(result.isNotEmpty() && result.values.all { it })
        }
        // The crash zip's CREATE_DOCUMENT result (ExportResultHandler kind 1): pendingCrashZip is copied to
        // the chosen document, which is then opened; onSaveFinished runs either way.
        @Suppress("UNCHECKED_CAST")
        saveLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ExportResultHandler(1, this) as ActivityResultCallback<ActivityResult>,
        )
        // Requests raised by background work and app state, shown and applied by this activity
        // (MainActivityActions): permission requests (1), consent dialogs (2), accessibility
        // repair prompts (3) and the active-task set (MainActivityWarmup, 4).
        lifecycleScope.launch { SessionPolicy.pendingPermission.filterNotNull().collect(MainActivityActions(this@MainActivity, 1)) }
        lifecycleScope.launch { SessionPolicy.promptState.filterNotNull().collect(MainActivityActions(this@MainActivity, 2)) }
        lifecycleScope.launch { AccessibilityRecovery.repairChannel.filterNotNull().collect(MainActivityActions(this@MainActivity, 3)) }
        lifecycleScope.launch { MainActivityWarmup(this@MainActivity).run() }
        handOffShare()
        // The root composable: the theme wrapper (ChatScreenContent2 variant 1) around the nav host, which lands on
        // the chat named by the target_session_id extra or on the route of an aether:// or minis:// link.
        val route = intent?.getStringExtra("target_session_id")?.let { OpenSession(it) } ?: parseAppRoute(intent?.data)
        setContent { ChatScreenContent2(this, application as AetherApp, route, 1).invoke(currentComposer, 0) }
        // Repeated crashes: the crash reports are offered for sending (ActivityActions, the crash-frequency detector);
        // Save goes through the CREATE_DOCUMENT picker (MultiActionHandler kind 6 over saveLauncher).
        ActivityActions.check(this, MultiActionHandler(this, 6, saveLauncher) as CreateDocumentSaver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later starts (notifications, aether:// links, the share hand-off) are read from the
        // current intent.
        setIntent(intent)
        handOffShare()
        // The running activity (singleTask) lands on the new intent's session or link route, as a first start does.
        val route = intent.getStringExtra("target_session_id")?.let { OpenSession(it) } ?: parseAppRoute(intent.data)
        navController?.let { navigateToAppRoute(it, route) }
    }

    /** Back on screen: the bubble of a turn that ran while the app was away goes. */
    override fun onStart() {
        super.onStart()
        (application as AetherApp).toolOverlay.dismiss()
    }

    /** Off screen (not for a rotation): a running turn's bubble shows (AetherApp.onAppHidden). */
    override fun onStop() {
        super.onStop()
        if (!isChangingConfigurations) (application as AetherApp).onAppHidden()
    }

    /**
     * The share hand-off: a share that ShareReceiverActivity left in `share_prefs` moves to
     * ShareCoordinator's buffer, where the chat session that opens next takes it (ShareInjector), and
     * the pending-share count goes up, so that the landing (LaunchLandingCoroutine) opens a new chat
     * and the chat screen injects the share.
     */
    private fun handOffShare() {
        val share = TeamBotMapper.loadPendingShare(this) ?: return
        getSharedPreferences("share_prefs", MODE_PRIVATE).edit().remove("pending_share").apply()
        ShareCoordinator.buffer = PendingShareEntry(share.timestampMs, share)
        @Suppress("UNCHECKED_CAST")
        val count = LaunchFlags.pendingShares.state as MutableStateFlow<Any?>
        count.value = (count.value as Number).toInt() + 1
    }

    /** Keeps keep-awake in step with whether any task is active. */
    private fun onActiveSetChanged(active: Boolean) {
        applyKeepScreenAwake(active)
    }

    /** Sets FLAG_KEEP_SCREEN_ON while tasks are active and the user enabled keepScreenAwakeDuringTasks. */
    private fun applyKeepScreenAwake(active: Boolean) {
        val enabled = getSharedPreferences("appearance_prefs", MODE_PRIVATE).getBoolean("keepScreenAwakeDuringTasks", false)
        if (enabled && active) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    companion object {
        @JvmField
        val stable: Int = 0

        // The same Compose stability constant under the names other call sites read it by.
        @JvmField
        val stableFlags: Int = stable

        @JvmField
        val stability: Int = stable

        @JvmField
        val stabilityFlags: Int = stable

        @JvmField
        val launchMode: Int = stable

        @JvmStatic
        fun onActiveSetChanged(activity: MainActivity, active: Boolean) = activity.onActiveSetChanged(active)

        @JvmStatic
        fun applyKeepScreenAwake(activity: MainActivity, active: Boolean) = activity.applyKeepScreenAwake(active)
    }
}
