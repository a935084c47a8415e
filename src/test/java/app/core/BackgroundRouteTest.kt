/*
 * Opens the Background settings page in the running app and checks three things: the system
 * intents its two controls launch, the preference the bubble switch writes, and the state the page
 * shows after the app returns from the system dialog.
 */
package app.core

import android.content.Context
import android.os.PowerManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The background route (FDefaultDelegate kind 6, BackgroundScreen): the battery-optimisation request and its state, the floating bubble's switch. */
@RunWith(RobolectricTestRunner::class)
class BackgroundRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun restrictedAppAsksToRunInTheBackground() {
        val activity = main.start(compose)
        SettingsRouteTest.openPage(compose, "Background")
        compose.onNodeWithText("Battery optimisation").performClick()
        // Robolectric records started activities instead of opening them. The battery request must
        // target this app's own package URI.
        val request = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", request.action)
        assertEquals("package:" + activity.packageName, request.dataString)

        // Allowed in the system dialog: the page says so when the app resumes.
        val power = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Grants the exemption in the shadow power manager, as the user would in the system
        // dialog.
        shadowOf(power).setIgnoringBatteryOptimizations(activity.packageName, true)
        // Pausing and resuming on the UI thread stands in for returning from the dialog. The test
        // relies on the resume to refresh the page, and then waits up to ten seconds for the
        // Unrestricted label.
        compose.runOnUiThread { main.controllerOf(activity).pause().resume() }
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Unrestricted")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun bubbleSwitchAsksToDrawOverAppsAndIsStored() {
        val activity = main.start(compose)
        SettingsRouteTest.openPage(compose, "Background")
        // The switch's state lives in the appearance_prefs file, read here directly by name.
        val prefs = activity.getSharedPreferences("appearance_prefs", Context.MODE_PRIVATE)
        // Turning the bubble on both opens the overlay permission screen and stores true; the
        // second click turns it off. The defaults passed to getBoolean are the opposite of the
        // expected values.
        compose.onNodeWithText("Floating bubble").performClick()
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", shadowOf(activity).nextStartedActivity.action)
        assertTrue(prefs.getBoolean("backgroundOverlayEnabled", false))
        compose.onNodeWithText("Floating bubble").performClick()
        compose.waitForIdle()
        assertFalse(prefs.getBoolean("backgroundOverlayEnabled", true))
    }
}
