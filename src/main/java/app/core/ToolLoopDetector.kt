package app.core

/**
 * The chat view model's record of the tool calls the agent loop made on the current history, kept
 * to the last [ToolLoopConfig.historySize] with the limits of [config]. Deleting messages from the
 * session (deleteFromMessageCoroutine) clears it, so calls of the deleted turns no longer count.
 */
class ToolLoopDetector(@JvmField val config: ToolLoopConfig = ToolLoopConfig()) {
    @JvmField
    val history: ArrayDeque<String> = ArrayDeque(config.historySize)

    fun reset() {
        history.clear()
    }
}
