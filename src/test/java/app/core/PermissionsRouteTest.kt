/*
 * Each test starts the app and opens Permissions from settings. It then checks what the page hands
 * to the system and what it stores: intents recorded by the activity's shadow, the
 * "tool_permissions" preferences, SessionPolicy and SafetyGate. Some checks run again after the
 * activity resumes or the page is reopened, to show that state is read back rather than kept only
 * on screen.
 */
package app.core

import android.provider.Settings
import android.content.Context
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import com.priviren.app.accessibility.AetherAccessibilityService
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The permissions route (FDefaultDelegate kind 2, AetherUiKt.permissionsSheet): each row's state and request, the way to
 * the Shizuku page, the tools' rules and the safety gate.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionsRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun eachPermissionIsAskedForAndShizukuOpens() {
        val activity = main.start(compose)
        SettingsRouteTest.openPage(compose, "Permissions")
        // No accessibility service is enabled when the app starts, so the row reads Service off.
        compose.onNodeWithText("Service off").assertExists()
        compose.onNodeWithText("Open accessibility settings").performScrollTo().performClick()
        // The start's notification request may come first.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.any { it.action == "android.settings.ACCESSIBILITY_SETTINGS" })

        // Turned on in the system's page: the row says so when the app resumes.
        Settings.Secure.putString(activity.contentResolver, "enabled_accessibility_services",
            activity.packageName + "/" + AetherAccessibilityService::class.java.name)
        // Changing Settings.Secure alone does not update the row. Pausing and resuming the
        // activity makes the page read the service state again.
        compose.runOnUiThread { main.controllerOf(activity).pause().resume() }
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Service on")).fetchSemanticsNodes().isNotEmpty() }

        // Allow starts the all-files access settings for this package, with the package URI as the
        // intent's data.
        compose.onNodeWithText("Allow").performScrollTo().performClick()
        val request = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", request.action)
        assertEquals("package:" + activity.packageName, request.dataString)

        compose.onNodeWithText("Install Shizuku").performScrollTo().performClick()
        compose.waitForIdle()
        // Install Shizuku moves to an in-app route instead of starting a system intent.
        assertEquals("shizuku", activity.navController!!.currentDestination!!.route)
    }

    @Test fun toolRuleIsStoredShownAgainAndReset() {
        val activity = main.start(compose)
        SettingsRouteTest.openPage(compose, "Permissions")
        compose.onNodeWithText("Clipboard").performScrollTo().performClick()
        compose.onNodeWithText("Always allow").performClick()
        compose.waitForIdle()
        val prefs = activity.getSharedPreferences("tool_permissions", Context.MODE_PRIVATE)
        // Always allow adds the tool's id to the level_bypass set, and SessionPolicy reads that
        // set back as BYPASS.
        assertEquals(setOf("clipboard"), prefs.getStringSet("level_bypass", null))
        assertEquals(PermissionLevel.BYPASS, SessionPolicy.policyFor("clipboard"))

        // Shown again when the page is opened anew.
        compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        // Going back shows the settings list again, so the Permissions row opens a new copy of the
        // page.
        compose.onNodeWithText("Permissions").performScrollTo().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Always allow").assertExists()

        // Reset all: every rule goes back to asking once.
        compose.onNodeWithText("Reset").performClick()
        compose.onNodeWithText("Reset all permissions?").assertExists()
        // Two nodes read Reset. The second is the dialog's confirm button and the first is the
        // page's own button.
        compose.onAllNodesWithText("Reset")[1].performClick()
        compose.waitForIdle()
        // Reset all removes the key entirely instead of leaving an empty set, and the clipboard
        // tool goes back to ASK_ONCE.
        assertFalse(prefs.contains("level_bypass"))
        assertEquals(PermissionLevel.ASK_ONCE, SessionPolicy.policyFor("clipboard"))
    }

    @Test fun safetyGateAsksBeforeTurningOff() {
        val activity = main.start(compose)
        SettingsRouteTest.openPage(compose, "Permissions")
        // The gate's switch is found as a toggleable node next to the Safety gate label in the
        // unmerged tree.
        val gate = compose.onNode(isToggleable() and hasAnySibling(hasText("Safety gate")), useUnmergedTree = true)
        gate.performScrollTo().performClick()
        compose.onNodeWithText("Cancel").performClick()
        // Cancel leaves the gate on, so turning it off takes a confirmed dialog.
        assertTrue(SafetyGate.state.value)

        gate.performClick()
        compose.onNodeWithText("Turn off").performClick()
        compose.waitForIdle()
        assertFalse(SafetyGate.state.value)
        // The lookup's default is true, so reading false shows the off state was written to
        // preferences.
        assertFalse(activity.getSharedPreferences("tool_permissions", Context.MODE_PRIVATE).getBoolean(SafetyGate.KEY, true))
        compose.onNodeWithText("Risky actions run without asking").assertExists()
    }
}
