/*
 * Runs an interactive shell on a pseudo-terminal. start resets the output state, marks the session
 * BOOTING and launches StartPtySession on an IO scope. readOutput and writeInput move bytes
 * through PtyBridge using the descriptor in ptyFd. Each chunk read is emitted on outputChannel,
 * and the start of the output is also kept as text in outputBuffer under its own lock. stop
 * cancels job, clears ptyFd and pid, closes the descriptor, signals the process and removes the
 * session from the shared sessions list.
 */
package app.core

import android.content.Context
import com.priviren.app.sandbox.PtyBridge
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * A shell running on a pseudo-terminal. Output read from the terminal is published
 * as byte chunks on [outputFlow].
 */
class TerminalSession(internal val context: Context) {
    /**
     * SupervisorJob keeps one failing launched coroutine from cancelling the others.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal var pid: Int = 0
    /**
     * -1 means no open terminal, so sendInput and writeInput do nothing while it is negative.
     */
    internal var ptyFd: Int = -1
    val state = MutableStateFlow(TerminalState.IDLE)
    /**
     * With DROP_OLDEST, emit never suspends, and a slow collector loses the oldest chunks once 64
     * are pending.
     */
    internal val outputChannel = MutableSharedFlow<ByteArray>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val outputFlow = outputChannel.asSharedFlow()
    internal val exitCode = MutableStateFlow(0)
    val exitCodeFlow = exitCode.asStateFlow()
    /**
     * Guarded by synchronizing on itself, because start clears it while readOutput appends from
     * another thread.
     */
    internal val outputBuffer = StringBuilder()
    @Volatile var hasOutput = false
    @Volatile internal var closed: Boolean = false
    var job: Job? = null
    @Volatile internal var columns: Int = 80
    @Volatile internal var rows: Int = 24

    fun start(columns: Int, rows: Int, command: String?) {
        // Only RUNNING blocks a restart, so any other state, BOOTING included, proceeds.
        if (state.value == TerminalState.RUNNING) return
        state.value = TerminalState.BOOTING
        this.columns = columns
        this.rows = rows
        hasOutput = false
        synchronized(outputBuffer) { outputBuffer.setLength(0) }
        scope.launch(block = StartPtySession(this, command, null))
    }

    fun sendInput(bytes: ByteArray) {
        if (bytes.isEmpty() || ptyFd < 0) return
        scope.launch { writeInput(bytes) }
    }

    fun stop() {
        job?.cancel(null)
        job = null

        // The fields are cleared first, so later sendInput and writeInput calls see -1 rather than
        // a closed descriptor.
        val ptr = ptyFd
        val p = pid
        ptyFd = -1
        pid = 0
        
        if (ptr >= 0) {
            PtyBridge.closeFd(ptr)
        }
        if (p > 0) {
            // Signal 3 is SIGQUIT.
            PtyBridge.sendSignal(p, 3)
        }
        if (state.value != TerminalState.STOPPED) {
            state.value = TerminalState.STOPPED
        }
        // The identity check removes only this instance.
        sessions.removeAll { it === this }
    }

    /**
     * True when aether-teams under filesDir has at least one entry, and false for a missing
     * directory or any thrown error.
     */
    internal fun hasTeamFiles(): Boolean = try {
        val teamsRoot = File(context.filesDir, "aether-teams")
        teamsRoot.listFiles()?.any() == true
    } catch (_: Throwable) {
        false
    }

    internal suspend fun readOutput() {
        // The descriptor is captured once, so the loop keeps using it even after stop resets
        // ptyFd.
        val expectedFd = ptyFd
        val buf = ByteArray(8192)
        while (state.value == TerminalState.RUNNING) {
            val readBytes = PtyBridge.readBytes(expectedFd, buf, 0, buf.size)
            // Zero or a negative errno value ends the loop, and only the negative case is logged.
            if (readBytes <= 0) {
                if (readBytes < 0) {
                    android.util.Log.d("TerminalSession", "readBytes returned errno=${-readBytes}")
                }
                break
            }
            hasOutput = true
            // Only the first part of the output is kept as text.
            synchronized(outputBuffer) {
                // At a length of 2000, an 8192-byte read is still appended whole, so the text can
                // exceed 2048.
                if (outputBuffer.length < 2048) {
                    outputBuffer.append(String(buf, 0, readBytes, Charsets.UTF_8))
                }
            }
            // A copy is emitted because buf is reused by the next read.
            val chunk = buf.copyOf(readBytes)
            outputChannel.emit(chunk)
        }
    }

    internal suspend fun writeInput(bytes: ByteArray) {
        val expectedFd = ptyFd
        if (expectedFd < 0) return
        // Write in chunks of at most 2048 bytes until all bytes are written.
        var offset = 0
        val chunkSize = 2048
        while (offset < bytes.size) {
            val remaining = bytes.size - offset
            // When every write completes fully, 5000 bytes go out as 2048, 2048 and 904, and a
            // partial write advances offset only by what was accepted.
            val written = PtyBridge.writeBytes(expectedFd, bytes, offset, minOf(chunkSize, remaining))
            when {
                written < 0 -> {
                    android.util.Log.w("TerminalSession", "writeBytes failed: errno=${-written}")
                    break
                }
                written == 0 -> {
                    // A write that makes no progress would otherwise loop forever.
                    android.util.Log.w("TerminalSession", "writeBytes returned 0 at off=$offset size=${bytes.size}")
                    break
                }
                else -> {
                    offset += written
                    if (offset >= bytes.size) break
                }
            }
            // Lets other coroutines run between chunks and lets cancellation stop a long write.
            yield()
        }
    }

    internal fun buildCommand(): ArrayList<String> {
        // The launch arguments come first, and /bin/sh with -l and -i is appended after them.
        if (!ProotEnvironment.isBooted) throw IllegalStateException("PRootKernel must be booted")
        val command = ProotEnvironment.buildLaunchArgs(ProotEnvironment.defaultOptions)
        command.add("/bin/sh")
        command.add("-l")
        command.add("-i")
        return command
    }

    companion object {
        /**
         * Shared by all instances, and copy-on-write lets stop remove entries while others
         * iterate.
         */
        internal val sessions = CopyOnWriteArrayList<TerminalSession>()
    }
}
