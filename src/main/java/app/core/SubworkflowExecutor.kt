/*
 * Runs a child workflow as one node of a parent run and folds its events into a single Success or
 * Failure3. The child is looked up by id, executed with parameters resolved for the next depth,
 * and its events are collected into boxes and a field map.
 */
package app.core
import kotlinx.coroutines.flow.collect

internal class SubworkflowExecutor(
    private val workflowRunner: JP1,
    private val paramsResolver: IP1,
    private val depth: Int,
) : SuspendAction2 {
    override suspend fun invoke(params: ActionParams, ctx: NodeContext): Any {
        // Depth 7 still runs and hands depth 8 to its child, which is then rejected here.
        if (depth >= 8) {
            return Failure3("subworkflow nesting too deep (> 8)")
        }
        val workflowId = params.params["workflowId"] as String?
            ?: return Failure3("v1: subworkflow node requires params[\"workflowId\"]")
        val childWf =
            workflowRunner(workflowId) ?: return Failure3("v1: subworkflow '$workflowId' not found")
        // For example, runId "r1" and caseId "c2" give the child case id "r1/c2".
        val newCaseId = "${ctx.runId}/${params.caseId}"
        val emittedFields = LinkedHashMap<String, Any?>()
        val runCompleted = BooleanBox(false)
        val runSucceeded = BooleanBox(false)
        val runError = RequestHolder(null)
        val runner = WorkflowRunner2()
        val flow = runner.execute(childWf, paramsResolver(depth + 1), newCaseId)
        flow.collect(RunEventCollector(runError, runCompleted, runSucceeded, emittedFields, 8))
        return if (runCompleted.value && runSucceeded.value) {
            // The added status entry overrides any status field the child emitted.
            Success(emittedFields + ("status" to "SUCCESS"))
        } else {
            // A missing error falls back to "unknown", for example when the run never completed.
            Failure3("subworkflow '$workflowId' failed: ${runError.value ?: "unknown"}")
        }
    }
}
