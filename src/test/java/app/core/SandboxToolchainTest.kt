package app.core

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sandbox toolchain: the app's network monitor follows the connectivity its checks read,
 * and once it reads connected, SandboxToolchain installs the toolchain through the sandbox shell
 * (ExecutionCoordinator's "aether-toolchain" session) and leaves the marker in the rootfs. proot runs
 * through its stand-in in stubs/proot/ (the guest shell on the host); Alpine's apk is not there, so a
 * logging apk comes first on PATH, with mkdir and touch that map /var/aether into the rootfs as proot's
 * -r would.
 */
@RunWith(RobolectricTestRunner::class)
class SandboxToolchainTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()
    private lateinit var apkLog: File

    private fun script(file: File, text: String) {
        file.writeText(text)
        file.setExecutable(true)
    }

    @Before fun setUp() {
        val rootfs = File(app.filesDir, "alpine-rootfs")
        val bin = Files.createTempDirectory("guest-bin").toFile()
        apkLog = File(bin, "apk.log")
        script(File(bin, "apk"), "#!/bin/sh\necho \"apk \$*\" >> '${apkLog.absolutePath}'\n")
        for (tool in listOf("mkdir", "touch")) {
            script(
                File(bin, tool),
                "#!/bin/sh\nfor a do shift; case \"\$a\" in /var/aether*) a='${rootfs.absolutePath}'\"\$a\" ;; esac; set -- \"\$@\" \"\$a\"; done\n" +
                    "PATH=/usr/bin:/bin exec $tool \"\$@\"\n",
            )
        }
        // proot is the app's own stand-in (stubs/proot/, as MainActivityRule gives it); the guest's apk, mkdir and
        // touch come first on PATH through the sandbox's variables, as a user's environment variables reach shells.
        app.applicationInfo.nativeLibraryDir = File("stubs/proot").absolutePath
        ExecutionCoordinator.envProvider = SessionEnvProvider { mapOf("PATH" to "${bin.absolutePath}:/usr/bin:/bin") }
        RootfsManager.instance = null
        ExecutionCoordinator.appContext = app
        AuditLog.instance = AuditLog(app)
    }

    @After fun tearDown() {
        ExecutionCoordinator.stopShells(null)
        ExecutionCoordinator.envProvider = null
        AuditLog.instance = null
        RootfsManager.instance = null
    }

    private suspend fun awaitState(monitor: NetworkMonitor, expected: NetworkConnectionState) {
        withTimeout(5_000) { while (monitor.state.value != expected) delay(20) }
    }

    @Test fun theMonitorFollowsConnectivityAndTheToolchainInstallsThroughTheSandboxShell() = runBlocking {
        val monitor = app.networkMonitor!!
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION") val network = cm.activeNetworkInfo

        // The monitor's start check reads the connected network; a lost network reads disconnected.
        awaitState(monitor, NetworkConnectionState.CONNECTED)
        shadowOf(cm).setActiveNetworkInfo(null)
        monitor.monitor("lost")
        awaitState(monitor, NetworkConnectionState.DISCONNECTED)
        shadowOf(cm).setActiveNetworkInfo(network)
        monitor.monitor("available")
        awaitState(monitor, NetworkConnectionState.CONNECTED)

        assertFalse(SandboxToolchain.isToolchainInstalled(app))
        SandboxToolchain.installSandboxToolchain(app)
        assertTrue(SandboxToolchain.isToolchainInstalled(app))
        val calls = apkLog.readLines()
        assertEquals("apk update", calls.first())
        assertTrue(calls.toString(), calls.contains("apk add --no-cache python3 py3-pip build-base python3-dev pkgconf"))
        assertTrue(calls.toString(), calls.contains("apk add --no-cache git"))
    }
}
