/*
 * Members of TerminalSession (app/core/TerminalSession.kt) that wait for classes still missing or out
 * of the build. They belong to TerminalSession and move back there, bodies unchanged but for name
 * joins, once what they wait for compiles:
 * - start: StartPtySession.kt (out; it must become the launch block StartPtySession(session, command,
 *   continuation) and waits on ExecutionCoordinator.kt (out) for envProvider);
 * - buildCommand: ProotEnvironment (isBooted, buildLaunchArgs, defaultOptions; the proot kernel's launch
 *   arguments, which FileLocator does not hold yet).
 */
package app.core

import kotlinx.coroutines.launch

    fun TerminalSession.start(columns: Int, rows: Int, command: String) {
        // Ignored while already running.
        if (state.value == TerminalState.RUNNING) return
        state.value = TerminalState.BOOTING
        this.columns = columns
        this.rows = rows
        hasOutput = false
        // Drops the text kept from an earlier run.
        synchronized(outputBuffer) { outputBuffer.setLength(0) }
        scope.launch(block = StartPtySession(this, command, null))
    }

    internal fun TerminalSession.buildCommand(): ArrayList<String> {
        if (!ProotEnvironment.isBooted) throw IllegalStateException("PRootKernel must be booted")
        val command = ProotEnvironment.buildLaunchArgs(ProotEnvironment.defaultOptions)
        // Starts an interactive login shell after the launch arguments.
        command.add("/bin/sh")
        command.add("-l")
        command.add("-i")
        return command
    }

