/*
 * Drives the running app through its settings root: the gear on the sessions screen opens it, and
 * each listed row is tapped, checked against the navigation controller's current route, then
 * backed out of. The companion's helpers are reused by other route tests, which call openPage to
 * land on one settings row before their own steps. The compose rule is created empty, so
 * MainActivityRule's start must run before any node lookup, because lookups only find content once
 * an activity is running.
 */
package app.core

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.priviren.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings root (FDefaultDelegate kind 20, SettingsScreen): the gear of the sessions screen opens it, each row its route. */
@RunWith(RobolectricTestRunner::class)
class SettingsRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun eachRowOpensItsRoute() {
        val activity = main.start(compose)
        openSettings(compose)
        // The linked map keeps insertion order, which is the tap order. A title with no matching
        // row fails at the scroll and click.
        val rows = linkedMapOf(
            "Providers" to "providers", "Model groups" to "model_groups", "Appearance" to "appearance", "Persona" to "soul",
            "Memory" to "memory", "Permissions" to "permissions", "Background" to "background", "Skills" to "skills",
            "Generated tools" to "generated_tools", "Workflows" to "workflows", "Connectors" to "connectors",
            "Environment variables" to "env_vars",
            "Storage" to "storage", "External folders" to "mounted_folders", "Shared folders" to "shared_folders",
            "Backup" to "backup", "Account" to "account", "License" to "license", "Products" to "products",
            "Developer" to "developer", "Logs" to "logs", "About" to "about",
        )
        for ((title, route) in rows) {
            compose.onNodeWithText(title).performScrollTo().performClick()
            compose.waitForIdle()
            // The title is passed as the assertion message, so a failing row names itself.
            assertEquals(title, route, activity.navController?.currentDestination?.route)
            compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
            // Waiting until the route is back on settings keeps the next row's tap from landing on
            // the page just left.
            compose.waitUntil(10000) { activity.navController?.currentDestination?.route == "settings" }
        }
    }

    companion object {
        /** Taps the gear of the sessions screen and waits for the settings root. */
        fun openSettings(compose: ComposeTestRule) {
            compose.onNodeWithContentDescription("Settings").performClick()
            compose.waitUntil(10000) { compose.onAllNodes(hasText("Appearance")).fetchSemanticsNodes().isNotEmpty() }
        }

        /** Opens the settings root and its row [title]. */
        fun openPage(compose: ComposeTestRule, title: String) {
            openSettings(compose)
            compose.onNodeWithText(title).performScrollTo().performClick()
            compose.waitForIdle()
        }
    }
}
