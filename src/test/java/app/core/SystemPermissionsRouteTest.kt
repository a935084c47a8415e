package app.core

import android.content.ComponentName
import android.os.Build
import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.priviren.app.accessibility.AetherAccessibilityService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/**
 * The system_permissions route (FDefaultDelegate kind 4, AppHelpers4.AccessibilityPermissionScreen): no drawn screen of
 * this version leads there, so the test opens it through the activity's nav controller. The accessibility row shows
 * the service's state and opens Android's accessibility settings; with the service listed but not bound on a maker's
 * phone whose power manager stops it, the OEM rows open its autostart page and the battery optimization request; the
 * voice-correction switch is stored.
 */
@RunWith(RobolectricTestRunner::class)
class SystemPermissionsRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun accessibilityOemAndCorrectionRowsAct() {
        ShadowBuild.setManufacturer("Xiaomi")
        val activity = main.start(compose)
        Settings.Secure.putString(activity.contentResolver, "enabled_accessibility_services",
            activity.packageName + "/" + AetherAccessibilityService::class.java.name)
        compose.runOnUiThread { activity.navController!!.navigate("system_permissions") }
        waitFor("System permissions")
        waitFor("On")
        compose.onNodeWithText("Accessibility service").performClick()
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(activity).nextStartedActivity.action)

        waitFor("Allow autostart")
        compose.onNodeWithText("Allow autostart").performScrollTo().performClick()
        assertEquals(ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            shadowOf(activity).nextStartedActivity.component)
        compose.onNodeWithText("Disable battery optimization").performScrollTo().performClick()
        val request = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", request.action)
        assertEquals("package:" + activity.packageName, request.dataString)

        compose.onNodeWithText("Correct with a model").performScrollTo().performClick()
        compose.waitForIdle()
        assertTrue(activity.getSharedPreferences("voice_correction_prefs", 0).getBoolean("voiceCorrectionCollectionEnabled", false))
        compose.onNodeWithText("Clear").performScrollTo().performClick()
        waitFor("Clear corrections?")
        compose.onNodeWithText("Cancel").performClick()
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Clear corrections?")).fetchSemanticsNodes().isEmpty() }
    }

    /** A service granted once and now off, without Shizuku: the repair row sends the user to turn it on again. */
    @Test fun repairWithoutShizukuOpensAccessibilitySettings() {
        val activity = main.start(compose)
        activity.getSharedPreferences("a11y_recovery", 0).edit().putBoolean("ever_granted", true).commit()
        compose.runOnUiThread { activity.navController!!.navigate("system_permissions") }
        waitFor("Off")
        waitFor("Restart accessibility service")
        compose.onNodeWithText("Restart accessibility service").performScrollTo().performClick()
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(activity).nextStartedActivity.action)
    }

    /**
     * An app installed from a downloaded file, its service off: the restricted-setting rows. The manual row opens the
     * app's details page; with the Shizuku stand-in running and granted, the Shizuku row runs appops through it, which
     * the stand-in refuses (it starts no processes), so the row reports the failure.
     */
    @Test fun restrictedSettingRows() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null, null, null, null,
            android.content.pm.PackageInstaller.PACKAGE_SOURCE_DOWNLOADED_FILE)
        val activity = main.start(compose)
        val service = shizuku.ShizukuServiceStandIn.start(activity.packageName)
        try {
            rikka.shizuku.Shizuku.requestPermission(1)
            compose.runOnUiThread { activity.navController!!.navigate("system_permissions") }
            waitFor("Allow restricted settings")
            compose.onNodeWithText("Allow restricted settings").performScrollTo().performClick()
            val details = shadowOf(activity).nextStartedActivity
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.action)
            assertEquals("package:" + activity.packageName, details.dataString)
            waitFor("Lift restriction with Shizuku")
            compose.onNodeWithText("Lift restriction with Shizuku").performScrollTo().performClick()
            waitFor("Could not lift the restriction")
        } finally {
            service.stop()
        }
    }

    private fun waitFor(text: String) = compose.waitUntil(10000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
}
