package app.core

/** Sets the flag to [enabled], runs the runner's task if it has a target, and resets the flag to false afterwards. */
suspend fun setStreamingAndRun(usageBudgetDao: UsageBudgetDao, enabled: Boolean, request: UpdateRequest, callback: UpdateCallback) {
    // The finally clears the flag even when the task throws.
    try {
        (usageBudgetDao.activeFlag as FlagState).value = enabled
        val holder = usageBudgetDao.runner as TaskRunner
        val child = holder.target
        // With no target, only the flag is toggled.
        if (child != null) {
            runInContext(holder.taskContext, TaskRunnerUpdate(null, callback, holder, child, request))
        }
    } finally {
        (usageBudgetDao.activeFlag as FlagState).value = false
    }
}
