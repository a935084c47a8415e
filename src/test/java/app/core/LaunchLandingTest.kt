/*
 * Checks where the cold-start landing step navigates. Each test builds its own NavHostController
 * with two empty compose destinations. It then runs LaunchLandingCoroutine's body directly and
 * reads the back stack. The outcome depends only on the LaunchFlags.pendingShares count.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Cold start: a share waiting with no explicit target opens a new chat above the session list. */
@RunWith(RobolectricTestRunner::class)
class LaunchLandingTest {
    /**
     * The ComposeNavigator must be added before the graph is set, since composable destinations
     * need it. The content is empty because only the routes are checked.
     */
    private fun nav(): NavHostController {
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        val empty: @Composable (androidx.compose.animation.AnimatedContentScope.(androidx.navigation.NavBackStackEntry) -> Unit) = {}
        nav.graph = nav.createGraph("sessions") {
            composable("sessions", content = empty)
            composable("chat/{sessionId}", content = empty)
        }
        return nav
    }

    @Test
    fun pendingShareOpensNewChat() {
        val nav = nav()
        // The count is global, so the finally block resets it to 0. Without the reset, a later
        // test would still see a pending share.
        LaunchFlags.pendingShares.state.value = 1
        try {
            // invokeSuspend(Unit) runs the coroutine body at once on the test thread.
            LaunchLandingCoroutine(null, nav, null).invokeSuspend(Unit)
        } finally {
            LaunchFlags.pendingShares.state.value = 0
        }
        val entry = nav.currentBackStackEntry!!
        assertEquals("chat/{sessionId}", entry.destination.route)
        // A new chat's placeholder session id starts with "__new__".
        assertTrue(entry.arguments!!.getString("sessionId")!!.startsWith("__new__"))
        // "sessions" stays the root below the new chat.
        assertEquals("sessions", nav.previousBackStackEntry!!.destination.route)
    }

    @Test
    fun noShareStaysOnSessionList() {
        val nav = nav()
        // With no pending share, nothing is navigated and the start destination stays current.
        LaunchLandingCoroutine(null, nav, null).invokeSuspend(Unit)
        assertEquals("sessions", nav.currentBackStackEntry!!.destination.route)
    }
}
