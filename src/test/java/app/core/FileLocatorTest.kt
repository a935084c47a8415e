package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Guest paths the assistant writes in chat (/var/aether/...) open the host file the session's
 * shell wrote: session folders per session, global folders shared, the team folder of the bound
 * room, anything else in the rootfs.
 */
@RunWith(RobolectricTestRunner::class)
class FileLocatorTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After fun unbind() {
        TeamRoomStore.roomBySession.clear()
        FileLocator.currentTools = null
    }

    @Test fun resolvesSessionPathsToTheSessionsHostFolders() {
        val files = context.filesDir
        val report = FileLocator.resolveInSession(context, "s1", "/var/aether/attachments/out/report.md")!!
        assertEquals(File(files, "aether-sessions/s1/attachments/out/report.md"), report)
        // Another session sees its own attachments; the global memory folder is the same for both.
        assertEquals(File(files, "aether-sessions/s2/attachments/a.txt"), FileLocator.resolve(context, "s2", "/var/aether/attachments/a.txt"))
        assertEquals(File(files, "aether-global/memory/notes.md"), FileLocator.resolveFile(context, "s2", "/var/aether/memory/./x/../notes.md"))
        // Outside the bound folders the path lies in the rootfs; a relative path resolves to nothing.
        assertEquals(File(files, "alpine-rootfs/etc/hosts"), FileLocator.resolveInSession(context, "s1", "/etc/hosts"))
        assertNull(FileLocator.resolveInSession(context, "s1", "attachments/a.txt"))

        // A file the shell wrote there is found through the link path.
        report.parentFile!!.mkdirs()
        report.writeText("# done")
        assertTrue(FileLocator.resolveInSession(context, "s1", "/var/aether/attachments/out/report.md")!!.exists())
        assertFalse(FileLocator.resolveInSession(context, "s2", "/var/aether/attachments/out/report.md")!!.exists())

        // Without a session only the global folders and the rootfs are known.
        FileLocator.prepare(context)
        assertEquals(File(files, "aether-global/skills/pdf/SKILL.md"), FileLocator.resolveInSession(context, null, "/var/aether/skills/pdf/SKILL.md"))
        assertEquals(File(files, "aether-global/memory/notes.md"), FileLocator.resolveGlobal("/var/aether/memory/notes.md"))
    }

    @Test fun mountedFoldersResolveToTheirHostFolderAndReadOnlyOnesAreShared() {
        val host = File(context.filesDir, "picked/Documents").apply { mkdirs() }
        // The container's mounted folders store, which it hands to FileLocator at start.
        val store = (context as AetherApp).container.mountedFoldersStore
        store.addMount(host.absolutePath, "docs", false)!!
        store.addMount(File(context.filesDir, "picked/out").absolutePath, "out", true)!!
        assertEquals(File(host, "a/b.txt"), FileLocator.resolveInSession(context, "s1", "/var/aether/mounts/docs/a/b.txt"))
        // A file edit refuses paths in a read-only mount, not in a writable one or elsewhere.
        assertTrue(FileLocator.isSharedStoragePath("/var/aether/mounts/docs/a/b.txt"))
        assertFalse(FileLocator.isSharedStoragePath("/var/aether/mounts/out/c.txt"))
        assertFalse(FileLocator.isSharedStoragePath("/var/aether/workspace/docs/b.txt"))
    }

    @Test fun teamFolderFollowsTheSessionsRoom() {
        val files = context.filesDir
        // Unbound, /var/aether/team is not a bind mount: it stays inside the rootfs.
        assertEquals(File(files, "alpine-rootfs/var/aether/team/plan.md"), FileLocator.resolveInSession(context, "s3", "/var/aether/team/plan.md"))
        TeamRoomStore.bindSessionToRoom("s3", "room7")
        assertEquals(File(files, "aether-teams/room7/plan.md"), FileLocator.resolveInSession(context, "s3", "/var/aether/team/plan.md"))
    }
}
