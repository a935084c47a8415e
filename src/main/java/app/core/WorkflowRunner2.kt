/*
 * Runs a workflow graph of nodes and emits start, finish, failure and completion events to a flow
 * collector. runByLayers groups the topological order into depth layers with layerize and runs
 * each layer's ready nodes concurrently. runNodesWithExecutors instead walks the order one node at
 * a time. Both stop at the first failure and otherwise finish with SUCCESS. A node is ready when
 * it has no incoming edges or at least one active incoming edge, and each node call goes through
 * executeWithRetry for its retry count and timeout.
 */
package app.core

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.core.OperationResult as NodeResult

class WorkflowRunner2 {

    suspend fun runByLayers(
        collector: FlowCollector<RunEvent>,
        executors: Map<KeyType, SuspendAction2>,
        runId: String,
        order: ArrayList<String>,
        nodesById: LinkedHashMap<String, ActionParams>,
        incoming: HashMap<String, List<WorkflowEdge>>
    ) {
        val layers = layerize(order, nodesById, incoming)
        // Only Success results are stored here, and done holds exactly the ids that succeeded, so
        // edge activation only ever sees successful sources.
        val results = LinkedHashMap<String, NodeResult>()
        val done = HashSet<String>()

        for (layer in layers) {
            // 只发起依赖已完成且其入边条件为真的可执行节点
            val ready = layer.filter { id ->
                isReady(id, incoming, nodesById, done, results)
            }
            // A layer with no ready nodes, such as one on an unchosen branch, is skipped rather
            // than failed. Its nodes never enter done, so edges leaving them stay inactive in
            // later layers too.
            if (ready.isEmpty()) continue

            ready.forEach { id -> collector.emit(NodeStartedEvent(runId, id)) }

            // 本层节点并发执行，共享本层开始前的结果快照
            val snapshot = results.toMap()
            val resolved = coroutineScope {
                ready.map { id ->
                    async {
                        val p = nodesById.getValue(id)
                        val executor = executors[p.type]
                        // A missing executor becomes a Failure value instead of ending the run at
                        // once, so it is reported together with the rest of the layer.
                        val r: NodeResult = if (executor == null) {
                            Failure("NoExecutorForType:${p.type}")
                        } else {
                            executeWithRetry(p, executor, NodeContext(runId, snapshot))
                        }
                        id to r
                    }
                }.awaitAll().toMap()
            }
            // All nodes in the layer are reported before the run stops, so several
            // NodeFailedEvents can come before a single FAILED completion.
            var failed = false
            for (id in ready) {
                when (val r = resolved.getValue(id)) {
                    is Success -> {
                        results[id] = r; done += id
                        collector.emit(NodeFinishedEvent(runId, id, r))
                    }

                    is Failure -> {
                        collector.emit(NodeFailedEvent(runId, id, r.message))
                        failed = true
                    }
                }
            }
            if (failed) {
                collector.emit(RunCompletedEvent(runId, RunStatus.FAILED))
                return
            }
        }
        collector.emit(RunCompletedEvent(runId, RunStatus.SUCCESS))
    }

    suspend fun runNodesWithExecutors(

        collector: FlowCollector<RunEvent>,
        executors: Map<KeyType, SuspendAction2>,
        runId: String,
        order: ArrayList<String>,
        nodesById: LinkedHashMap<String, ActionParams>,
        incoming: HashMap<String, List<WorkflowEdge>>
    ) {
        val results = LinkedHashMap<String, NodeResult>()
        val done = HashSet<String>()

        for (id in order) {
            val p = nodesById.getValue(id)
            // A skipped node is not added to done, so any successor reachable only through it is
            // skipped as well.
            if (!isReady(id,incoming, nodesById, done, results)) continue

            collector.emit(NodeStartedEvent(runId, id))
            val executor = executors[p.type]
            // Unlike runByLayers, a missing executor ends the run here before any further node
            // starts.
            if (executor == null) {
                collector.emit(NodeFailedEvent(runId, id, "NoExecutorForType:${p.type}"))
                collector.emit(RunCompletedEvent(runId, RunStatus.FAILED))
                return
            }

            // Nodes run one at a time, so the context holds every success emitted so far in order.
            val r = executeWithRetry(p, executor, NodeContext(runId,results.toMap()))
            when (r) {
                is Success -> { results[id] = r; done += id; collector.emit(NodeFinishedEvent(runId, id, r)) }
                is Failure -> { collector.emit(NodeFailedEvent(runId, id, r.message)); collector.emit(RunCompletedEvent(runId, RunStatus.FAILED)); return }
            }
        }

        collector.emit(RunCompletedEvent(runId, RunStatus.SUCCESS))
    }

    fun layerize(
        order: List<String>,
        nodesById: Map<String, ActionParams>,
        incoming: Map<String, List<WorkflowEdge>>
    ): List<List<String>> {
        val depth = HashMap<String, Int>(nodesById.size)
        // Depth is read from the depth map, which is filled in order. A predecessor not yet
        // computed counts as 0. For example, with edges A→B, B→C and A→C, the depths are A=0, B=1
        // and C=1+max(0,1)=2.
        fun nodeDepth(id: String): Int {
            // 基于拓扑 order：深度=1+max(深度(前驱))，这里用 incoming 反查前驱
            val preds = (incoming[id] ?: emptyList()).map { it.from }.filter { nodesById.containsKey(it) }
            if (preds.isEmpty()) return 0
            return 1 + preds.maxOf { depth[it] ?: 0 }
        }
        for (id in order) depth[id] = nodeDepth(id)
        // An empty order yields no layers.
        val maxDepth = depth.values.maxOrNull() ?: return emptyList()
        // Only ids in order are placed, keeping their order within each layer.
        return (0..maxDepth).map { d -> order.filter { depth[it] == d } }
    }

    // 只要有一条激活的入边，就可以执行节点；无入边的节点总是可执行
    private fun isReady(
        id: String,
        incoming: Map<String, List<WorkflowEdge>>,
        nodesById: Map<String, ActionParams>,
        done: HashSet<String>,
        results: LinkedHashMap<String, NodeResult>
    ): Boolean {
        val dependencies = incoming[id] ?: emptyList()
        if (dependencies.isEmpty()) return true

        return dependencies.any { edge ->
            isEdgeActive(edge, nodesById, done, results)
        }
    }

    fun isEdgeActive(
        e: WorkflowEdge,
        nodesById: Map<String, ActionParams>,
        done: HashSet<String>,
        results: LinkedHashMap<String, NodeResult>
    ): Boolean {
        // An edge from a node that did not succeed is never active, whatever its branch.
        if (!done.contains(e.from)) return false          // 源节点尚未完成
        if (e.branch==null) return true        // 无条件边：只要源完成就激活
        // 有条件边：源为条件节点时，其输出 result 需等于边的条件
        val src = nodesById[e.from] ?: return true
        if (src.type != KeyType.CONDITION) return true
        val out = (results[e.from] as? Success)?.outputs
        val `when` = out?.get("result")
        // A missing "result" output compares as null against the non-null branch, so the edge
        // stays inactive.
        return `when` == e.branch
    }

// ---- 供上层创建/运行 ----

    fun createRun(
        definition: WorkflowDefinition,
        executors: Map<KeyType, SuspendAction2>,
        runId: String = newId()
    ): Flow<RunEvent> {
        val run = WorkflowRun(runId, this, definition, executors)
        return flow(run)
    }

    suspend fun executeWithRetry(p: ActionParams, action: SuspendAction2, ctx: NodeContext): NodeResult {
        // A missing policy or a count below one gives a single attempt; maxAttempts 3 allows up to
        // three calls, with no delay between them.
        val max = (p.retryPolicy?.maxAttempts ?: 1).coerceAtLeast(1)
        var lastErr: NodeResult = Failure("NodeFailure:${p.id}")
        repeat(max) {
            try {
                // 若配置了超时，则使用 withTimeoutOrNull
                val tm = p.timeoutMs
                val r = if (tm != null && tm > 0) {
                    // withTimeoutOrNull handles its own timeout and returns null, which becomes a
                    // Failure that can be retried.
                    withTimeoutOrNull(tm) { action.invoke3(p, ctx) }
                        ?: Failure("NodeTimeout:${p.id} (after ${tm}ms)")
                } else {
                    action.invoke3(p, ctx)
                }
                // This return leaves executeWithRetry itself on the first success, ending the
                // remaining attempts.
                if (r is Success) return r else lastErr = r

            } catch (ce: CancellationException) {
                // 作为协程取消时：对外抛出取消异常，快速结束
                throw ce
            } catch (t: Throwable) {
                // 捕获其他异常，转为 Failure 并进入重试逻辑
                lastErr = Failure(t.message ?: t.javaClass.simpleName)
            }
        }
        // The result is the failure from the last attempt.
        return lastErr
    }

}
