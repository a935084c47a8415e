/*
 * Walks from the settings root into Shared folders and opens the folder labelled shared. It
 * answers the picker request by hand so that the copied file can be read back through
 * FileLocator's sandbox path. Afterwards Browse files must open the file browser rooted at that
 * same folder, read from AnimationFactory.sessionFiles.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Shared folders from the settings root's Shared folders row: a folder's page takes a file picked with the system
 * picker into the folder the sandbox sees at /var/aether/<folder>, and opens the file browser there.
 */
@RunWith(RobolectricTestRunner::class)
class SharedFoldersRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun aPickedFileLandsInTheSharedFolder() {
        val activity = main.start(compose)
        SettingsRouteTest.openPage(compose, "Shared folders")
        compose.onNodeWithText("shared").performClick()
        compose.waitUntil(5000) { activity.navController?.currentDestination?.route == "shared_folders_detail/{folderId}" }

        val picked = File(activity.cacheDir, "notes.txt").apply { writeText("remember the milk") }
        compose.onNodeWithText("Add file").performClick()
        compose.waitForIdle()
        // Robolectric records the request for a result instead of showing a picker; receiveResult
        // replies with a file URI from the cache folder.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        compose.waitUntil(5000) { compose.onAllNodes(hasText("notes.txt")).fetchSemanticsNodes().isNotEmpty() }
        // resolveGlobal maps the sandbox path to a real file; the !! fails the test if the path
        // does not resolve.
        assertEquals("remember the milk", FileLocator.resolveGlobal("/var/aether/shared/notes.txt")!!.readText())

        compose.onNodeWithText("Browse files").performClick()
        compose.waitUntil(5000) { activity.navController?.currentDestination?.route == "file_browser" }
        // The browser's root must equal the resolved shared folder, not just any directory holding
        // the file.
        assertEquals(FileLocator.resolveGlobal("/var/aether/shared"), AnimationFactory.sessionFiles.rootDir)
    }
}
