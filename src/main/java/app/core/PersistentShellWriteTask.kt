package app.core

import java.io.BufferedWriter
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Registers a timeout handle on the shell session, starts the output file tailer and the process
 * liveness watcher, then writes the command to the shell's stdin and suspends until a result arrives.
 */
private class PersistentShellWriteTask(
    private val endMarker: String,
    private val onTimeout: () -> Any,
    private val outputFile: File?,
    private val shellState: ShellSession,
    private val process: Process?,
    private val writer: BufferedWriter,
    private val input: String,
) {
    suspend operator fun invoke(): Any? = suspendCancellableCoroutine<Any?> { cont ->
        val handle = TimeoutHandle(onTimeout, endMarker)
        handle.resume = { result -> cont.resume(result) }
        if (outputFile != null) {
            val tailer = FileTailer(shellState, handle, outputFile)
            if (tailer.worker == null) {
                val thread = Thread({ tailer.run() }, "PersistentShell-filetail")
                // Daemon threads, so a stuck tailer or watcher does not keep the JVM alive.
                thread.isDaemon = true
                thread.start()
                tailer.worker = thread
            }
            handle.tailer = tailer
        }
        // Registered before the command is written, so the handle is already in place when output
        // arrives.
        shellState.activeTimeout = handle
        if (process != null) {
            val thread = Thread({ handle.watchLiveness(shellState, process) }, "PersistentShell-liveness")
            thread.isDaemon = true
            thread.start()
        }
        // The handle is cleared only if it is still the active one, so a newer command's handle is
        // left in place.
        cont.invokeOnCancellation {
            handle.closed.set(true)
            if (shellState.activeTimeout === handle) {
                shellState.activeTimeout = null
            }
            handle.tailer?.stop()
        }
        try {
            // Writing happens last, after every watcher that can resume the continuation has been
            // set up.
            writer.write(input)
            writer.flush()
        } catch (e: Exception) {
            handle.closed.set(true)
            if (shellState.activeTimeout === handle) {
                shellState.activeTimeout = null
            }
            handle.tailer?.stop()
            // The caller may already have given up on this command.
            if (cont.isActive) {
                // A write failure yields the message with exit code -1.
                cont.resume(Pair("[Write error: ${e.message}]", -1))
            }
        }
    }
}
