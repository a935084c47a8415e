/*
 * Builds a workspace with a.txt and b.txt, takes a manifest of it, and seeds a stale row for
 * b.txt. It then edits a, deletes b and adds c before running TeamFileSyncRunner once. It checks
 * the change lists, the team file rows and the history manifest the runner rewrites.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TeamFileEntity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * A team task's file sync: TeamFileSyncRunner compares the workspace with the manifest taken
 * before the task, stores rows for changed and new files under the task, drops the rows of deleted
 * files and writes the change list into the task's history manifest.
 */
@RunWith(RobolectricTestRunner::class)
class TeamFileSyncTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)
    /**
     * The store's root directory comes from the lambda, so workspaces and histories live under the
     * test's filesDir.
     */
    private val store = ArtifactStore(TeamWriteLeaseDao(db as AppDatabase_Impl)) { context.filesDir }

    /**
     * Clears the shared instance that getInstance filled, so that later tests do not reuse this
     * database.
     */
    @After fun close() { AppDatabase.INSTANCE = null }

    @Test
    fun changedFilesGetRowsAndDeletedOnesLoseThem() = runBlocking {
        val workspace = store.workspaceDir("room1").apply { mkdirs() }
        File(workspace, "a.txt").writeText("one")
        File(workspace, "b.txt").writeText("two")
        // 6L is the total size before the task: "one" and "two" are 3 bytes each.
        val before = WorkspaceSnapshot(store.buildFileManifest(workspace, null), 6L, true, null)
        // This row predates the task, and its removal shows that deleted files lose their rows.
        store.teamFiles.insert(TeamFileEntity("room1", "b.txt", "old", 3L, "task0", 1L))
        val history = store.historyFile("room1", "task1").apply { mkdirs() }
        // The manifest starts as an empty JSON object, and the runner adds the deleted and after
        // arrays to it.
        File(history, "manifest.json").writeText("{}")

        File(workspace, "a.txt").writeText("one, edited")
        File(workspace, "b.txt").delete()
        File(workspace, "c.txt").writeText("three")
        val changes = TeamFileSyncRunner(store, "room1", before, "task1").run()

        // Changed covers both the edited a.txt and the new c.txt, while b.txt appears only under
        // deleted.
        assertEquals(listOf("a.txt", "c.txt"), changes.changed.sorted())
        assertEquals(listOf("c.txt"), changes.created)
        assertEquals(listOf("b.txt"), changes.deleted)
        val rows = store.teamFiles.dao.getFiles("room1").sortedBy { it.path }
        assertEquals(listOf("a.txt", "c.txt"), rows.map { it.path })
        assertEquals(listOf("task1", "task1"), rows.map { it.updatedByTask })
        // 11 is the length of "one, edited".
        assertEquals(11L, rows[0].size)
        val manifest = JSONObject(File(history, "manifest.json").readText())
        assertEquals("b.txt", manifest.getJSONArray("deleted").getString(0))
        // The after list holds the two files left once the task ends, a.txt and c.txt.
        assertEquals(2, manifest.getJSONArray("after").length())
    }
}
