package app.core

/**
 * Waits for the owner's current job, if any, then passes a [DispatchTarget] for [ms]
 * and a [HandlerWrapper] around it to [task].
 */
suspend fun runRetryPollJob(
    ms: Long,
    owner: PollOwner,
    task: CacheTask,
) {
    // Both executions start only after the owner's current job has finished.
    owner.job?.joinJob()
    val thread = DispatchTarget(ms)
    val handler = HandlerWrapper(thread)
    task.execute(thread)
    task.execute(handler)
}
