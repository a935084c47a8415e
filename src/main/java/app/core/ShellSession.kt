package app.core

import android.content.Context
import android.util.Log
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

/**
 * The persistent shell of one chat session (log tag "PersistentShell"), as ExecutionCoordinator
 * creates, reuses and stops it: /bin/sh in the Alpine rootfs under proot, with the session's bind
 * mounts ([attachments], guest folder -> host folder), kept running between commands so that the
 * working folder, exports and background jobs persist. A command is written to the shell's stdin
 * followed by a line that prints an end marker with the command's exit status; the output before
 * the marker (stderr merged into stdout) is the command's output.
 */
class ShellSession(
    private val context: Context,
    val sessionId: String,
    val attachments: Map<String, String>,
) {
    @JvmField
    @Volatile
    var process: Process? = null

    @Volatile
    private var writer: BufferedWriter? = null

    /** Exit status of the shell process once it has ended; null while none has. */
    @JvmField
    @Volatile
    var lastExitCode: Int? = null

    /** Set after a start died of fork ENOSYS or an early signal: proot then runs with PROOT_NO_SECCOMP=1. */
    @JvmField
    @Volatile
    var noSeccomp: Boolean = false

    /** Output read from the shell that no command has taken yet; guarded by [outputLock]. */
    @JvmField
    val outputBuffer = StringBuilder()

    @JvmField
    val outputLock = java.lang.Object()

    @Volatile
    private var ready = false

    val isAlive: Boolean
        get() = process?.isAlive == true

    /** True once the started shell has answered and while it runs. */
    fun isReady(): Boolean = ready && isAlive

    /**
     * Starts the shell and waits until it answers. A start that dies of fork ENOSYS or of an early
     * signal is retried once with PROOT_NO_SECCOMP=1 (ShellRetryCoroutine).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun start() {
        withContext(Dispatchers.IO, ShellRetryCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Exports [env] into the shell and unsets the variables of [previousKeys] that [env] no longer
     * holds.
     */
    suspend fun setEnv(env: Map<String, String>, previousKeys: Set<String>) {
        val script = StringBuilder()
        for (key in previousKeys) {
            if (key !in env && isVariableName(key)) script.append("unset ").append(key).append('\n')
        }
        for ((key, value) in env) {
            if (isVariableName(key)) {
                script.append("export ").append(key).append("='").append(value.replace("'", "'\\''")).append("'\n")
            }
        }
        if (script.isNotEmpty()) run(script.toString().trimEnd('\n'), ENV_TIMEOUT_MS, null)
    }

    /**
     * Runs [command] in the shell and returns its output and exit status. [onChunk] gets the output
     * as it arrives. After [timeoutMs] (none when 0 or less) the shell is stopped, since the command
     * still holds it, and the exit status is 124; a shell that ends during the command gives its own
     * exit status.
     */
    suspend fun run(command: String, timeoutMs: Long, onChunk: ((String) -> Unit)?): Pair<String, Int> =
        runInterruptible(Dispatchers.IO) { runAndWait(command, timeoutMs, onChunk) }

    /** Ends the shell process; the session's next command starts a new shell. */
    fun stop() {
        ready = false
        val p = process ?: return
        process = null
        try {
            writer?.close()
        } catch (e: IOException) {
        }
        writer = null
        p.destroy()
        try {
            if (!p.waitFor(500, TimeUnit.MILLISECONDS)) p.destroyForcibly()
        } catch (e: InterruptedException) {
            p.destroyForcibly()
        }
    }

    private fun runAndWait(command: String, timeoutMs: Long, onChunk: ((String) -> Unit)?): Pair<String, Int> {
        val p = process
        if (p == null || !p.isAlive) return Pair("[Shell is not running]", lastExitCode ?: -1)
        // Output no command took (a background job's) is not this command's.
        synchronized(outputLock) { outputBuffer.setLength(0) }
        val marker = newMarker()
        if (!write(command + "\nprintf '\\n" + marker + ":%s\\n' \"\$?\"\n")) {
            return Pair("[Write error: shell input closed]", -1)
        }
        val deadline = if (timeoutMs > 0) System.currentTimeMillis() + timeoutMs else Long.MAX_VALUE
        var delivered = 0
        while (true) {
            var chunk: String? = null
            var result: Pair<String, Int>? = null
            synchronized(outputLock) {
                val at = outputBuffer.indexOf("\n$marker:")
                val end = if (at >= 0) outputBuffer.indexOf("\n", at + marker.length + 2) else -1
                if (end >= 0) {
                    val status = outputBuffer.substring(at + marker.length + 2, end).trim().toIntOrNull() ?: -1
                    if (at > delivered) chunk = outputBuffer.substring(delivered, at)
                    result = Pair(outputBuffer.substring(0, at), status)
                    outputBuffer.delete(0, end + 1)
                } else {
                    // The tail may hold the start of the marker line, so it is passed on later.
                    val safe = outputBuffer.length - marker.length - 2
                    if (safe > delivered) {
                        chunk = outputBuffer.substring(delivered, safe)
                        delivered = safe
                    } else if (!p.isAlive) {
                        val code = lastExitCode ?: runCatching { p.exitValue() }.getOrDefault(-1)
                        if (outputBuffer.length > delivered) chunk = outputBuffer.substring(delivered)
                        result = Pair(outputBuffer.toString(), code)
                        outputBuffer.setLength(0)
                    } else {
                        val left = deadline - System.currentTimeMillis()
                        if (left <= 0) {
                            result = Pair(outputBuffer.toString() + "\n[Timed out after ${timeoutMs / 1000}s]", 124)
                            outputBuffer.setLength(0)
                        } else {
                            outputLock.wait(minOf(left, POLL_MS))
                        }
                    }
                }
            }
            if (chunk != null && onChunk != null) onChunk(chunk!!)
            val done = result ?: continue
            if (done.second == 124 && p.isAlive) {
                Log.w(TAG, "[$sessionId] command timed out after ${timeoutMs}ms, stopping the shell")
                stop()
            }
            return done
        }
    }

    // Builds the proot command line and environment, starts the shell and waits for its answer.
    private fun launch() {
        stop()
        synchronized(outputLock) { outputBuffer.setLength(0) }
        lastExitCode = null
        FileLocator.prepare(context)
        val rootfs = RootfsManager.getInstance(context)
        val command = arrayListOf(
            rootfs.prootBinary.absolutePath, "--kill-on-exit", "--link2symlink", "-0",
            "-r", rootfs.rootfsDir.absolutePath,
        )
        for (dev in listOf("/dev", "/proc", "/sys")) {
            command.add("-b")
            command.add(dev)
        }
        for ((guest, host) in attachments) {
            command.add("-b")
            command.add("$host:$guest")
        }
        command.addAll(listOf("-w", "/root", "/bin/sh"))

        val builder = ProcessBuilder(command).redirectErrorStream(true)
        val env = builder.environment()
        env.clear()
        env["PROOT_TMP_DIR"] = File(context.cacheDir, "proot-tmp").also { it.mkdirs() }.absolutePath
        if (FileLocator.libraryPath.isNotEmpty()) env["LD_LIBRARY_PATH"] = FileLocator.libraryPath
        if (FileLocator.loaderPath.isNotEmpty()) env["PROOT_LOADER"] = FileLocator.loaderPath
        if (FileLocator.loaderPath32.isNotEmpty()) env["PROOT_LOADER_32"] = FileLocator.loaderPath32
        env["HOME"] = "/root"
        env["PATH"] = "/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin"
        env["LANG"] = "C.UTF-8"
        env["TZ"] = FileLocator.timezone()
        for ((key, value) in FileLocator.env) {
            if (isVariableName(key)) env[key] = value
        }
        if (noSeccomp) env["PROOT_NO_SECCOMP"] = "1"

        val p = try {
            builder.start()
        } catch (e: IOException) {
            Log.e(TAG, "[$sessionId] shell start failed", e)
            synchronized(outputLock) { outputBuffer.append(e.message ?: e.toString()) }
            lastExitCode = -1
            return
        }
        process = p
        writer = BufferedWriter(OutputStreamWriter(p.outputStream, Charsets.UTF_8))
        val reader = Thread({ readOutput(p) }, "PersistentShell-reader")
        reader.isDaemon = true
        reader.start()

        // The shell is ready once it echoes a probe marker.
        val marker = newMarker()
        if (!write("echo $marker\n")) return
        val deadline = System.currentTimeMillis() + START_TIMEOUT_MS
        synchronized(outputLock) {
            while (true) {
                val at = outputBuffer.indexOf("$marker\n")
                if (at >= 0) {
                    outputBuffer.delete(0, at + marker.length + 1)
                    ready = true
                    break
                }
                val left = deadline - System.currentTimeMillis()
                if (left <= 0 || !p.isAlive) break
                outputLock.wait(minOf(left, POLL_MS))
            }
        }
        Log.i(TAG, "[$sessionId] shell started ready=$ready with ${attachments.size} bind mounts")
    }

    // Reads the shell's output until it ends, then records its exit status.
    private fun readOutput(p: Process) {
        val buf = CharArray(8192)
        try {
            InputStreamReader(p.inputStream, Charsets.UTF_8).use { input ->
                while (true) {
                    val n = input.read(buf)
                    if (n < 0) break
                    synchronized(outputLock) {
                        outputBuffer.append(buf, 0, n)
                        outputLock.notifyAll()
                    }
                }
            }
        } catch (e: IOException) {
        }
        lastExitCode = try {
            p.waitFor()
        } catch (e: InterruptedException) {
            null
        }
        synchronized(outputLock) { outputLock.notifyAll() }
    }

    private fun write(text: String): Boolean {
        val w = writer ?: return false
        return try {
            w.write(text)
            w.flush()
            true
        } catch (e: IOException) {
            false
        }
    }

    companion object {
        private const val TAG = "PersistentShell"
        private const val START_TIMEOUT_MS = 15_000L
        private const val ENV_TIMEOUT_MS = 10_000L
        private const val POLL_MS = 200L
        private val VARIABLE_NAME = Regex("[A-Za-z_][A-Za-z0-9_]*")

        /** (Re)starts [shell]'s process and waits until it answers; [isReady] tells whether it did. */
        @JvmStatic
        fun startShell(shell: ShellSession) = shell.launch()

        private fun isVariableName(key: String): Boolean = VARIABLE_NAME.matches(key)

        private fun newMarker(): String = "__AETHER_END_" + UUID.randomUUID().toString().replace("-", "")
    }
}
