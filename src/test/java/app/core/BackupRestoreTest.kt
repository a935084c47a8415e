/*
 * Builds a package by hand from a temporary app folder with BlobStore, JsonLineWriter and
 * BackupScanner, adds a manifest and zips it for RestoreBackupJob. The test then puts the files
 * back itself from the extracted index and blobs and compares them file by file. The second test
 * checks the scanner's size cap and snapshot cutoff, and the third checks the JSON form of a
 * history record, with its defaults and required fields.
 */
package app.core

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Backup and restore: app folders are scanned into a content-addressed backup package
 * (blobs + file index + manifest "aetherbak/1"), the package is picked as a file and unpacked by
 * RestoreBackupJob, and its files are put back into an empty app folder from the index.
 */
@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    /**
     * Each test gets its own folders, deleted after it finishes.
     */
    @get:Rule val tmp = TemporaryFolder()

    private fun write(root: File, path: String, text: String) =
        File(root, path).apply { parentFile!!.mkdirs(); writeText(text) }

    /** Scans each category folder of appDir into pkg, the way a backup run does, and returns the index lines. */
    private fun backup(appDir: File, pkg: File, store: BlobStore, cutoff: Long): Map<Category, ScanStats> {
        // Keyed in scan order, chats before skills.
        val stats = LinkedHashMap<Category, ScanStats>()
        // use closes the writer before the stats are returned, so the index is complete by the
        // time a test reads it.
        JsonLineWriter(File(pkg, "index.jsonl")).use { index ->
            val scanner = BackupScanner(store, index, cutoff)
            for (category in listOf(Category.CHATS, Category.SKILLS)) {
                // The category's value serves both as the folder name under appDir and as the path
                // prefix stored in the index.
                stats[category] = scanner.scanDirectory(File(appDir, category.value), category.value, category, "Test device")
            }
        }
        return stats
    }

    /**
     * Blank lines are dropped, then each remaining line is decoded as one entry.
     */
    private fun readIndex(root: File): List<BackupIndexEntry> =
        File(root, "index.jsonl").readLines().filter { it.isNotBlank() }
            .map { JsonConfig3.JSON.decodeFromString(BackupIndexEntrySerializer.INSTANCE, it) as BackupIndexEntry }

    private fun zip(dir: File, out: File) {
        ZipOutputStream(out.outputStream()).use { zip ->
            dir.walkTopDown().filter { it.isFile }.forEach { file ->
                zip.putNextEntry(ZipEntry(file.relativeTo(dir).invariantSeparatorsPath))
                file.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
    }

    @Test
    fun backupPackageIsUnpackedAndItsFilesComeBackIntoAnEmptyAppDir() {
        val app = tmp.newFolder("app")
        write(app, "chats/s1.json", """{"title":"first chat"}""")
        write(app, "chats/media/photo.png", "PNG-bytes")
        // Same bytes as s1.json, so both paths must share one blob.
        write(app, "chats/copy-of-s1.json", """{"title":"first chat"}""")
        // An empty folder, expected back as a directory.
        File(app, "chats/empty").mkdirs()
        // The Backups folders and the .aetherbak files are expected to be left out of the package.
        write(app, "chats/Backups/2025-12-01.aetherbak", "an older backup package")
        File(app, "skills/Backups").mkdirs()
        write(app, "chats/previous.aetherbak", "an older backup package")
        write(app, "skills/writer/SKILL.md", "# Writer\nWrites things.")

        val pkg = tmp.newFolder("pkg")
        val store = BlobStore(pkg, null)
        // A cutoff of Long.MAX_VALUE means no file counts as newer than the snapshot.
        val stats = backup(app, pkg, store, Long.MAX_VALUE)
        // Chats stores the two equal chat files and the photo. With the skill file that makes four
        // stored files over three distinct bodies.
        assertEquals(3, stats[Category.CHATS]!!.storedCount)
        assertEquals(1, stats[Category.CHATS]!!.directoryCount)
        assertEquals(1, stats[Category.SKILLS]!!.storedCount)
        // Identical content is stored once.
        assertEquals(3, store.entries.size)
        // The body is not a real PNG, so the expected type can only follow from the file name.
        assertEquals("image/png", (store.entries.map { it as BackupBlobIndexEntry }.single { it.path == "chats/media/photo.png" }).mime)

        val manifest = BackupManifest(
            "2026-01-02T03:04:05Z", null, AppInfo("android", "1.0", "1"), "Test device", "backup-1",
            linkedMapOf("chats" to CategoryStat(3, 40L, false, 2, 3, null, null), "skills" to CategoryStat(1, 23L, false, null, 1, null, null)),
            BackupManifestLimits(), null, LinkedHashMap<String, String>()
        )
        // The manifest is written into the package folder before zipping so that it ends up inside
        // the archive.
        File(pkg, "manifest.json").writeText(JsonConfig3.JSON.encodeToString(BackupManifest.Companion.serializer(), manifest))
        val archive = File(tmp.root, "picked.aetherbak")
        zip(pkg, archive)

        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val viewModel = BackupViewModel(context)
        // The picked archive is given as a file URI, as a chosen file would be.
        val pending = RestoreBackupJob(viewModel, Uri.fromFile(archive), null).invokeSuspend(Unit) as PendingRestore
        assertEquals("aetherbak/1", pending.manifest.format)
        assertEquals("backup-1", pending.manifest.backupId)
        // The whole manifest, category stats included, must come back equal to what was written.
        assertEquals(manifest, pending.manifest)
        assertEquals(setOf(Category.CHATS, Category.SKILLS), pending.availableCategories)
        // Five extracted files match manifest.json, index.jsonl and the three stored blobs.
        assertEquals(5, (viewModel.extractProgress.value as ExtractionProgress).files)

        // Put every indexed file back from its blob into an empty app folder.
        val restored = tmp.newFolder("restored")
        val index = readIndex(pending.extractedRoot)
        // Directory entries are recreated empty, and file entries are copied from their blob. Both
        // chat copies are therefore restored from the same blob.
        for (entry in index) {
            val target = File(restored, entry.path)
            if (entry.isDirectory == true) {
                target.mkdirs()
            } else {
                val sha = entry.sha256!!
                target.parentFile!!.mkdirs()
                File(pending.extractedRoot, "blobs/" + sha.take(2) + "/" + sha).copyTo(target)
            }
        }
        val expected = listOf("chats/copy-of-s1.json", "chats/media/photo.png", "chats/s1.json", "skills/writer/SKILL.md")
        // The sorted relative paths must equal exactly the four expected files, so no excluded or
        // extra file may come back.
        assertEquals(expected, restored.walkTopDown().filter { it.isFile }.map { it.relativeTo(restored).invariantSeparatorsPath }.sorted().toList())
        for (path in expected) {
            assertEquals(File(app, path).readText(), File(restored, path).readText())
        }
        // The empty folder returns; the Backups folders and the old package do not.
        assertTrue(File(restored, "chats/empty").isDirectory)
        assertFalse(File(restored, "chats/Backups").exists())
        assertFalse(File(restored, "skills/Backups").exists())
        assertFalse(File(restored, "chats/previous.aetherbak").exists())
    }

    @Test
    fun filesOverTheSizeCapOrNewerThanTheSnapshotAreNotStored() {
        val app = tmp.newFolder("app")
        write(app, "chats/small.txt", "12345")
        write(app, "chats/big.bin", "0123456789")
        val late = write(app, "skills/late.md", "written after the snapshot")
        // Freshly written files carry the current time, far past the 2_000_000 ms cutoff. The two
        // older files are therefore set back to 1_000_000, and the late one to 5_000_000.
        late.setLastModified(5_000_000L)
        File(app, "chats/small.txt").setLastModified(1_000_000L)
        File(app, "chats/big.bin").setLastModified(1_000_000L)

        val pkg = tmp.newFolder("pkg")
        // A file of exactly the cap is stored; a larger one is only listed with its size.
        val store = BlobStore(pkg, 5L)
        // small.txt is 5 bytes, equal to the cap of 5, so it is stored. big.bin is 10 bytes, so it
        // is only listed. late.md was modified after the cutoff, so it counts as skipped new.
        val stats = backup(app, pkg, store, 2_000_000L)
        assertEquals(1, stats[Category.CHATS]!!.storedCount)
        assertEquals(1, stats[Category.CHATS]!!.sizeOnlyCount)
        assertEquals(1, stats[Category.SKILLS]!!.skippedNewCount)
        assertEquals(1, store.skippedCount)
        // The skipped bytes are big.bin's 10.
        assertEquals(10L, store.skippedBytes)

        val index = readIndex(pkg).associateBy { it.path }
        // late.md does not appear in the index at all, while big.bin does, marked size and without
        // a sha256.
        assertEquals(setOf("chats/small.txt", "chats/big.bin"), index.keys)
        assertEquals("size", index["chats/big.bin"]!!.skipped)
        assertNull(index["chats/big.bin"]!!.sha256)
        assertEquals(10L, index["chats/big.bin"]!!.size)
        assertEquals("chats", index["chats/small.txt"]!!.category)
        // Only small.txt's body is written as a blob.
        assertTrue(File(pkg, "blobs").walkTopDown().filter { it.isFile }.count() == 1)
    }

    @Test
    fun historyRecordOfARunIsStoredAndReadBack() {
        // A finished run as the backup history keeps it: one failed destination, one skipped file, its log.
        val record = BackupRecord(
            "r1", "backup-1", 1_000L, 2_000L, ExportStatus.COMPLETED_WITH_ISSUES, listOf("CHATS", "SKILLS"), true, 4096L, 1,
            listOf(SkippedEntry(10L, "chats/big.bin")), "backup-1.aetherbak",
            listOf(DeliveryResult("webdav", true, null), DeliveryResult("nas", false, "timeout")),
            listOf(BackupLogEntry(1_500L, "Delivery to nas failed: timeout", true)), null
        )
        val json = JsonConfig3.JSON.encodeToString(BackupRecord.Companion.serializer(), record)
        // Encoding and then decoding must give an equal record, nested lists included.
        assertEquals(record, JsonConfig3.JSON.decodeFromString(BackupRecord.Companion.serializer(), json))

        // Only backupId, startedAt and status are required; a record without an id gets a fresh one.
        val minimal = JsonConfig3.JSON.decodeFromString(BackupRecord.Companion.serializer(), """{"backupId":"b","startedAt":5,"status":"RUNNING"}""")
        // The other fields take their defaults: an empty destination list and no finish time.
        assertEquals(ExportStatus.RUNNING, minimal.status)
        assertTrue(minimal.id.isNotEmpty())
        assertEquals(emptyList<Any>(), minimal.destinations)
        assertNull(minimal.finishedAt)
        // Without startedAt, decoding throws MissingFieldException instead of filling in a
        // default.
        val missing = runCatching { JsonConfig3.JSON.decodeFromString(BackupRecord.Companion.serializer(), """{"backupId":"b","status":"RUNNING"}""") }
        assertTrue(missing.exceptionOrNull() is kotlinx.serialization.MissingFieldException)
    }
}
