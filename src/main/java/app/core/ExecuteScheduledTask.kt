/*
 * Feeds each chunk of a session's output flow to the emulator, in order.
 */
package app.core

/** 持续收集终端输出并交给终端模拟器处理，不会正常返回。 */
suspend fun executeScheduledTask(
    result: TerminalSession,
    session: TerminalEmulator
): Nothing {
    result.outputFlow.collect { data ->
        session.processTerminalData(data)
    }
}
