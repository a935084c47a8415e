/*
 * Starts one async task per id. Each task runs a TypedExecutorCall with that id's action
 * definition and the status looked up by the action's key type. The code then waits for all tasks
 * and returns their results as a list.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.add
import kotlinx.coroutines.async

internal class ResolveAllActivities(private val ids: List<String>, private val definitions: Map<Any?, Any?>, private val statuses: Map<Any?, Any?>, private val resolver: WorkflowRunner2, private val workflowId: String, private val params: Map<Any?, Any?>) {
    suspend fun run(scope: CoroutineScope): Any? {
        val capacity = CollectionMapper.sizeOrDefault(ids, 10)
        val pending = ArrayList<Any?>(capacity)
        for (id in ids) {
            val action = MapUtils.getValue(id, definitions) as ActionParams
            val keyType = action.keyType
            // A missing status entry gives null, which is passed on to the call unchanged.
            val status = statuses[keyType] as SuspendAction2?
            pending.add(CoroutineLauncher.async(scope, null, null, TypedExecutorCall(id, status, action, resolver, workflowId, params), 3))
        }
        val results = CardContent.awaitAll(pending)
        return MapUtils.toList(results as Iterable<*>)
    }
}
