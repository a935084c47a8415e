/*
 * Puts SettingsWidgets.StorageScreen alone in a plain ComponentActivity, backed by the test
 * database's chat DAO. A single 123,456-byte file under alpine-rootfs fixes the shell's total, so
 * that exact size must show up on the page. A tap on the Shell row must call the screen's third
 * callback once.
 */
package app.core

import android.text.format.Formatter
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Storage settings: the storage page (SettingsWidgets.StorageScreen) draws its overview through the first
 * commit's StorageSection (mode 1): the shell's size read from files/alpine-rootfs, and a tap on the shell row
 * runs the page's rootfs action.
 */
@RunWith(RobolectricTestRunner::class)
class StorageOverviewTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())

    /**
     * Clearing the singleton makes the next getInstance build a new database instead of reusing
     * this test's one.
     */
    @After fun close() { AppDatabase.INSTANCE = null }

    @Test fun overviewShowsShellSizeAndOpensRootfs() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        File(activity.filesDir, "alpine-rootfs/bin").mkdirs()
        File(activity.filesDir, "alpine-rootfs/bin/sh").writeBytes(ByteArray(123_456))
        // Counts calls to the third lambda passed to StorageScreen; the other callbacks do
        // nothing.
        var opened = 0
        activity.setContent { SettingsWidgets.StorageScreen(db.chatDao(), {}, { opened++ }, {}) }
        // The expected text is formatted with the same Formatter and activity context, so units
        // and separators follow the activity's locale.
        val shellSize = Formatter.formatFileSize(activity, 123_456L)
        compose.waitUntil(5000) { compose.onAllNodes(hasText(shellSize)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Chats").assertExists()
        compose.onNodeWithText("Shell").performClick()
        compose.waitForIdle()
        assertEquals(1, opened)
    }
}
