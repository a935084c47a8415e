/*
 * Parses a workflow definition from JSON and checks that id, name and nodes are present. It saves
 * the definition through the storage's repository and wraps either the definition or a failure in
 * a ResultWrapper.
 */
package app.core

internal class WorkflowDefinitionSaver(private val storage: WorkflowStorage, private val json: String) {
    suspend fun run(): ResultWrapper<Any?> {
        val result: Any? = try {
            val definition = WorkflowDefinition.parse(json)
            if (StringUtil.isBlank(definition.id)) throw IllegalArgumentException("definition.id is required")
            if (StringUtil.isBlank(definition.name)) throw IllegalArgumentException("definition.name is required")
            if (definition.nodes.isEmpty()) throw IllegalArgumentException("definition.nodes must not be empty")
            val repository = storage.repository() ?: throw IllegalArgumentException("workflow storage unavailable")
            repository.saveDefinition(definition)
            definition
        } catch (e: Throwable) {
            ResultSupport.createFailure(e)
        }
        return ResultWrapper(result)
    }
}
