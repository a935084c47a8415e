/*
 * Seeds three folders of app files and runs one export of the chats and skills categories to a
 * single destination. It then reads the outcome from three places: the shared record, the view
 * model's state and its stored history. Finally it feeds the exported file to the restore job and
 * checks the extracted index against its blobs.
 */
package app.core

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Backup export: BackupExportJob writes the selected categories of the app's files into an
 * aetherbak/1 package, tries to deliver it to the rclone destination (the first commit's rclone
 * stub build refuses every call, so the local copy is kept and the run completes with issues),
 * stores the run in the history, and RestoreBackupJob reads the package back.
 */
@RunWith(RobolectricTestRunner::class)
class BackupExportTest {
    @Test
    fun exportedPackageIsKeptWhenDeliveryFailsAndTheRestoreJobReadsItBack() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        File(context.filesDir, "chats/s1.json").apply { parentFile!!.mkdirs(); writeText("""{"title":"first chat"}""") }
        File(context.filesDir, "aether-global/skills/writer/SKILL.md").apply { parentFile!!.mkdirs(); writeText("# Writer") }
        // Written but not selected for export, so its path must not appear in the index.
        File(context.filesDir, "mcp_servers/servers.json").apply { parentFile!!.mkdirs(); writeText("[]") }

        val viewModel = BackupViewModel(context)
        // One destination, nas, for the job to try to deliver to.
        viewModel.destinations.value = listOf(RcloneRemote("nas", "webdav", emptyMap(), "/aether/backups/", 0L, true, false))
        // The job replaces state.element as the run proceeds; the final record is read from it
        // once run returns.
        val state = Ref.ObjectRef<BackupRecord>()
        // Starts RUNNING with an empty package name and zero bytes; the finished record must fill
        // both in.
        state.element = BackupRecord("r1", "", 1_000L, null, ExportStatus.RUNNING, listOf("CHATS", "SKILLS"), false, 0L, 0, emptyList<Any>(), null, emptyList<Any>(), emptyList<Any>(), null)
        runBlocking { BackupExportJob(viewModel, state, "", setOf("chats", "skills"), false, ArrayList()).run() }

        val record = state.element
        assertEquals(ExportStatus.COMPLETED_WITH_ISSUES, record.status)
        val delivery = record.destinations.single() as DeliveryResult
        assertEquals("nas", delivery.destination)
        assertFalse(delivery.delivered)
        // The reason is passed as the failure message, so a different delivery error shows up in
        // the test report.
        assertTrue(delivery.reason, delivery.reason!!.startsWith("rclone stub build"))
        assertEquals("Saved locally, but delivery failed for: nas", viewModel.errorMessage.value)
        val exported = viewModel.exportedFile.value!!.file
        assertTrue(exported.isFile)
        assertEquals(exported.name, record.packageName)
        assertEquals(exported.length(), record.totalBytes)
        assertEquals(listOf(record), viewModel.history.value)
        // A fresh view model must load the same record, which shows the history was stored and not
        // only held in memory.
        assertEquals(listOf(record), BackupViewModel(context).history.value)
        assertFalse(viewModel.isRunning.value)

        // The restore job's body is invoked directly with Unit and returns the pending restore for
        // the unpacked package.
        val pending = RestoreBackupJob(viewModel, Uri.fromFile(exported), null).invokeSuspend(Unit) as PendingRestore
        assertEquals("aetherbak/1", pending.manifest.format)
        assertEquals(record.backupId, pending.manifest.backupId)
        assertEquals(setOf(Category.CHATS, Category.SKILLS), pending.availableCategories)
        val index = File(pending.extractedRoot, "index.jsonl").readLines().filter { it.isNotBlank() }
            .map { JsonConfig3.JSON.decodeFromString(BackupIndexEntrySerializer.INSTANCE, it) as BackupIndexEntry }
            .filter { it.isDirectory != true }.associateBy { it.path }
        // Besides the chat and skill files, the index holds databases/aether.db. Directory entries
        // were filtered out before this comparison.
        assertEquals(setOf("chats/s1.json", "databases/aether.db", "skills/writer/SKILL.md"), index.keys)
        val sha = index.getValue("chats/s1.json").sha256!!
        // Blobs sit under blobs/, in a folder named by the first two characters of their sha256.
        assertEquals("""{"title":"first chat"}""", File(pending.extractedRoot, "blobs/" + sha.take(2) + "/" + sha).readText())
    }
}
