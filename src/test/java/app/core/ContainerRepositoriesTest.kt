/*
 * Exercises four stores against the app's files directory. FileCacheStore writes dated memory
 * files and searches them, and ListStateRefresher publishes its file list into a Compose state.
 * ReflectionDao holds MCP servers in a list state written out by refresh or persist, with session
 * overrides in its SQLite database. ToolState validates and persists mounted folders, and
 * EnvVarRepository keeps named values. Each check reads back through a new instance built on the
 * same context, so it sees only what reached disk.
 */
package app.core

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The repositories the root UI takes from the container: the global memory store (memory_write /
 * memory_get and the memory settings list, refreshed by the first commit's ListStateRefresher),
 * the MCP server repository (servers saved to servers.json and listed again by a fresh
 * repository, a per-session override in mcp.db), the mounted folders store and the env vars
 * repository.
 */
@RunWith(RobolectricTestRunner::class)
class ContainerRepositoriesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test fun memoryWriteSearchAndList() = runBlocking {
        val store = FileCacheStore(File(context.filesDir, "aether-global/memory"))
        val reply = store.write("## Python\nThe user prefers Python 3.12 with type hints.")
        // The reply names the first entry of entryNames plus ".md", here today's daily file.
        val today = FileCacheStore.entryNames().first()
        assertEquals("Memory saved to $today.md", reply)
        val log = File(store.rootDir, "$today.md").readText()
        // Each entry is written under a timestamp comment, "<!-- yyyy-MM-dd HH:mm:ss -->", on its
        // own line.
        assertTrue(Regex("^<!-- \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2} -->\\n## Python\\n").containsMatchIn(log))
        File(store.rootDir, "GLOBAL.md").writeText("Always answer in English.\n")

        // Matching ignores case, since "python HINTS" finds "Python 3.12 with type hints". The
        // "daily" scope leaves GLOBAL.md out.
        val hit = store.search("python HINTS", "daily")
        assertTrue(hit, hit.contains("prefers Python 3.12"))
        assertFalse(hit.contains("English"))
        // An empty query in scope "all" returns content that includes GLOBAL.md.
        assertTrue(store.search("", "all").contains("Always answer in English."))
        assertEquals("No memories found for: rust", store.search("rust", "all"))

        val files = mutableStateOf<Any?>(null)
        // Calls the refresher's body directly with Unit, and it stores the file list into
        // files.value.
        ListStateRefresher(store, files, null).invokeSuspend(Unit)
        @Suppress("UNCHECKED_CAST")
        val listed = files.value as List<MemoryFileInfo>
        // GLOBAL.md is listed before the daily file, and a file's preview is its first line, "##
        // Python".
        assertEquals(listOf("GLOBAL.md", "$today.md"), listed.map { it.name })
        assertTrue(listed[0].isGlobal)
        assertEquals("## Python", listed[1].preview)
    }

    @Test fun mcpServersSavedAndListed() {
        val repository = ReflectionDao(context)
        assertEquals(emptyList<McpServer>(), repository.servers.value)
        val files = McpServer("files", command = "npx", args = listOf("-y", "server-files"), env = mapOf("ROOT" to "/sdcard"), createdAt = 10)
        val web = McpServer("web", note = "search", url = "https://mcp.example/sse", headers = mapOf("X-Key" to "k"), createdAt = 20)
        // Changing the state alone writes nothing; the refresh call below saves it.
        repository.servers.value = repository.servers.value + files + web
        ReflectionDao.refresh(repository)

        val reloaded = ReflectionDao(context)
        // The new repository lists web (createdAt 20) before files (createdAt 10).
        assertEquals(listOf(web, files), reloaded.servers.value)
        val text = ReflectionDao.serialize(web)
        // Serializing a server and parsing its entry back yields an equal McpServer.
        assertEquals(web, ReflectionDao.fromJson("web", JSONObject(text).getJSONObject("mcpServers").getJSONObject("web")))

        // Turning a server off is a copy written back through persist.
        reloaded.servers.value = reloaded.servers.value.map { if (it.id == "files") it.copy(enabled = false) else it }
        ReflectionDao.persist(reloaded)
        assertFalse(ReflectionDao(context).servers.value.single { it.id == "files" }.enabled)

        // Session overrides live in the mcp_session_overrides table, and INSERT OR REPLACE keeps
        // one row per session and server.
        reloaded.database().execSQL(
            "INSERT OR REPLACE INTO mcp_session_overrides (session_id, mcp_id, is_enabled) VALUES (?, ?, ?)",
            arrayOf<Any>("s1", "web", 0),
        )
        reloaded.database().rawQuery("SELECT is_enabled FROM mcp_session_overrides WHERE mcp_id=?", arrayOf("web")).use {
            assertTrue(it.moveToFirst())
            assertEquals(0, it.getInt(0))
        }
    }

    @Test fun foldersMountedAndListed() {
        val store = ToolState(context)
        val docs = store.addMount("/storage/emulated/0/Documents/", "docs", false)!!
        // The trailing slash is stripped from the stored path.
        assertEquals("/storage/emulated/0/Documents", docs.path)
        // Passing false as the third argument gives a read-only mount, while true for "pics" below
        // gives a writable one.
        assertTrue(docs.readOnly)
        // A name in use, a name with a slash and a relative path are refused.
        assertEquals(null, store.addMount("/sdcard/Download", "docs", true))
        assertEquals(null, store.addMount("/sdcard/Download", "a/b", true))
        assertEquals(null, store.addMount("sdcard/Download", "dl", true))
        // A storage-provider tree URI for primary Pictures resolves to a path ending in /Pictures.
        // A URI from another authority is refused below.
        val picked = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3APictures")
        val pictures = store.addMount(picked, "pics", true)!!
        assertFalse(pictures.readOnly)
        assertTrue(pictures.path.endsWith("/Pictures"))
        assertEquals(null, store.addMount(Uri.parse("content://com.example.cloud/tree/x"), "cloud", true))

        val reloaded = ToolState(context)
        // Mounts reload in the order they were added, from aether-config/mounted-folders.json.
        assertEquals(listOf("docs", "pics"), reloaded.currentFolders().map { it.name })
        assertTrue(File(context.filesDir, "aether-config/mounted-folders.json").isFile)
        reloaded.remove(docs.id)
        assertEquals(listOf("pics"), ToolState(context).entries.value.map { it.name })
    }

    @Test fun envVarsStoredAndRead() {
        val repository = EnvVarRepository(context)
        repository.set("API_BASE", "http://10.0.2.2:8080")
        repository.set("TOKEN", "a")
        // A second set on the same name replaces the value, so TOKEN reads "b".
        repository.set("TOKEN", "b")
        assertEquals(mapOf("API_BASE" to "http://10.0.2.2:8080", "TOKEN" to "b"), EnvVarRepository(context).snapshot())
        repository.remove("API_BASE")
        assertEquals(listOf("TOKEN"), EnvVarRepository(context).vars.value.map { it.name })
    }
}
