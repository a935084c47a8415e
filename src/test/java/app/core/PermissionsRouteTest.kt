package app.core

import android.provider.Settings
import androidx.compose.ui.test.hasText
import com.priviren.app.accessibility.AetherAccessibilityService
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

/**
 * The permissions route (FDefaultDelegate kind 2, PermissionsScreen): each row's state and request, and the way to the
 * Shizuku page.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionsRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun eachPermissionIsAskedForAndShizukuOpens() {
        val activity = main.start(compose)
        SettingsRouteTest.openPage(compose, "Permissions")
        compose.onNodeWithText("Service off").assertExists()
        compose.onNodeWithText("Open accessibility settings").performClick()
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(activity).nextStartedActivity.action)

        // Turned on in the system's page: the row says so when the app resumes.
        Settings.Secure.putString(activity.contentResolver, "enabled_accessibility_services",
            activity.packageName + "/" + AetherAccessibilityService::class.java.name)
        compose.runOnUiThread { main.controllerOf(activity).pause().resume() }
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Service on")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Allow").performScrollTo().performClick()
        val request = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", request.action)
        assertEquals("package:" + activity.packageName, request.dataString)

        compose.onNodeWithText("Install Shizuku").performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals("shizuku", activity.navController!!.currentDestination!!.route)
    }
}
