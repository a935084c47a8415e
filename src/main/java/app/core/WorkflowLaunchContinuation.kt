/*
 * Builds and runs a workflow for one session. It creates a request context scoped to that session
 * and wires the tool, resolver and license handlers into a FlowEngine. It wraps the shell and
 * browser runners in authority interceptors and passes them to a WorkflowExecutor, together with a
 * run state backed by the memory and knowledge stores. animateToAnchor animates an anchored drag
 * offset toward a target anchor's position.
 */
package app.core
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.animation.core.AnimationSpec

import com.priviren.app.AetherApp
import com.priviren.app.security.license.LicenseContext

/** 启动工作流运行 */
suspend fun launchWorkflow(
    app: AetherApp,
    workflowId: String,
    sessionId: String,
    workflow: WorkflowDefinition,
    context: LicenseContext
): Unit {
    val registry = ToolRegistry(5)

    // The task is keyed as "workflow:" plus the session id, override is enabled, and the session,
    // workspace and external scopes are allowed.
    val contextRequest = RequestContext(
        services = ContextServices(),
        task = TaskReference(TaskKind.WORKFLOW, "workflow:$sessionId"),
        sessionId = sessionId,
        overrideEnabled = true,
        policyVersion = PolicyVersion(),
        allowedScopes = setOf(SessionScope.SESSION, SessionScope.WORKSPACE, SessionScope.EXTERNAL)
    )

    val tools = AgentToolRunner(app, sessionId, app.container.backendGateway(), contextRequest, null)
    val appServices = app.container
    val resolver = ResolverCache(appServices.chatRepository(), app)
    val toolHandler = BoundFunction(6, tools)
    val resolverHandler = BoundHandler(22, resolver)
    val licenseHandler = BoundFunction(7, context)
    val sessionAction = SessionAction(app, 28, sessionId)
    val trace = WorkflowTrace(TraceNodeType.WORKFLOW_NODE, sessionId = sessionId)

    // The engine is filled in by field assignment, and it is wrapped in the binding only after
    // every field is set.
    val flowEngine = FlowEngine(0)
    flowEngine.sessionId = sessionId
    flowEngine.registry = registry
    flowEngine.toolHandler = toolHandler
    flowEngine.resolverHandler = resolverHandler
    flowEngine.licenseHandler = licenseHandler
    flowEngine.sessionAction = sessionAction
    flowEngine.trace = trace

    val agentContext = AgentContext(tools, registry, IndexedFunction(29), appServices.agentServices(), null)
    val binding = AgentBinding(agentContext, BoundHandler(23, flowEngine))

    // The shell and browser interceptors share the same request context and differ in bot label,
    // layer label and fallback executor.
    val shellExecutor = AuthorityInterceptor(
        executor = ActionNodeRunner(
            delegate = ShellRunner(sessionId, null, 1),
            layerLabel = 1
        ),
        bot = "SHELL",
        request = contextRequest,
        defaultExecutor = FunctionAdapter(21)
    )
    val browserExecutor = AuthorityInterceptor(
        executor = ActionNodeRunner(
            delegate = BrowserInvoker(app, null),
            layerLabel = 0
        ),
        bot = "BROWSER",
        request = contextRequest,
        defaultExecutor = FunctionAdapter(22)
    )

    val memoryDao = appServices.getDatabase().memoryDao()
    val knowledgeStore = appServices.getDatabase().knowledgeStore()
    val runState = WorkflowRunState(sessionId, workflowId, memoryDao, knowledgeStore)
    val appTask = AppTask(app, null)

    // The runner combines the agent binding, both interceptors and the app task, and execute
    // starts the run with the run state.
    WorkflowExecutor().configure(
        workflow,
        WorkflowRunner.create(binding, shellExecutor, browserExecutor, appTask, 0),
        sessionId
    ).execute(ChatRequest(12, runState))
}

/** 以动画方式将偏移移动到目标锚点 */
suspend fun AnchorDragState.animateToAnchor(
    spec: AnimationSpec<Float>,
    scope: AnchoredDragScope,
    anchors: AnchorSet,
    target: Any?
): Unit {
    val startVelocity = velocity.read()
    val targetOffset = anchors.positionOf(target)
    // A NaN current offset is treated as 0 for the starting point.
    var previous = if (offset.read().isNaN()) 0.0f else offset.read()
    // 目标无效或已在目标位置时不做动画
    if (!targetOffset.isNaN() && previous != targetOffset) {
        // Each animated value is passed to dragTo and then stored in previous.
        animateFloat(previous, targetOffset, startVelocity, spec) { value, _ ->
            scope.dragTo(value)
            previous = value
        }
    }
}
