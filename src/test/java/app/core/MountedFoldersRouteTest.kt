/*
 * Each test starts the real app through MainActivityRule and the compose rule, then opens External
 * folders from settings before it touches any control. Each step is checked on screen and also in
 * the app container's mountedFoldersStore and in FileLocator. A mount must therefore show in the
 * store and resolve through its sandbox path, and an unmount must clear both. The first test adds,
 * browses and removes a mount, in that order. The second adds one typed path twice and then
 * changes the write switch on the mount's page.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertIsNotEnabled
import com.priviren.app.AetherApp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Mounted folders from the started app: the settings root's External folders row opens the mounted folders
 * screen (ComposableRoute kind 0); the user picks a folder with the system picker, names it, and the sandbox sees it
 * at /var/aether/mounts/<name>; its page opens the file browser at it and unmounts it.
 */
@RunWith(RobolectricTestRunner::class)
class MountedFoldersRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun aPickedFolderIsMountedBrowsedAndRemoved() {
        // main.start returns the launched activity, and the waits below poll its navController for
        // the current route.
        val activity = main.start(compose)
        SettingsRouteTest.openPage(compose, "External folders")
        compose.waitUntil(10000) { activity.navController?.currentDestination?.route == "mounted_folders" }
        compose.onNodeWithText("No folders").assertExists()
        // The folder is made under the shadowed external storage only after the page shows "No
        // folders". The picker result below names the primary:Music tree, and the resolveGlobal
        // check shows the app maps it back to this directory.
        val music = File(Environment.getExternalStorageDirectory(), "Music").apply { mkdirs() }
        File(music, "song.txt").writeText("la")

        compose.onNodeWithText("Add folder").performClick()
        compose.onNodeWithText("Choose with the system picker").performClick()
        compose.waitForIdle()
        // The picker click starts ACTION_OPEN_DOCUMENT_TREE for a result. Robolectric records the
        // request instead of launching it, so the test takes it here and answers it with
        // receiveResult.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.action)
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMusic")
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(tree))
        compose.waitForIdle()
        // The name field is filled with the tree's last segment, so pressing OK mounts the folder
        // under /var/aether/mounts/Music.
        compose.onNodeWithText("Music").assertExists()
        compose.onNodeWithText("OK").performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("/var/aether/mounts/Music")).fetchSemanticsNodes().isNotEmpty() }

        val app = activity.application as AetherApp
        // A path under the mount resolves to the real file inside the picked folder.
        assertEquals(File(music, "song.txt"), FileLocator.resolveGlobal("/var/aether/mounts/Music/song.txt"))
        val mount = app.container.mountedFoldersStore.currentFolders().single()
        // A folder picked this way is mounted with writes allowed.
        assertEquals(false, mount.readOnly)

        compose.onNodeWithText("/var/aether/mounts/Music").performClick()
        compose.waitUntil(5000) { activity.navController?.currentDestination?.route == "mounted_folders_detail/{mountId}" }
        compose.onNodeWithText("Browse files").performClick()
        compose.waitUntil(5000) { activity.navController?.currentDestination?.route == "file_browser" }
        assertEquals(music, AnimationFactory.sessionFiles.rootDir)
        // Popping the back stack leaves the file browser and returns to the mount's page, where
        // the Remove button is.
        compose.runOnUiThread { activity.navController?.popBackStack() }
        compose.waitForIdle()

        compose.onNodeWithText("Remove").performClick()
        compose.onNodeWithText("Unmount folder?").assertExists()
        // The dialog's confirm button is also labelled Remove, so the last node with that text is
        // the dialog's button, not the page's.
        compose.onAllNodesWithText("Remove").onLast().performClick()
        compose.waitUntil(5000) { activity.navController?.currentDestination?.route == "mounted_folders" }
        assertTrue(app.container.mountedFoldersStore.currentFolders().isEmpty())
        // resolveGlobal may now return null or a file somewhere else, and either passes. The check
        // fails only if the path still resolves inside the Music folder.
        assertEquals(null, FileLocator.resolveGlobal("/var/aether/mounts/Music/song.txt")?.takeIf { it.startsWith(music) })
        compose.waitUntil(5000) { compose.onAllNodes(hasText("No folders")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun aTypedPathIsMountedOnceAndItsPageSavesTheWriteSwitch() {
        val activity = main.start(compose)
        SettingsRouteTest.openPage(compose, "External folders")
        val docs = File(activity.filesDir, "docs").apply { mkdirs() }
        val store = (activity.application as AetherApp).container.mountedFoldersStore
        // Both rounds enter the same folder. The first round mounts it and the second is refused,
        // which the check after the loop looks for.
        repeat(2) {
            compose.onNodeWithText("Add folder").performClick()
            compose.onNodeWithText("Custom path").performClick()
            val pathField = compose.onNode(hasText("Path") and hasSetTextAction())
            pathField.performTextInput("docs")
            // A relative path cannot be confirmed; a blank name is the path's last segment.
            compose.onNodeWithText("OK").assertIsNotEnabled()
            // The absolute path enables OK. The name field stays blank, so both rounds ask for a
            // mount named docs.
            pathField.performTextReplacement(docs.absolutePath)
            compose.onNodeWithText("OK").performClick()
            compose.waitForIdle()
        }
        // The second mount of the same name is refused with the add error.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Could not add folder")).fetchSemanticsNodes().isNotEmpty() }
        // This OK closes the error dialog. The store must still hold just the first mount.
        compose.onNodeWithText("OK").performClick()
        assertEquals(listOf("docs"), store.currentFolders().map { it.name })
        assertEquals(false, store.currentFolders().single().readOnly)

        compose.onNodeWithText("/var/aether/mounts/docs").performClick()
        compose.waitUntil(5000) { activity.navController?.currentDestination?.route == "mounted_folders_detail/{mountId}" }
        // The mount starts writable, so this click turns Allow writes off. After Save, the store's
        // readOnly flag becomes true.
        compose.onNodeWithText("Allow writes").performClick()
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(5000) { store.currentFolders().single().readOnly }
        // A path under the mount still counts as shared storage after the mount is made read-only.
        assertTrue(FileLocator.isSharedStoragePath("/var/aether/mounts/docs/notes.txt"))
    }
}
