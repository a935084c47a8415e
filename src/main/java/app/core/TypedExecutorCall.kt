package app.core

/**
 * Runs a request through the executor registered for its [type]; without an executor the result is a
 * failure naming the type.
 */
class TypedExecutorCall(private val key: String, private val executor: TypedExecutor?, private val type: ActionParams,
    private val resolver: WorkflowRunner2, private val typeName: String, private val params: Map<*, *>) {
    suspend fun run(): SuspendedRequest {
        val result: ExecutionResult =
            if (executor == null) {
                // A missing executor is returned as a result rather than thrown, so every key
                // still gets an outcome.
                NoExecutorForType("NoExecutorForType:" + type.name)
            } else {
                resolver.execute(type, executor, ExecutionRequest(typeName, params))
            }
        return SuspendedRequest(key, result)
    }
}
