package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rootfs install: the installer clears an unfinished rootfs, unpacks the bundled archive (the build packs the
 * stand-in of stubs/rootfs/ as assets/alpine-minirootfs.tar.gz), marks its arch and makes the sandbox's folders; the
 * rootfs is then reported ready.
 */
@RunWith(RobolectricTestRunner::class)
class RootfsInstallTest {
    @Test fun installUnpacksTheBundledArchiveOverAnUnfinishedRootfs() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.applicationInfo.nativeLibraryDir = File("stubs/proot").absolutePath
        val manager = RootfsManager(context)
        val leftover = File(manager.rootfsDir, "bin/busybox").apply { parentFile!!.mkdirs(); writeText("partial") }
        assertFalse(manager.archFlow.value === ArchMatching.INSTANCE)

        RootfsInstaller(manager, null).invoke(this, null)
        assertSame(ArchMatching.INSTANCE, manager.archFlow.value)
        assertFalse(leftover.exists())
        assertTrue(File(manager.rootfsDir, "etc/os-release").readText().contains("ID=alpine"))
        assertEquals(RootfsManager.getArch(), File(manager.rootfsDir, ".arch").readText().trim())
        assertTrue(File(manager.rootfsDir, "var/aether/mounts").isDirectory)
    }
}
