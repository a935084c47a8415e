package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ChatSessionEntity
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Share out / export: the session list's export zips a conversation and the skill screen's
 * export zips a skill's files; each opens the system share chooser with the zip as a FileProvider
 * stream that the receiving app can read.
 */
@RunWith(RobolectricTestRunner::class)
class ExportShareTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The screen the export button is on. */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Robolectric gives every test a new data folder, while FileProvider keeps the roots it read
     * in a static cache: an earlier test's cache folder would refuse this test's files.
     */
    @Before fun forgetEarlierRoots() {
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        synchronized(cache.get(null)!!) { (cache.get(null) as MutableMap<*, *>).clear() }
    }

    @After fun close() { AppDatabase.INSTANCE = null }

    /** The SEND intent inside the chooser the export started. */
    private fun sharedIntent(): Intent {
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/zip", send.type)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        return send
    }

    /** Entry name -> text of the zip behind the shared content URI (a file of the cache-path root). */
    private fun readZip(uri: Uri): Map<String, String> {
        assertEquals("content", uri.scheme)
        assertEquals(context.packageName + ".fileprovider", uri.authority)
        assertEquals("cache", uri.pathSegments.first())
        val file = File(context.cacheDir, uri.pathSegments.drop(1).joinToString("/"))
        val entries = LinkedHashMap<String, String>()
        ZipInputStream(file.inputStream()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                entries[entry.name] = zip.readBytes().decodeToString()
            }
        }
        return entries
    }

    @Test fun exportsASessionAsAZipToShare() = runBlocking {
        val repository = ChatRepository(AppDatabase.getInstance(context).chatDao())
        val session = repository.createSession("chat", "Trip planning", false)
        repository.insertMessage(session.id, "user", """[{"type":"text","value":"Flights to Lisbon in May"}]""")
        repository.insertMessage(session.id, "assistant", """[{"type":"text","value":"TAP flies daily from Porto."}]""")

        ExportSessionCoroutine(repository, activity, session, session.id).run()

        val send = sharedIntent()
        assertEquals("Trip planning", send.getStringExtra(Intent.EXTRA_SUBJECT))
        @Suppress("DEPRECATION")
        val zip = readZip(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)
        val json = JSONObject(zip.getValue("session.json"))
        assertEquals(session.id, json.getString("id"))
        val messages = json.getJSONArray("messages")
        assertEquals(listOf("user", "assistant"), (0 until messages.length()).map { messages.getJSONObject(it).getString("role") })
        assertTrue(zip.getValue("conversation.md").contains("TAP flies daily from Porto."))
    }

    /** Leaving the session list mid-export cancels the export quietly: no "export failed" toast. */
    @Test fun aCancelledExportShowsNoFailureToast() = runBlocking {
        val repository = ChatRepository(AppDatabase.getInstance(context).chatDao())
        val session = repository.createSession("chat", "Trip planning", false)

        launch {
            coroutineContext.job.cancel()
            ExportSessionCoroutine(repository, activity, session, session.id).run()
        }.join()

        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test fun exportsASkillAsAZipToShare() = runBlocking {
        val folder = File(context.filesDir, "aether-global/skills/pdf-tools")
        File(folder, "scripts").mkdirs()
        File(folder, "SKILL.md").writeText("---\nname: PDF Tools\ndescription: Merge and split PDF documents\n---\n\nUse pdftk.\n")
        File(folder, "scripts/merge.py").writeText("print('merge')\n")
        val repository = EventBus(context)
        val exporting = mutableStateOf(true)

        SkillExportTask(activity, repository, repository.skills.value.single(), exporting).run()

        assertFalse(exporting.value)
        val send = sharedIntent()
        assertEquals("PDF Tools.zip", send.getStringExtra(Intent.EXTRA_SUBJECT))
        @Suppress("DEPRECATION")
        val zip = readZip(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)
        assertEquals(setOf("SKILL.md", "scripts/merge.py"), zip.keys)
        assertEquals("print('merge')\n", zip["scripts/merge.py"])
    }
}
