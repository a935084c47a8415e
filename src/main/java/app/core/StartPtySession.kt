/*
 * Starts the shell process behind a TerminalSession. It prepares the file layout, builds the
 * command and its environment, and forks a child on a pseudo-terminal through PtyBridge. On
 * success it stores the PTY fd and pid on the session, marks it RUNNING, registers it, sends any
 * startup input, and launches an output reader and an exit watcher on the session's scope. On any
 * failure it marks the session STOPPED and writes an error line to the output channel, so the
 * terminal shows why it did not start.
 */
package app.core

import android.util.Log
import com.priviren.app.sandbox.PtyBridge
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartPtySession(@JvmField val session: TerminalSession, @JvmField val sandboxId: String?) : suspend (CoroutineScope) -> Unit {
    // TerminalSession.start builds the block with a trailing continuation, as for a suspend lambda.
    constructor(session: TerminalSession, sandboxId: String?, completion: Continuation<*>?) : this(session, sandboxId)

    /**
     * The scope argument is unused; all later coroutines run on session.scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Stays -1 until forkExec succeeds, so the catch block calls stop only when a child and an
        // fd exist.
        var startedFd = -1
        try {
            FileLocator.prepare(session.context)
            // A non-null sandboxId adds the provider's variables to the shared extraEnv, and later
            // triggers the cd into /var/aether.
            val cap = sandboxId
            if (cap != null) {
                ExecutionCoordinator.envProvider?.let { FileLocator.extraEnv.putAll(it.envVars()) }
            }
            val args = session.buildCommand()
            // An empty command list throws NoSuchElementException here, which the catch block
            // turns into an Error line and the STOPPED state.
            val cmd: String = args.first()
            val argv = args.toTypedArray()
            // Later writes win: extraEnv and then the provider's variables replace any earlier
            // key, so a provider TERM=dumb would override xterm-256color. LinkedHashMap keeps each
            // key at the position where it was first inserted.
            val envMap = LinkedHashMap<String, String>()
            envMap["PROOT_TMP_DIR"] = File(session.context.cacheDir, "proot-tmp").also { fl -> fl.mkdirs() }.absolutePath
            // Empty paths are left out rather than exported as empty variables.
            if (FileLocator.libraryPath.length > 0) {
                envMap["LD_LIBRARY_PATH"] = FileLocator.libraryPath
            }
            if (FileLocator.loaderPath.length > 0) {
                envMap["PROOT_LOADER"] = FileLocator.loaderPath
            }
            if (FileLocator.loaderPath32.length > 0) {
                envMap["PROOT_LOADER_32"] = FileLocator.loaderPath32
            }
            envMap["TERM"] = "xterm-256color"
            envMap["LANG"] = "C.UTF-8"
            envMap["LC_ALL"] = "C.UTF-8"
            envMap["TZ"] = FileLocator.timezone()
            for ((k, v) in FileLocator.extraEnv) {
                envMap[k] = v
            }
            ExecutionCoordinator.envProvider?.let { provider ->
                for ((k, v) in provider.envVars()) {
                    envMap[k] = v
                }
            }
            if (session.closed) {
                envMap["PROOT_NO_SECCOMP"] = "1"
            }
            // Each entry becomes a KEY=value string, for example LANG=C.UTF-8.
            val envp = envMap.map { (k, v) -> "$k=$v" }.toTypedArray()
            val prootDir = File(cmd).parentFile?.absolutePath
            // A one-slot out parameter that forkExec fills with the child's pid.
            val isArr = IntArray(1)
            val fd: Int = PtyBridge.forkExec(cmd, argv, envp, prootDir, session.columns, session.rows, isArr)
            // A negative return carries the negated errno, so -13 is logged as errno=13. No fd is
            // stored, and the session stops without passing through the catch block.
            if (fd < 0) {
                val errno = -fd
                Log.e("TerminalSession", "forkExec failed: errno=$errno")
                session.outputChannel.emit(("Failed to start PTY: errno=$errno\r\n").toByteArray(Charsets.UTF_8))
                session.state.value = TerminalState.STOPPED
            } else {
                session.ptyFd = fd
                session.pid = isArr[0]
                startedFd = fd
                session.state.value = TerminalState.RUNNING
                // The registry of running sessions, which ExecutionCoordinator and stop() read.
                TerminalSession.sessions.add(session)
                Log.i("TerminalSession", "PTY started: fd=$fd pid=${session.pid} cols=${session.columns} rows=${session.rows}")
                if (cap != null) {
                    // These startup writes happen after fixed pauses of 300 ms and 200 ms, and
                    // before the output reader is launched below.
                    delay(300L)
                    session.writeInput(("cd /var/aether && clear\n").toByteArray(Charsets.UTF_8))
                }
                if (session.hasTeamFiles()) {
                    delay(200L)
                    session.writeInput(
                        (("echo '[PriviRen] 团队共享目录 /var/aether/team：终端内不挂载，请用文件工具或聊天执行访问。'") + '\n').toByteArray(Charsets.UTF_8)
                    )
                }
                // The reader job is kept on the session. The exit watcher receives the start time
                // taken just before its launch, together with the sandboxId.
                session.job = session.scope.launch { session.readOutput() }
                val startTime = System.currentTimeMillis()
                session.scope.launch(block = TerminalExitWatcherJob(session, startTime, cap, null))
            }
        } catch (e: Throwable) {
            // A start that fails after the fork closes the PTY, ends the child and leaves the
            // registry as stop() does.
            if (startedFd >= 0) session.stop()
            Log.e("TerminalSession", "Failed to start PTY session", e)
            session.outputChannel.emit(("Error: " + e.message + "\r\n").toByteArray(Charsets.UTF_8))
            session.state.value = TerminalState.STOPPED
        }
    }
}
