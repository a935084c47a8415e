package app.core

class GuardedBlockCoroutine(
    private val hooks: ResizableSlotState,
    private val action: GuardAction
) {
    /** Run the block, ensuring layout callbacks fire even on exception. */
    suspend fun run() {
        // Holds any failure from measure or the action so layout can run before it is rethrown.
        var failure: Throwable? = null
        try {
            hooks.measure?.invoke()
            action.run(hooks)
        } catch (e: Throwable) {
            failure = e
        } finally {
            hooks.layout?.invoke()
            if (failure != null) throw failure
        }
    }
}
