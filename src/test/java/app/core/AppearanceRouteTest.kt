/*
 * Drives the Appearance settings page in the running app and checks each control twice: once in
 * the stored appearance preferences and once in a visible effect, such as the status bar icon
 * setting, the enabled launcher alias, a measured text height or the per-app locale. Every test
 * starts the activity through MainActivityRule with the empty compose rule, then opens the page by
 * its title through SettingsRouteTest.openPage before touching any control. Some labels occur more
 * than once on the page, so onFirst and onLast pick the intended node.
 */
package app.core

import android.app.LocaleManager
import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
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
import org.robolectric.annotation.GraphicsMode

/** The appearance route (FDefaultDelegate kind 5, AppearanceKt.AppearanceScreen): the picked theme is stored and the app redraws with it. */
@RunWith(RobolectricTestRunner::class)
class AppearanceRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun themeAndReturnKeyAreStoredAndApplied() {
        val activity = main.start(compose)
        val prefs = AppearanceKt.getAppearancePrefs(activity)
        // Read again on each call, so every check sees the window's current setting: the dark
        // theme must leave light status bar icons off, and the light theme must turn them on.
        val bars = { WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars }
        SettingsRouteTest.openPage(compose, "Appearance")
        // The first node labelled Dark is the theme choice; the icon test below takes the last one
        // instead.
        compose.onAllNodesWithText("Dark").onFirst().performClick()
        compose.waitForIdle()
        // Dark stores 2 and Light stores 1. The default 0 passed to getInt matches neither value,
        // so an unwritten key fails the check.
        assertEquals(2, prefs.getInt("theme_mode", 0))
        assertFalse(bars())
        compose.onAllNodesWithText("Light").onFirst().performClick()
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
        // Each switch is flipped once from its default. The defaults passed to getBoolean below
        // are the opposite of the expected values, so the checks pass only if the value was
        // written.
        compose.onNodeWithText("Keep screen awake").performScrollTo().performClick()
        compose.onNodeWithText("Show chat title").performScrollTo().performClick()
        compose.onNodeWithText("Automatic grouping").performScrollTo().performClick()
        compose.waitForIdle()
        assertTrue(prefs.getBoolean("keepScreenAwakeDuringTasks", false))
        assertFalse(prefs.getBoolean("appearance.show_chat_title", true))
        assertFalse(AppearanceKt.isAutoGroupingEnabled(activity))
    }

    @Test fun appIconSwitchesTheLauncherAlias() {
        val activity = main.start(compose)
        SettingsRouteTest.openPage(compose, "Appearance")
        // The last node labelled Dark is the app icon choice, not the theme.
        compose.onAllNodesWithText("Dark").onLast().performScrollTo().performClick()
        compose.waitForIdle()
        // Alias names are taken relative to the app package; picking an icon must enable its alias
        // and disable LauncherAuto.
        val state = { alias: String -> activity.packageManager.getComponentEnabledSetting(ComponentName(activity, "com.priviren.app.$alias")) }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("LauncherClassicDark"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("LauncherAuto"))
        assertEquals(AppIconVariant.ClassicDark, AppUtils.readSelectedAppIcon(activity))
    }

    // Text is measured with real font metrics only under the native graphics.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun fontSizeIsStoredAndScalesTheText() {
        val activity = main.start(compose)
        val prefs = AppearanceKt.getAppearancePrefs(activity)
        SettingsRouteTest.openPage(compose, "Appearance")
        // Scrolled and fetched again on every call, so the height reflects the current font scale.
        val height = { compose.onNodeWithText("App text").performScrollTo().fetchSemanticsNode().size.height }
        val before = height()
        // The third slider is the app text's: its last position is the largest step (XL).
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[2].performScrollTo()
            .performSemanticsAction(SemanticsActions.SetProgress) { it(5f) }
        compose.waitForIdle()
        // The test expects 3 with a default of -2, then -2 with a default of 0 after Reset.
        // Neither default equals its expected value, so both checks prove the key was written.
        assertEquals(3, prefs.getInt("font_app_base", -2))
        assertTrue(height() > before)
        // Reset must bring back both the stored value and the measured height.
        compose.onNodeWithText("Reset").performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(-2, prefs.getInt("font_app_base", 0))
        assertEquals(before, height())
    }

    @Test fun languageIsStoredAndApplied() {
        val activity = main.start(compose)
        SettingsRouteTest.openPage(compose, "Appearance")
        // Choosing Deutsch must store the tag de and also set it as the application locale.
        compose.onNodeWithText("Deutsch").performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals("de", AppearanceKt.getAppearancePrefs(activity).getString("app_language", ""))
        // Read through LocaleManager on each call; an empty tag list means the app follows the
        // system language.
        val locales = { activity.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags() }
        assertEquals("de", locales())
        // onLast selects the last node labelled System, which is the language list's entry in this
        // test.
        compose.onAllNodesWithText("System").onLast().performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals("", locales())
    }
}
