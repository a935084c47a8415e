package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Logs: with file logging on, the app's logger writes logs/aether-<day>.log; the log
 * screen's filters list that file as an app log and a crash report beside it as a crash log.
 */
@RunWith(RobolectricTestRunner::class)
class LogFilesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After fun off() = Logger3.setEnabled(context, false)

    @Test fun listsAppLogsAndCrashLogsApart() {
        Logger3.setEnabled(context, true)
        Logger3.i("ChatScreen", "session opened")
        val dir = File(context.filesDir, "logs")
        File(dir, "crash-20261217-021500.log").writeText("java.lang.IllegalStateException\n")
        File(dir, "notes.txt").writeText("not a log\n")

        val appLogs = dir.listFiles(LogFileFilter(2))!!.map { it.name }
        assertEquals(listOf("aether-" + Logger3.formatter.format(java.util.Date()) + ".log"), appLogs)
        assertTrue(File(dir, appLogs.single()).readText().contains("I/ChatScreen: session opened"))
        assertEquals(listOf("crash-20261217-021500.log"), dir.listFiles(LogFileFilter(0))!!.map { it.name })
    }
}
