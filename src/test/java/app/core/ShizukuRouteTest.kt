/*
 * Moves the settings page through its states by changing the shadow package manager and then
 * starting ShizukuServiceStandIn. It checks each state's label and the intent its button fires.
 * The page is reached from the Not installed row of the Permissions page. The service is started
 * inside try, so stop runs even when a wait times out.
 */
package app.core

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shizuku.ShizukuServiceStandIn

/**
 * The shizuku route (FDefaultDelegate kind 3, ShizukuScreen around ShizukuSettingsContent): the state follows the
 * manager app and the Shizuku service (the device stand-in), and each state's rows act. The permissions page's Shizuku
 * row leads there.
 */
@RunWith(RobolectricTestRunner::class)
class ShizukuRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun installStartAndGrant() {
        val activity = main.start(compose)
        SettingsRouteTest.openPage(compose, "Permissions")
        compose.onNodeWithText("Not installed").performScrollTo().performClick()
        waitFor("Not installed")
        compose.onNodeWithText("Install Shizuku").performClick()
        // The install button fires a view intent for the releases page, read back from the
        // shadow's started activities.
        assertEquals("https://github.com/RikkaApps/Shizuku/releases", shadowOf(activity).nextStartedActivity.dataString)

        val manager = ShizukuBackend.PACKAGE
        val packages = shadowOf(activity.packageManager)
        // The manager package gets an installed entry, and a launcher activity with a
        // MAIN/LAUNCHER filter, so that opening it yields an intent whose component package is
        // checked below.
        packages.installPackage(PackageInfo().apply { packageName = manager; applicationInfo = ApplicationInfo().apply { packageName = manager } })
        val launcher = ComponentName(manager, "$manager.MainActivity")
        packages.addActivityIfNotPresent(launcher)
        packages.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // The page is expected to show Not running only after this pause and resume cycle, once
        // the manager is present.
        main.controllerOf(activity).pause().resume()
        waitFor("Not running")
        compose.onNodeWithText("Open Shizuku").performClick()
        assertEquals(manager, shadowOf(activity).nextStartedActivity.component?.packageName)

        val service = ShizukuServiceStandIn.start(activity.packageName)
        try {
            // Check again re-reads the state now that the service runs but permission is not yet
            // granted.
            compose.onNodeWithText("Check again").performScrollTo().performClick()
            waitFor("Permission needed")
            compose.onNodeWithText("Grant permission").performScrollTo().performClick()
            waitFor("Ready")
            waitFor("v13 \u00b7 uid 2000")
        } finally {
            service.stop()
        }
    }

    /**
     * Polls for up to ten seconds until some node carries exactly this text.
     */
    private fun waitFor(text: String) = compose.waitUntil(10000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
}
