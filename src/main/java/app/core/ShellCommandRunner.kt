package app.core

import android.content.pm.PackageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rikka.shizuku.Shizuku
import rikka.shizuku.ShizukuRemoteProcess

/** Outcome of one shell command: its exit code (-1 when it could not be started) and stdout followed by stderr. */
class ShellCommandResult(
    @JvmField val exitCode: Int,
    @JvmField val combinedOutput: String,
)

/**
 * Runs shell commands with Shizuku's privileges (the `settings put secure ...` writes of
 * AccessibilityRecovery's in-app repair).
 */
object ShellCommandRunner {
    /** True when the Shizuku service answers and this app holds its permission. */
    @JvmStatic
    fun isShizukuReady(): Boolean =
        try {
            Shizuku.pingBinder() && !Shizuku.isPreV11() && Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED
        } catch (e: Throwable) {
            false
        }

    /** Runs [command] through Shizuku's remote process and waits for it to finish. */
    suspend fun exec(command: Array<String>): ShellCommandResult =
        withContext(Dispatchers.IO) {
            try {
                // Shizuku 13 keeps newProcess private; it is the remote-process entry point.
                val newProcess = Shizuku::class.java.getDeclaredMethod(
                    "newProcess", Array<String>::class.java, Array<String>::class.java, String::class.java,
                )
                newProcess.isAccessible = true
                val process = newProcess.invoke(null, command, null, null) as ShizukuRemoteProcess
                val out = process.inputStream.bufferedReader().use { it.readText() }
                val err = process.errorStream.bufferedReader().use { it.readText() }
                ShellCommandResult(process.waitFor(), out + err)
            } catch (e: Throwable) {
                ShellCommandResult(-1, e.message ?: e.toString())
            }
        }
}
