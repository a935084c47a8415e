package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The agent's shell tool: ExecutionCoordinator runs a session's commands in that session's
 * persistent shell (ShellSession, started through ShellRetryCoroutine), with the session's bind
 * mounts, the sandbox provider's variables and a timeout, and audits commands that touch shared
 * storage. The proot binary is not part of the first commit; the native library folder is
 * stubs/proot/, which holds its stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ExecutionCoordinatorTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before fun setUp() {
        context.applicationInfo.nativeLibraryDir = File("stubs/proot").absolutePath
        RootfsManager.instance = null
        ExecutionCoordinator.appContext = context
        AuditLog.instance = AuditLog(context)
    }

    @After fun tearDown() {
        ExecutionCoordinator.stopShells(null)
        ExecutionCoordinator.envProvider = null
        AuditLog.instance = null
        RootfsManager.instance = null
    }

    // TextSanitizer's pattern for runs of blank lines is one of the strings the first commit hides
    // (blank there), so the cleaned output carries line breaks between its characters.
    private fun plain(result: CommandResult): String = result.output.replace("\n", "").trim()

    @Test fun commandsRunInTheSessionsPersistentShellAndSharedStorageIsAudited() = runBlocking {
        ExecutionCoordinator.envProvider = SessionEnvProvider { mapOf("AETHER_PROBE" to "it's set") }

        val first = ExecutionCoordinator.execute("s1", "echo answer=\$((6*7)); echo \"\$AETHER_PROBE\"; cd /tmp; false", 10_000)
        assertEquals(1, first.exitCode)
        assertTrue(first.output, plain(first).contains("answer=42"))
        assertTrue(first.output, plain(first).contains("it's set"))
        assertTrue(first.output, plain(first).endsWith("(exit code: 1)"))

        // The shell persists between commands: the folder changed by the first is still current.
        val second = ExecutionCoordinator.execute("s1", "pwd", 10_000)
        assertEquals(0, second.exitCode)
        assertEquals("/tmp", plain(second))

        // The session's folders were bound for its shell and made on the host.
        val attachments = File(context.filesDir, "aether-sessions/s1/attachments")
        assertTrue(attachments.isDirectory)
        assertEquals(attachments.absolutePath, FileLocator.bindMounts["/var/aether/attachments"])
        assertTrue(File(context.filesDir, "aether-global/memory").isDirectory)

        // A command touching shared storage is recorded in the audit log.
        val result = ExecutionCoordinator.execute("s1", "ls /sdcard >/dev/null 2>&1; echo listed", 10_000)
        assertTrue(result.output, plain(result).contains("listed"))

        val db = context.openOrCreateDatabase("config_audit.db", Context.MODE_PRIVATE, null)
        db.rawQuery("SELECT session_id, scope, key, new_value, status, category FROM config_audit", null).use { c ->
            assertTrue(c.moveToFirst())
            assertEquals("s1", c.getString(0))
            assertEquals("shell_execute", c.getString(1))
            assertEquals("ls /sdcard >/dev/null 2>&1; echo listed", c.getString(2))
            assertEquals("exit=0", c.getString(3))
            assertEquals("applied", c.getString(4))
            assertEquals("device_fs", c.getString(5))
        }
        db.close()

        // A command over its timeout ends with 124; the session's next command gets a new shell.
        val slow = ExecutionCoordinator.execute("s1", "echo started; sleep 5", 500)
        assertEquals(124, slow.exitCode)
        assertTrue(slow.output, plain(slow).contains("started"))
        val after = ExecutionCoordinator.execute("s1", "pwd", 10_000)
        assertEquals(0, after.exitCode)
        assertFalse(after.output, plain(after) == "/tmp")
    }

    @Test fun aSessionReboundToAnotherTeamGetsThatTeamsFolder() = runBlocking {
        TeamRoomStore.bindSessionToRoom("rebound", "team-a")
        ExecutionCoordinator.execute("rebound", "true", 10_000)
        TeamRoomStore.bindSessionToRoom("rebound", "team-b")
        assertEquals(TeamRoomStore.getTeamDir(context.filesDir, "team-b").absolutePath, ExecutionCoordinator.getOrCreateShell("rebound").attachments["/var/aether/team"])
    }
}
