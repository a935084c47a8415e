package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * Backup upload to an rclone remote. The app drives rclone in-process through
 * McpBridge.rcloneRpc (librclone-style method + JSON parameters); the first commit ships its
 * "rclone stub build", whose every call fails with RcloneException(500). So an upload is refused
 * for a missing file before any call, and an existing file is tried twice (each try cleaned up
 * and logged) before the remote's error reaches the caller.
 */
@RunWith(RobolectricTestRunner::class)
class RcloneBackupTest {
    @get:Rule val tmp = TemporaryFolder()

    private val remote = RcloneRemote("nas", "webdav", emptyMap(), "/aether/backups/", 0L, true, false)
    private val noProgress = UnaryFunction { Unit }

    @Test
    fun uploadIsRetriedOnceThenFailsWithTheRcloneError() {
        val missing = File(tmp.root, "gone.aetherbak")
        val refused = assertThrows(RcloneException::class.java) {
            RcloneUploader.uploadBackup(RcloneUploader(), missing, remote, "gone.aetherbak", noProgress)
        }
        assertEquals("Couldn't read the backup file.", refused.message)

        val backup = tmp.newFile("2026-12-17.aetherbak").apply { writeText("backup bytes") }
        ShadowLog.clear()
        val failed = assertThrows(RcloneException::class.java) {
            RcloneUploader.uploadBackup(RcloneUploader(), backup, remote, backup.name, noProgress)
        }
        assertTrue(failed.message, failed.message!!.startsWith("rclone stub build"))
        val attempts = ShadowLog.getLogsForTag("Aether.Rclone").map { it.msg }.filter { it.contains("upload attempt") }
        assertEquals(listOf(1, 2), attempts.map { it.substringAfter("upload attempt ").substringBefore(' ').toInt() })
        assertTrue(attempts.all { it.contains("to 'nas' failed: rclone stub build") })
    }
}
