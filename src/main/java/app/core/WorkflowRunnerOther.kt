package app.core

/*
 * WorkflowRunner.buildNodeExecutors, moved here unchanged from WorkflowRunner.kt (kept out of the
 * build, listed in build/excluded.txt): it builds the executor of each node type from the agent-run
 * executor (AgentRunResultMapper, which needs the agent loop's stream types), the shell and browser
 * executors behind the capability check (AuthorityInterceptor), and StubExecutor,
 * SubworkflowExecutor, NodeExecutorLambda and LoopExecutor, which do not compile or exist yet. Its
 * caller is launchWorkflow (WorkflowLaunchContinuation.kt, as WorkflowRunner.create). It moves back
 * into object WorkflowRunner once they compile.
 */
object WorkflowRunnerOther {
    fun buildNodeExecutors(
        agentRun: AgentRunResultMapper,
        shell: AuthorityInterceptor,
        browser: AuthorityInterceptor,
        context: ExecutorContext,
        depth: Int,
    ): Map<KeyType, Any> {
        // SUBWORKFLOW and LOOP reuse the same three executors through lambdas tagged 0 and 1, and
        // both receive depth.
        return mapOf(
            KeyType.AGENT_RUN to agentRun,
            KeyType.SHELL to shell,
            KeyType.BROWSER to browser,
            KeyType.CONDITION to StubExecutor(1),
            KeyType.APPROVAL to StubExecutor(0),
            KeyType.SUBWORKFLOW to SubworkflowExecutor(
                context,
                NodeExecutorLambda(agentRun, shell, browser, context, 0),
                depth,
            ),
            KeyType.LOOP to LoopExecutor(
                context,
                NodeExecutorLambda(agentRun, shell, browser, context, 1),
                depth,
            ),
        )
    }

}
