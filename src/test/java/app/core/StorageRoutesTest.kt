/*
 * Builds its own NavHost in which "storage" (the start) and "session_storage/{sessionId}" both
 * draw SessionRouteContent, with modes 0 and 1. "file_browser" is an empty destination that
 * navigation can land on. Session s1 and a file in its folder are set up first. The clicks then go
 * from the storage list to the chat's page and to Browse files, checking the route argument and
 * the browser target left in AnimationFactory.sessionFiles.
 */
package app.core

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ChatSessionEntity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Storage (routes `storage` and `session_storage/{sessionId}`): the nav graph's dispatcher
 * SessionRouteContent shows the storage screen with a chat that has files; tapping it opens that
 * chat's storage page (NavigationAction kind 8), and its "Browse files" row opens the file browser
 * on the chat's folder (NavigationAction kind 9).
 */
@RunWith(RobolectricTestRunner::class)
class StorageRoutesTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)

    @After fun close() {
        AppDatabase.INSTANCE = null
    }

    @Test fun storageListsTheChatAndOpensItsPageAndFiles() {
        val repository = ChatRepository(db.chatDao())
        runBlocking { repository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "m", createdAt = 1, updatedAt = 10)) }
        // The chat's folder is filesDir/aether-sessions/<sessionId>; the text file gives chat s1
        // stored files for the storage screen to list.
        val chatDir = File(context.filesDir, "aether-sessions/s1").apply { mkdirs() }
        File(chatDir, "notes.txt").writeText("Lyon, 9:04")
        // Assigned inside composition, so lateinit; it is read only after the waits below have let
        // composition run.
        lateinit var nav: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "storage") {
                // The composable lambda is invoked by hand with the destination's scope, its
                // back-stack entry, the current composer and a changed-flags value of 0.
                composable("storage") { entry -> SessionRouteContent(repository, nav, 0).invoke(this, entry, currentComposer, 0) }
                composable("session_storage/{sessionId}", listOf(navArgument("sessionId") { type = NavType.StringType })) { entry ->
                    SessionRouteContent(repository, nav, 1).invoke(this, entry, currentComposer, 0)
                }
                // Nothing is drawn here; the test checks only that navigation reaches this route.
                composable("file_browser") {}
            }
        }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Trip planning")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Storage").assertExists()

        compose.onNodeWithText("Trip planning").performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Browse files")).fetchSemanticsNodes().isNotEmpty() }
        // The sessionId argument is read from the current back-stack entry; a missing argument
        // yields "session_storage/null" and fails the comparison.
        assertEquals("session_storage/s1", "session_storage/" + nav.currentBackStackEntry?.arguments?.getString("sessionId"))

        compose.onNodeWithText("Browse files").performClick()
        compose.waitUntil(5000) { nav.currentDestination?.route == "file_browser" }
        // The Browse files action leaves its browser target in AnimationFactory.sessionFiles,
        // whose root must be the chat folder made above.
        val opened = AnimationFactory.sessionFiles
        assertEquals(chatDir.absolutePath, opened.rootDir.path)
        assertEquals("Session Files", opened.title)
    }
}
