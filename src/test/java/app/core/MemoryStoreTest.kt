package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/** The structured memory store the app keeps under files/aether-global/memory: entries are written, merged by id and read back. */
class MemoryStoreTest {
    @get:Rule val tmp = TemporaryFolder()

    private fun entry(id: String, content: String, status: EntryStatus = EntryStatus.ACTIVE, revisionOf: String? = null) =
        MemoryEntry(id, MemoryCategory.PREFERENCE, "reply language", content, listOf("session:s1"), Freshness.FRESH,
            if (revisionOf == null) 1 else 2, revisionOf, revisionOf, status, 1_000L)

    @Test
    fun savedEntriesAreMergedByIdAndReadBack() {
        val store = MemoryStore(File(tmp.root, "aether-global/memory"))
        val first = entry("m1", "answer in English")
        assertTrue(store.saveEntries(arrayListOf(first, entry("m2", "keep replies short"))))
        // A later save with the same id replaces that entry in place and keeps the others.
        val revised = entry("m3", "answer in German", revisionOf = "m1")
        assertTrue(store.saveEntries(arrayListOf(MemoryEntry.supersede(first), revised)))

        val loaded = MemoryStore(File(tmp.root, "aether-global/memory")).loadEntries()
        assertEquals(listOf("m1", "m2", "m3"), loaded.map { it.memoryId })
        assertEquals(MemoryEntry.supersede(first), loaded[0])
        assertEquals(EntryStatus.SUPERSEDED, loaded[0].status)
        assertEquals(revised, loaded[2])
        assertEquals("m1", loaded[2].lineageRoot)
    }

    @Test
    fun unreadableEntriesAreDroppedAndTheRestLoad() {
        val store = MemoryStore(File(tmp.root, "memory"))
        store.entriesFile().parentFile!!.mkdirs()
        store.entriesFile().writeText(
            """[{"memoryId":"a","type":"FACT","subject":"s","content":"kept"},
               {"memoryId":"b","type":"NO_SUCH_TYPE","subject":"s","content":"dropped"},
               {"type":"FACT","subject":"s","content":"no id"}, 7]"""
        )
        val loaded = store.loadEntries()
        assertEquals(listOf("kept"), loaded.map { it.content })
        // Missing optional fields take their defaults.
        assertEquals(Freshness.UNKNOWN, loaded[0].freshness)
        assertEquals(EntryStatus.ACTIVE, loaded[0].status)
        assertEquals(1, loaded[0].revision)
        // A file that is not JSON reads as an empty store.
        store.entriesFile().writeText("not json")
        assertTrue(store.loadEntries().isEmpty())
    }
}
