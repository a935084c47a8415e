package app.core

/**
 * The life of a TerminalSession: IDLE before the first start, BOOTING while the shell is being
 * launched, RUNNING while output is read, STOPPED once it has exited or been stopped.
 */
enum class TerminalState {
    IDLE,
    BOOTING,
    RUNNING,
    STOPPED,
}
