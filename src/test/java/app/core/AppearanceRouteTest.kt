package app.core

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.view.WindowCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The appearance route (FDefaultDelegate kind 5, AppearanceKt.AppearanceScreen): the picked theme is stored and the app redraws with it. */
@RunWith(RobolectricTestRunner::class)
class AppearanceRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun themeAndReturnKeyAreStoredAndApplied() {
        val activity = main.start(compose)
        val prefs = AppearanceKt.getAppearancePrefs(activity)
        val bars = { WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars }
        SettingsRouteTest.openPage(compose, "Appearance")
        compose.onNodeWithText("Dark").performClick()
        compose.waitForIdle()
        assertEquals(2, prefs.getInt("theme_mode", 0))
        assertFalse(bars())
        compose.onNodeWithText("Light").performClick()
        compose.waitForIdle()
        assertEquals(1, prefs.getInt("theme_mode", 0))
        assertTrue(bars())
        compose.onNodeWithText("New line").performScrollTo().performClick()
        compose.waitForIdle()
        assertTrue(AppearanceKt.isReturnKeyNewline(activity))
    }

    @Test fun chatSwitchesAreStored() {
        val activity = main.start(compose)
        val prefs = AppearanceKt.getAppearancePrefs(activity)
        SettingsRouteTest.openPage(compose, "Appearance")
        compose.onNodeWithText("Keep screen awake").performScrollTo().performClick()
        compose.onNodeWithText("Show chat title").performScrollTo().performClick()
        compose.onNodeWithText("Automatic grouping").performScrollTo().performClick()
        compose.waitForIdle()
        assertTrue(prefs.getBoolean("keepScreenAwakeDuringTasks", false))
        assertFalse(prefs.getBoolean("appearance.show_chat_title", true))
        assertFalse(AppearanceKt.isAutoGroupingEnabled(activity))
    }
}
