package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rootfs checks the terminal runs before booting: the arch state comes from the rootfs's .arch
 * marker, and writeResolvConf gives the rootfs an etc/resolv.conf with nameserver lines.
 */
@RunWith(RobolectricTestRunner::class)
class RootfsManagerTest {
    @Test fun archMarkerDecidesStateAndResolvConfIsWritten() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Robolectric leaves the native library directory unset; the manager builds its paths from it.
        context.applicationInfo.nativeLibraryDir = File(context.filesDir, "lib").path
        // A started app's terminal may have left the process-wide manager of an earlier test's files.
        RootfsManager.instance = null
        val rootfs = File(context.filesDir, "alpine-rootfs")
        rootfs.mkdirs()
        File(rootfs, ".arch").writeText("something-else\n")
        assertSame(ArchMismatch.INSTANCE, RootfsManager(context).archFlow.value)
        File(rootfs, ".arch").writeText(RootfsManager.getArch() + "\n")
        val manager = RootfsManager.Companion().create(context)
        assertSame(ArchMatching.INSTANCE, manager.archHolder.value)
        assertSame(manager, RootfsManager.Companion().create(context))

        manager.writeResolvConf()
        val resolv = File(rootfs, "etc/resolv.conf").readText()
        assertTrue(resolv, resolv.lines().any { it.startsWith("nameserver ") })
    }

    @Test fun symlinksInTheRootfsAreNotCountedTwice() {
        // An Alpine rootfs links its applets to busybox and lib64 to lib; the screen shows the size once.
        val rootfs = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "sized-rootfs")
        File(rootfs, "bin").mkdirs()
        File(rootfs, "lib").mkdirs()
        File(rootfs, "bin/busybox").writeBytes(ByteArray(100))
        File(rootfs, "lib/libc.so").writeBytes(ByteArray(50))
        Files.createSymbolicLink(File(rootfs, "bin/sh").toPath(), File("busybox").toPath())
        Files.createSymbolicLink(File(rootfs, "lib64").toPath(), File("lib").toPath())
        assertEquals(150L, RootfsManager.directorySize(rootfs))
    }
}
