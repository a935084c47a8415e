/*
 * Adapts one callback type to several screen actions. The constructor that is called decides which
 * objects go into the six captured slots and which branchId is stored, and invoke casts the slots
 * back according to that branch. Branches 2, 8 and 9 cast p1 to a flag, a path text or a history
 * row, build a job from it and hand the job to CoroutineLauncher on the captured scope. Every
 * other id builds run-detail rows into a LazyListScope. The casts depend on slot order, so a
 * constructor and its branch must be changed together.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.foundation.lazy.LazyListScope
import app.core.PendingRequest as PendingApproval
import app.core.Thunk as Callback
import app.core.WorkflowRunObserver as ApprovalActions

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import android.widget.VideoView
import com.priviren.app.AetherApp
import com.priviren.app.data.db.ConnectorEntity
import com.priviren.app.data.db.WorkflowRunEntity
import com.priviren.app.webapp.WebAppActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One (Any?) -> Any? implementation whose behaviour is selected by [branchId]. */
class MultiActionLambda(
    @JvmField val captured1: Any?,
    @JvmField val captured3: Any?,
    @JvmField val captured4: Any?,
    @JvmField val captured5: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured6: Any?,
    @JvmField val branchId: Int
) : (Any?) -> Any? {

    /**
     * The primary constructor's parameter positions fill captured1, captured3, captured4,
     * captured5, captured2 and captured6 in that order. Here that puts store in captured4,
     * services in captured5 and entity in captured2, which are the slots branch 2 reads.
     */
    constructor(scope: CoroutineScope, store: ConnectorStore, services: ConnectorServices, entity: ConnectorEntity, callback: Callback, state: MutableState<Any?>) :
        this(scope, state, store, services, entity, callback, 2)

    /**
     * Puts the two states in captured3 and captured4, label in captured5, context in captured2 and
     * the app in captured6, matching the casts in branch 9.
     */
    constructor(scope: CoroutineScope, firstState: MutableState<Any?>, secondState: MutableState<Any?>, context: Context, app: AetherApp, label: String) :
        this(scope, firstState, secondState, label, context, app, 9)

    /**
     * Puts the app in captured2 and thirdState in captured6, the slots branch 8 reads; unlike the
     * branch-9 constructor, no context is stored.
     */
    constructor(scope: CoroutineScope, firstState: MutableState<Any?>, secondState: MutableState<Any?>, app: AetherApp, thirdState: MutableState<Any?>, label: String) :
        this(scope, firstState, secondState, label, app, thirdState, 8)

    /**
     * Puts progressState in captured4, settings in captured5, provider in captured2 and ruleStore
     * in captured6, with branchId 10.
     */
    constructor(scope: CoroutineScope, ruleState: MutableState<Any?>, settings: SettingsStore, provider: ProviderInstance, ruleStore: ThinkingRuleStore, progressState: MutableState<Any?>) :
        this(scope, ruleState, progressState, settings, provider, ruleStore, 10)

    /**
     * Puts the texts in captured5 and captured2, context in captured6 and the states in captured3
     * and captured4, with branchId 6.
     */
    constructor(scope: CoroutineScope, firstText: String, secondText: String, context: Context, firstState: MutableState<Any?>, secondState: MutableState<Any?>) :
        this(scope, firstState, secondState, firstText, secondText, context, 6)

    /**
     * Here captured1 holds the annotated text rather than a scope, captured2 holds the link
     * callback and captured5 holds the haptics listener, with branchId 7.
     */
    constructor(onLinkClick: ((Any?) -> Any?)?, annotations: AnnotatedString, clipboard: ClipboardManager, haptics: IntValueListener, context: Context, layoutState: MutableState<Any?>) :
        this(annotations, layoutState, clipboard, haptics, onLinkClick, context, 7)

    /**
     * Puts actions in captured1, runState in captured3, approvalState in captured4, runId in
     * captured5, nodesState in captured2 and labels in captured6, which are exactly the slots the
     * list-building path casts.
     */
    constructor(runState: MutableState<Any?>, approvalState: MutableState<Any?>, nodesState: MutableState<Any?>, actions: ApprovalActions, runId: String, labels: Map<*, *>) :
        this(actions, runState, approvalState, runId, nodesState, labels, 12)

    /**
     * General form for other call sites: the three states fill captured3, captured4 and captured6,
     * while first, fourth and fifth fill captured1, captured5 and captured2.
     */
    constructor(first: Any?, fourth: Any?, fifth: Any?, firstState: MutableState<Any?>, secondState: MutableState<Any?>, thirdState: MutableState<Any?>, branch: Int) :
        this(first, firstState, secondState, fourth, fifth, thirdState, branch)

    /**
     * p1 is cast to a different type in each branch, so a caller must pass the argument its branch
     * expects or the cast throws. The result is always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (branchId) {
            2 -> {
                // Boolean is non-nullable here, so a null p1 also makes this cast throw.
                val booleanValue = p1 as Boolean
                val routine = SyncConnectorRoutine(
                    captured4 as ConnectorStore,
                    booleanValue,
                    captured5 as ConnectorServices,
                    captured2 as ConnectorEntity,
                    captured6 as Callback,
                    captured3 as MutableState<Any?>,
                    null
                )
                CoroutineLauncher.launch(captured1 as CoroutineScope, null, null, routine, 3)
            }
            8 -> {
                val text = p1 as String
                val job = PathSelectedJob(
                    text,
                    captured3 as MutableState<Any?>,
                    captured4 as MutableState<Any?>,
                    captured2 as AetherApp,
                    captured6 as MutableState<Any?>,
                    captured5 as String,
                    null
                )
                CoroutineLauncher.launch(captured1 as CoroutineScope, null, null, job, 3)
            }
            9 -> {
                val historyRow = p1 as FileDiffItem
                val job = HistoryRowJob(
                    historyRow,
                    captured2 as Context,
                    captured3 as MutableState<Any?>,
                    captured6 as AetherApp,
                    captured5 as String,
                    captured4 as MutableState<Any?>,
                    null
                )
                CoroutineLauncher.launch(captured1 as CoroutineScope, null, null, job, 3)
            }
            else -> {
                // Reached by branch 12 from the run-detail constructor. Rows are added in a fixed
                // order: run header, optional error, optional approval card, nodes header, then
                // either the empty placeholder or one row per node.
                val builder = p1 as LazyListScope
                val runId = captured5 as String
                val runState = captured3 as MutableState<Any?>
                LazyListScope.item(builder, null, composableLambdaInstance(-1170333417, true, RunHeaderContent(runState, runId)), 3)
                // The run is read when the builder runs. A null run skips only the error row,
                // because the header has already been added.
                val workflowRun = runState.value as WorkflowRunEntity?
                if (workflowRun != null) {
                    val error = workflowRun.error
                    if (error != null) {
                        val errorContent = TextButtonContent(error, 10)
                        LazyListScope.item(builder, null, composableLambdaInstance(-1666481609, true, errorContent), 3)
                    }
                }
                // An approval card appears only when the request belongs to this run; a pending
                // request for another runId is ignored.
                val approval = (captured4 as MutableState<Any?>).value as PendingApproval?
                if (approval != null && approval.runId == runId) {
                    val card = CardContentLambda(1, approval, captured1 as ApprovalActions)
                    LazyListScope.item(builder, null, composableLambdaInstance(-650348452, true, card), 3)
                }
                LazyListScope.item(builder, null, RunDetailSections.nodesHeader, 3)
                // A missing RunNodes value is treated as an empty list, so the noNodes row is
                // shown instead of the code failing.
                val nodes: List<*> = ((captured2 as MutableState<Any?>).value as RunNodes?)?.nodes ?: emptyList<Any?>()
                if (nodes.isEmpty()) {
                    LazyListScope.item(builder, null, RunDetailSections.noNodes, 3)
                } else {
                    // items receives the node count plus key and type factories built over the
                    // same list, so they stay aligned by index. For example, with no run error and
                    // no matching approval, three nodes give five rows: run header, nodes header
                    // and three node rows.
                    val keyFunction = FunctionAdapter(23)
                    val size = nodes.size
                    val keys = ItemKeyFactory(keyFunction, 22, nodes)
                    val types = ItemContentType(8, nodes)
                    val content = NodeItemContent(nodes, 1, captured6 as Map<*, *>)
                    builder.items(size, keys, types, composableLambdaInstance(802480018, true, content))
                }
            }
        }
        return Unit
    }
}
