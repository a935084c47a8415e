/*
 * Waits for the terminal's child process to exit. It then either prints the exit status and marks
 * the session stopped, or restarts the session when the exit looks early. An exit counts as early
 * when the session is still open and the buffered output shows a fork failure. It also counts as
 * early when nothing was output, the status is a negated signal from the early-signal set, and
 * under 1500 ms have passed. A restart closes the old pty descriptor, clears the pid and job, sets
 * STOPPED and starts again with the same size and command.
 */
package app.core

import android.util.Log

import com.priviren.app.sandbox.PtyBridge
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TerminalExitWatcherJob(
    private val session: TerminalSession,
    private val startTime: Long,
    private val command: String?
) : suspend (CoroutineScope) -> Unit {
    // StartPtySession launches the watcher with the start time, the sandbox id and a trailing
    // continuation, as for a suspend lambda.
    constructor(session: TerminalSession, startTime: Long, command: String?, completion: Continuation<*>?) : this(session, startTime, command)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val status = PtyBridge.waitFor(session.pid)
        Log.i("TerminalSession", "Child exited: status=$status")

        val elapsedMs = System.currentTimeMillis() - startTime
        // Copies the output buffer under its lock, so the fork-failure check reads a consistent
        // snapshot.
        val priorOutput = synchronized(session.outputBuffer) { session.outputBuffer.toString() }
        val shouldRetry = !session.closed && ProotRetryPolicy.isForkFailure(priorOutput)

        // A negative status is read as a signal number, e.g. a status of -9 gives namedSignal 9.
        val namedSignal: Int? = if (status < 0) -status else null
        val isEarlyExit = shouldRetry || (
            !session.closed &&
                !session.hasOutput &&
                namedSignal != null &&
                namedSignal in ProotRetryPolicy.earlySignalExitCodes &&
                elapsedMs < 1500L
        )

        if (!isEarlyExit) {
            session.outputChannel.emit(
                "\r\n[Process exited: $status]\r\n".toByteArray()
            )
            finishSession()
            return
        }

        val diagnostic = if (shouldRetry) {
            "[proot-retry] terminal died with fork ENOSYS — retrying with PROOT_NO_SECCOMP=1"
        } else {
            ProotRetryPolicy.retryMessage(-status, elapsedMs, "interactive terminal")
        }
        AppLog.i("TerminalSession", diagnostic)

        // Restart the session once instead of reporting the early exit.
        session.closed = true
        val oldFd = session.ptyFd
        if (oldFd >= 0) PtyBridge.closeFd(oldFd)
        session.ptyFd = -1
        session.pid = 0
        session.job?.cancel(null)
        session.job = null
        session.state.value = TerminalState.STOPPED
        session.start(session.columns, session.rows, command)
    }

    private fun finishSession() {
        session.state.value = TerminalState.STOPPED
    }
}
