package app.core

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import com.priviren.app.MainActivity
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ProviderDatabase
import org.junit.rules.ExternalResource
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as its host does and destroys the MainActivity instances a test started, so that their collectors of
 * the process-wide SessionPolicy and AccessibilityRecovery flows end with the test instead of answering the next one's;
 * the databases' singletons and the rootfs manager (the terminal's) are dropped with the test's files, and FileProvider's static cache of roots with them (it
 * would hold an earlier test's data folder and refuse this one's files).
 */
class MainActivityRule : ExternalResource() {
    val controllers = mutableListOf<ActivityController<MainActivity>>()

    /** The controller of an activity this rule started, to take it through its lifecycle (pause, resume...). */
    fun controllerOf(activity: MainActivity): ActivityController<MainActivity> = controllers.first { it.get() === activity }

    fun track(controller: ActivityController<MainActivity>): ActivityController<MainActivity> = controller.also { controllers += it }

    /**
     * MainActivity under AetherApp (from [intent], a link or an extra, if given), past the onboarding of a first launch.
     * The package manager holds the manifest's application icon, as a device's does (Robolectric's holds none), and
     * the native library folder holds libproot.so, here its stand-in in stubs/proot/.
     */
    fun start(compose: ComposeTestRule, intent: Intent? = null): MainActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val icon = app.packageManager.getApplicationInfo(app.packageName, 0).icon
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, app.getDrawable(icon))
        app.applicationInfo.nativeLibraryDir = File("stubs/proot").absolutePath
        val activity = track(Robolectric.buildActivity(MainActivity::class.java, intent).setup()).get()
        compose.waitForIdle()
        if (compose.onAllNodes(hasText("OK")).fetchSemanticsNodes().isNotEmpty()) compose.onNodeWithText("OK").performClick()
        compose.waitForIdle()
        return activity
    }

    override fun after() {
        // A dictation the started app left on (a test ended before its stop tap) ends here, so that its capture thread
        // reads no later test's microphone source (Robolectric's AudioRecord source is process-wide).
        ContextHolder2.sources.forEach { (it as? SystemSpeechEngine)?.reset() }
        controllers.forEach { runCatching { it.pause().stop() }; it.destroy() }
        // The process-wide set of chats on screen (AppState.presence) goes with the activities, as with their process.
        AppState.presence.value = emptySet()
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
        RootfsManager.instance = null
        // The kernel's bind table the app's boot filled holds this test's folders: a later test's app boots and binds its own.
        FileLocator.bindMounts.clear()
        FileLocator.cachedMountArgs = null
        FileLocator.isBooted = false
        val roots = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>
        synchronized(roots) { roots.clear() }
    }
}
