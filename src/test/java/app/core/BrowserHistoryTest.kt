/*
 * Writes a three-visit browser_history.json into the app's files folder, builds the store over it,
 * and checks both the entries it holds afterwards and the JSON its save writes back.
 */
package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Browser use: the browser's history store loads browser_history.json, drops the visits
 * older than seven days (and those without a time), and writes back what is left.
 */
@RunWith(RobolectricTestRunner::class)
class BrowserHistoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test fun loadPrunesOldVisitsAndSaveKeepsTheRest() {
        // The clock is read once, so every timestamp comes from the same instant: the old visit is
        // now - 691,200,000 ms (eight days), the new one now - 3,600,000 ms (one hour).
        val now = System.currentTimeMillis()
        fun visit(id: String, url: String, at: Long?) = JSONObject().put("id", id).put("url", url)
            .put("title", "T $id").put("domain", "example.org").apply { if (at != null) put("timestamp", at) }
        val file = File(context.filesDir, "browser_history.json")
        // The file exists before the store is built; entries are checked straight after
        // construction, with no other call, so the load and prune happen there.
        file.writeText(JSONArray().put(visit("old", "https://example.org/a", now - 8 * 86_400_000L))
            .put(visit("new", "https://example.org/b", now - 3_600_000L)).put(visit("untimed", "https://example.org/c", null)).toString())

        val store = BrowserHistoryStore(context)
        // Only the hour-old visit remains: the eight-day visit is past the cutoff and the untimed
        // one has no timestamp.
        assertEquals(listOf("https://example.org/b"), store.entries.map { (it as HistoryEntry).url })

        store.save()
        val saved = JSONArray(file.readText())
        assertEquals(1, saved.length())
        val kept = saved.getJSONObject(0)
        // Every field of the kept visit round-trips through save, including the exact long
        // timestamp.
        assertEquals(listOf("new", "https://example.org/b", "T new", "example.org", now - 3_600_000L),
            listOf(kept.getString("id"), kept.getString("url"), kept.getString("title"), kept.getString("domain"), kept.getLong("timestamp")))
    }
}
