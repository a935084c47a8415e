package app.core

/*
 * WorkflowRepository.runWorkflow, moved here unchanged (as an extension of WorkflowRepository) from
 * WorkflowRepository.kt: it builds the run's license provider (AppServiceFactory variant 11), the id
 * source (LazyValueProvider 7) and the launch (WorkflowLaunchContinuation kind 1, which runs
 * launchWorkflow), and those files do not compile yet. Its engine is the class WorkflowRunner.startRun
 * takes (WorkflowEngine; its id source is the field idProvider). It moves back once they compile.
 */

    @Throws(WorkflowRunException::class)
    suspend fun WorkflowRepository.runWorkflow(id: String): Any {
        // A missing id surfaces as IllegalArgumentException, not WorkflowRunException.
        val workflow = findById(id)
            ?: throw IllegalArgumentException("workflow not found: $id")
        val host = AppServiceFactory(app, 11)
        val loop = LazyValueProvider(7)
        val workflowRepository = WorkflowRepository(app)
        val launchWorkflow = WorkflowLaunchContinuation(app, id, null, 1)
        val environment = UsageBudgetDao()
        environment.lazyValues = loop
        environment.repository = workflowRepository
        environment.launchContinuation = launchWorkflow
        return WorkflowRunner.instance.startRun(host, id, workflow, environment)
    }

