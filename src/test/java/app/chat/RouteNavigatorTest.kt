/*
 * Drives RouteNavigator and NavigationAction against a real NavHostController inside a Robolectric
 * ComponentActivity, then checks the route and argument the back stack ends on. Each NavHost
 * declares only the start route and the one target route, so navigating anywhere else throws
 * instead of passing quietly. Calls run on the UI thread between waitForIdle calls, so the graph
 * exists before navigating and the back stack has settled before the asserts.
 */
package app.chat

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.core.MirrorCategory
import app.core.NavigationAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The sessions route's session pick (NavRouteContent variant 0 remembers RouteNavigator kind 21 as the list's
 * onSelect): picking a session opens "chat/<sessionId>". Picking a mirror category (RouteNavigator kind 9,
 * NavigationAction kind 10) opens "mirror_category/<id>".
 */
@RunWith(RobolectricTestRunner::class)
class RouteNavigatorTest {
    /**
     * An empty rule fits because each test builds its own activity and sets its content itself.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun pickingASessionOpensItsChat() {
        // Assigned inside the composition, so it is read only after the first waitForIdle.
        lateinit var nav: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "sessions") {
                composable("sessions") {}
                composable("chat/{sessionId}") {}
            }
        }
        compose.waitForIdle()
        // "s1" fills the {sessionId} placeholder, so the id is carried as a navigation argument.
        compose.runOnUiThread { RouteNavigator(nav, 21).invoke("s1") }
        compose.waitForIdle()
        // currentDestination.route is the declared pattern, not the filled path, so the id is
        // checked separately through the entry's arguments.
        assertEquals("chat/{sessionId}", nav.currentDestination?.route)
        assertEquals("s1", nav.currentBackStackEntry?.arguments?.getString("sessionId"))
    }

    @Test fun pickingAMirrorCategoryOpensIt() {
        lateinit var nav: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "rootfs") {
                composable("rootfs") {}
                composable("mirror_category/{categoryKey}") {}
            }
        }
        compose.waitForIdle()
        // The argument asserted below is a lowercase key, not the enum constant's name as written.
        compose.runOnUiThread { RouteNavigator(nav, 9).invoke(MirrorCategory.PIP) }
        compose.waitForIdle()
        assertEquals("pip", nav.currentBackStackEntry?.arguments?.getString("categoryKey"))
        // This second pick is made while the first category page is showing, so the current entry
        // must carry the new key.
        compose.runOnUiThread { NavigationAction(nav, 10).invoke(MirrorCategory.NPM) }
        compose.waitForIdle()
        assertEquals("npm", nav.currentBackStackEntry?.arguments?.getString("categoryKey"))
    }
}
