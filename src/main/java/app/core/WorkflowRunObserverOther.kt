package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/*
 * Members of WorkflowRunObserver, moved here unchanged from WorkflowRunObserver.kt: the run's live
 * state and the load that fills it once the observer is built. They wait for WorkflowRunLiveState and
 * LoadIfNeededTask (whose work, WorkflowRunTask, TaskLauncher.kt runs on IO), which no file holds.
 * They move back into the class once those exist.
 */

// class WorkflowRunObserver {
    /**
     * Starts null until the load below sets it.
     */
    val stateFlow = MutableStateFlow<WorkflowRunLiveState?>(null)
    val sharedState = stateFlow.asStateFlow()

    init {
        // Runs after the property initializers above, so both flows already exist when loading
        // starts.
        TypeParametersNotNullAssertions.scopeOf(this).launch {
            LoadIfNeededTask(this@WorkflowRunObserver)()
        }
    }

// }
