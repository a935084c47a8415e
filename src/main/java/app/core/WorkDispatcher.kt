package app.core

class WorkDispatcher(
    private val scheduler: WorkScheduler,
    private val task: CollectContinuation,
) {

    // The work loop never returns normally.
    suspend fun run() {
        // The scheduler and task are passed to WorkLoop exactly as given.
        WorkLoop.run(scheduler, task)
    }
}
