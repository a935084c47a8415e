/*
 * Each test begins with installFromThePage, which walks Settings, Storage and Shell, installs the
 * rootfs and returns its folder under filesDir. The test then drives one of the page's actions and
 * checks the result on disk. Every step that waits for the page uses waitUntil on the semantics
 * tree with a timeout, because the page changes only after the work a tap starts has finished.
 */
package app.core

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The root file system page (rootfs_management, MarkdownContent kind 2), reached from Storage's "Shell" row: it installs
 * the bundled archive (stubs/rootfs/) and removes it; a mirror category's page (kind 3) writes the picked mirror into
 * the rootfs; the file browser (kind 4) lists the rootfs, opens a file in another app, renames and deletes one.
 */
@RunWith(RobolectricTestRunner::class)
class RootfsRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * True when any node carries this text. It is used as the polling condition inside waitUntil.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Starts the app, opens Settings, Storage, Shell, and installs the root file system; returns its folder. */
    private fun installFromThePage(): File {
        val activity = main.start(compose)
        SettingsRouteTest.openPage(compose, "Storage")
        // "Shell" can match more than one node on Storage. The first match is clicked.
        compose.onAllNodesWithText("Shell").onFirst().performClick()
        // "Not installed" confirms the page starts with no rootfs before Install is tapped.
        compose.waitUntil(10_000) { shows("Not installed") }
        compose.onNodeWithText("Install").performScrollTo().performClick()
        compose.waitUntil(20_000) { shows("Installed") }
        // The folder is derived from filesDir, not read from the page, so the tests rely on the
        // install landing in alpine-rootfs.
        return File(activity.filesDir, "alpine-rootfs")
    }

    @Test fun installsAndRemovesTheRootFileSystem() {
        val rootfs = installFromThePage()
        // ID=alpine in etc/os-release shows that the bundled archive was unpacked into the folder.
        assertTrue(File(rootfs, "etc/os-release").readText().contains("ID=alpine"))
        compose.onNodeWithText("Remove").performScrollTo().performClick()
        compose.onNodeWithText("Confirm").performClick()
        compose.waitUntil(20_000) { shows("Not installed") }
        assertFalse(rootfs.exists())
    }

    @Test fun aPickedMirrorIsWrittenIntoTheRootFileSystem() {
        val rootfs = installFromThePage()
        compose.onNodeWithText("Alpine packages (apk)").performScrollTo().performClick()
        compose.waitUntil(10_000) { shows("Tsinghua TUNA") }
        compose.onNodeWithText("Tsinghua TUNA").performClick()
        // onNode fails on zero or several matches, so the mirror page has exactly one toggleable
        // node at this point.
        compose.onNode(isToggleable()).performClick()
        compose.waitForIdle()
        val repositories = File(rootfs, "etc/apk/repositories").readText()
        // The first line of etc/apk/repositories is the picked mirror's main repository URL for
        // the pinned Alpine release.
        assertEquals("https://mirrors.tuna.tsinghua.edu.cn/alpine/v3.21/main", repositories.lines().first())
        assertEquals(2, compose.onAllNodesWithText("Tsinghua TUNA").fetchSemanticsNodes().size)
    }

    @Test fun browsesOpensRenamesAndDeletesFiles() {
        val rootfs = installFromThePage()
        compose.onNodeWithText("Browse files").performScrollTo().performClick()
        // Folders are listed with a trailing slash, so "etc/" and "var/" are directories at the
        // top of the rootfs.
        compose.waitUntil(10_000) { shows("etc/") }
        compose.onNodeWithText("var/").assertExists()
        compose.onNodeWithText("etc/").performClick()
        compose.waitUntil(10_000) { shows("os-release") }

        compose.onNodeWithText("os-release").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("ID=alpine", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription("More options").onLast().performClick()
        compose.onNodeWithText("Open in another app").performClick()
        // The chooser is the activity the first controller's activity started last. Its
        // EXTRA_INTENT is the ACTION_VIEW intent for the file.
        val chooser = shadowOf(main.controllers.first().get()).nextStartedActivity
        @Suppress("DEPRECATION") val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // After Back, the wait for the file's text to vanish shows that the listing is back in
        // place of the viewer.
        compose.onAllNodesWithContentDescription("Back").onLast().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("ID=alpine", substring = true)).fetchSemanticsNodes().isEmpty() }

        // A long press opens the entry's actions, where Rename and Delete are offered.
        compose.onNodeWithText("os-release").performTouchInput { longClick() }
        compose.onNodeWithText("Rename").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("release.txt")
        // onNodeWithText needs exactly one match, so this second "Rename" is the dialog's confirm
        // button once the menu entry is gone.
        compose.onNodeWithText("Rename").performClick()
        compose.waitUntil(10_000) { shows("release.txt") }
        // The renamed file stays in the same folder: etc/release.txt exists on disk.
        assertTrue(File(rootfs, "etc/release.txt").exists())

        compose.onNodeWithText("release.txt").performTouchInput { longClick() }
        compose.onNodeWithText("Delete").performClick()
        // As with Rename, the first Delete opens a confirmation and this second one carries it
        // out.
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(10_000) { !shows("release.txt") }
        assertFalse(File(rootfs, "etc/release.txt").exists())
    }
}
