package com.priviren.app.sandbox

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Files
import java.nio.file.Paths
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The terminal's bridge to a child process, as TerminalSession, StartPtySession,
 * TerminalExitWatcherJob and MultiActionHandler call it. The native pseudo-terminal library is not
 * part of the first commit, so this bridge gives the child a pseudo-terminal from this machine: util-linux's
 * `script` runs it on a new terminal of the window size and relays that terminal over its own pipes, so the line
 * discipline echoes what is typed, turns Enter into a newline and output newlines into CR LF. It hands out a
 * descriptor number per child. Results follow the callers' contract: a descriptor or a negative errno from forkExec, a byte count, 0 at end of output or a
 * negative errno from readBytes and writeBytes, and from waitFor the exit status, negative (-signal)
 * when the child was ended by a signal.
 */
object PtyBridge {
    private const val ENOENT = 2
    private const val EIO = 5
    private const val EBADF = 9
    private const val ESRCH = 3
    private const val EPIPE = 32

    private class Child(val process: Process, val input: InputStream, val output: OutputStream)

    private val nextFd = AtomicInteger(3)
    private val children = ConcurrentHashMap<Int, Child>()
    private val signalled = ConcurrentHashMap<Long, Int>()
    private val processes = ConcurrentHashMap<Long, Process>()

    /**
     * Starts argv (argv[0] is cmd) with exactly the variables in envp ("KEY=value") in cwd, or in the
     * current folder when cwd is null. The child's pid goes into pidOut[0].
     */
    @JvmStatic
    fun forkExec(cmd: String, argv: Array<String>, envp: Array<String>, cwd: String?, columns: Int, rows: Int, pidOut: IntArray): Int {
        val args = if (argv.isEmpty()) listOf(cmd) else listOf(cmd) + argv.drop(1)
        val command = "stty cols $columns rows $rows; exec " + args.joinToString(" ") { "'" + it.replace("'", "'\\''") + "'" }
        val builder = ProcessBuilder("script", "-q", "-e", "-c", command, "/dev/null").redirectErrorStream(true)
        if (cwd != null) builder.directory(File(cwd))
        val env = builder.environment()
        env.clear()
        for (entry in envp) {
            val eq = entry.indexOf('=')
            if (eq > 0) env[entry.substring(0, eq)] = entry.substring(eq + 1)
        }
        env.putIfAbsent("COLUMNS", columns.toString())
        env.putIfAbsent("LINES", rows.toString())
        val process = try {
            builder.start()
        } catch (e: IOException) {
            return -ENOENT
        }
        val fd = nextFd.getAndIncrement()
        children[fd] = Child(process, process.inputStream, process.outputStream)
        processes[process.pid()] = process
        if (pidOut.isNotEmpty()) pidOut[0] = process.pid().toInt()
        return fd
    }

    /** Reads up to len bytes into buf at off; blocks until output arrives. */
    @JvmStatic
    fun readBytes(fd: Int, buf: ByteArray, off: Int, len: Int): Int {
        val child = children[fd] ?: return -EBADF
        return try {
            val n = child.input.read(buf, off, len)
            if (n < 0) 0 else n
        } catch (e: IOException) {
            if (children.containsKey(fd)) -EIO else 0
        }
    }

    /** Writes len bytes of bytes from off to the child's terminal; returns the count written. */
    @JvmStatic
    fun writeBytes(fd: Int, bytes: ByteArray, off: Int, len: Int): Int {
        val child = children[fd] ?: return -EBADF
        return try {
            child.output.write(bytes, off, len)
            child.output.flush()
            len
        } catch (e: IOException) {
            -EPIPE
        }
    }

    /** Closes the descriptor; the child's input ends, and a blocked read returns. */
    @JvmStatic
    fun closeFd(fd: Int): Int {
        val child = children.remove(fd) ?: return -EBADF
        runCatching { child.output.close() }
        runCatching { child.input.close() }
        return 0
    }

    /** Sends a signal to the child: 9 (SIGKILL) ends it at once, any other signal asks it to end. */
    @JvmStatic
    fun sendSignal(pid: Int, signal: Int): Int {
        val handle = ProcessHandle.of(pid.toLong()).orElse(null) ?: return -ESRCH
        signalled[pid.toLong()] = signal
        if (signal == 9) handle.destroyForcibly() else handle.destroy()
        return 0
    }

    /** Waits for the child to exit and returns its status (-signal when a signal ended it). */
    @JvmStatic
    fun waitFor(pid: Int): Int {
        val process = processes[pid.toLong()]
        val status = if (process != null) {
            process.waitFor().also { processes.remove(pid.toLong()) }
        } else {
            val handle = ProcessHandle.of(pid.toLong()).orElse(null) ?: return -ESRCH
            handle.onExit().join()
            0
        }
        val signal = signalled.remove(pid.toLong())
        return if (signal != null && status > 128) -signal else status
    }

    /** Resizes the child's terminal (the one its shell reads, found through /proc), which signals the shell. */
    @JvmStatic
    fun setWindowSize(fd: Int, columns: Int, rows: Int): Int {
        val child = children[fd] ?: return -EBADF
        val shell = child.process.children().findFirst().orElse(null) ?: return 0
        val tty = runCatching { Files.readSymbolicLink(Paths.get("/proc/${shell.pid()}/fd/0")) }.getOrNull() ?: return 0
        runCatching { ProcessBuilder("stty", "-F", tty.toString(), "cols", "$columns", "rows", "$rows").start().waitFor() }
        return 0
    }
}
