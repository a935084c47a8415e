package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job J27 (rootfs install): the installer clears an unfinished rootfs and, as these sources bundle no Alpine archive,
 * ends in the failed state naming the missing asset; a rootfs whose arch marker matches is left as it is and reported
 * ready.
 */
@RunWith(RobolectricTestRunner::class)
class RootfsInstallTest {
    @Test fun installWithoutTheBundledArchiveFailsAndAMatchingRootfsIsReady() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.applicationInfo.nativeLibraryDir = File(context.filesDir, "lib").path
        val manager = RootfsManager(context)
        val leftover = File(manager.rootfsDir, "bin/busybox").apply { parentFile!!.mkdirs(); writeText("partial") }

        val failure = runCatching { RootfsInstaller(manager, null).invoke(this, null) }.exceptionOrNull()
        val state = manager.archFlow.value as InstallFailed
        assertTrue(failure is IllegalStateException)
        assertTrue(state.message, state.message.contains("is missing from this APK"))
        assertFalse(leftover.exists())

        File(manager.rootfsDir, ".arch").writeText(RootfsManager.getArch())
        RootfsInstaller(manager, null).invoke(this, null)
        assertSame(ArchMatching.INSTANCE, manager.archFlow.value)
    }
}
