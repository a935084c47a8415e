/*
 * Fills files/logs with one app log, two crash logs and one non-log file, then reads the stats
 * that CrashLogStatsCollector returns and shares one crash log through ShareOrToastAction. The
 * collector is invoked directly with a no-op continuation, so the cast to Triple holds only if the
 * call completes without suspending. If it suspended, it would return the coroutine marker
 * instead. The share is then checked from the chooser's ACTION_SEND down to the content read back
 * through the FileProvider URI.
 */
package app.core

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Logs screen: the log stats list the app logs and the crash logs (newest name first)
 * with their total size, and a log is shared from files/logs through the FileProvider.
 */
@RunWith(RobolectricTestRunner::class)
class LogStatsShareTest {
    /** The screen the action runs on. */
    private val context = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * FileProvider keeps its roots in a static map shared by every test in the process. Clearing
     * it under the map's own lock makes the provider build roots from this activity's data folder.
     */
    @Before fun forgetEarlierRoots() {
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        synchronized(cache.get(null)!!) { (cache.get(null) as MutableMap<*, *>).clear() }
    }

    @Test fun statsThenShareACrashLog() {
        // File logging is off so the logger adds no log file of its own beside the ones written
        // here.
        Logger3.setEnabled(context, false)
        val dir = File(context.filesDir, "logs").apply { mkdirs() }
        File(dir, "aether-2026-12-16.log").writeText("a".repeat(10))
        File(dir, "crash-20261215.log").writeText("b".repeat(20))
        File(dir, "native-crash-20261216.log").writeText("c".repeat(30))
        File(dir, "notes.txt").writeText("not a log")

        val done = Continuation<Any?>(EmptyCoroutineContext) {}
        @Suppress("UNCHECKED_CAST")
        val stats = CrashLogStatsCollector(2, done).invoke(null, done) as Triple<List<LogFileMeta>, List<LogFileMeta>, Long>
        assertEquals(listOf("aether-2026-12-16.log"), stats.first.map { it.name })
        // Both crash kinds share one list sorted by name, newest name first, so native-crash-…
        // comes before crash-….
        assertEquals(listOf("native-crash-20261216.log", "crash-20261215.log"), stats.second.map { it.name })
        // 60 = 10 + 20 + 30 bytes of the three log files; the 9 bytes of notes.txt are not
        // counted.
        assertEquals(60L, stats.third)

        ShareOrToastAction(context, 1, "crash-20261215.log").invoke()
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(context.packageName + ".fileprovider", uri.authority)
        assertEquals("b".repeat(20), context.contentResolver.openInputStream(uri)!!.reader().readText())
    }
}
