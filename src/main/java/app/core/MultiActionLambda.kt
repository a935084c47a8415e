package app.core
import androidx.compose.ui.layout.Measurable as MeasurableNode
import androidx.compose.ui.text.TextLayoutResult as TextLayoutInfo
import androidx.compose.ui.layout.Placeable.PlacementScope as PlacementContext
import androidx.compose.ui.text.AnnotatedString as ModifierSet
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset as PackedOffset
import androidx.compose.ui.unit.Density as PixelDensity
import androidx.compose.ui.platform.ClipboardManager as Density2
import androidx.compose.ui.platform.ClipboardManager as ClipboardAccess
import androidx.compose.foundation.lazy.LazyListScope as LazyColumnBuilder
import app.core.PendingRequest as PendingApproval
import app.core.Thunk as Callback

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
     * The primary constructor's order is captured1, captured3, captured4, captured5, captured2,
     * captured6, and each secondary constructor maps its arguments onto it. For example, branch 2
     * gets scope→captured1, state→captured3, store→captured4, services→captured5, entity→captured2
     * and callback→captured6. Reordering either side breaks the casts in invoke.
     */
    constructor(scope: CoroutineScope, store: ConnectorStore, services: ConnectorServices, entity: ConnectorEntity, callback: Callback, state: MutableState2) :
        this(scope, state, store, services, entity, callback, 2)

    constructor(scope: CoroutineScope, firstState: MutableState2, secondState: MutableState2, context: Context, app: AetherApp, label: String) :
        this(scope, firstState, secondState, label, context, app, 9)

    constructor(scope: CoroutineScope, firstState: MutableState2, secondState: MutableState2, app: AetherApp, thirdState: MutableState2, label: String) :
        this(scope, firstState, secondState, label, app, thirdState, 8)

    constructor(scope: CoroutineScope, ruleState: MutableState2, settings: SettingsStore, provider: ProviderInstance, ruleStore: ThinkingRuleStore, progressState: MutableState2) :
        this(scope, ruleState, progressState, settings, provider, ruleStore, 10)

    constructor(scope: CoroutineScope, firstText: String, secondText: String, context: Context, firstState: MutableState2, secondState: MutableState2) :
        this(scope, firstState, secondState, firstText, secondText, context, 6)

    constructor(onLinkClick: ((Any?) -> Any?)?, annotations: ModifierSet, clipboard: Density2, haptics: IntValueListener, context: Context, layoutState: MutableState2) :
        this(annotations, layoutState, clipboard, haptics, onLinkClick, context, 7)

    constructor(runState: MutableState2, approvalState: MutableState2, nodesState: MutableState2, actions: ApprovalActions, runId: String, labels: Map<*, *>) :
        this(actions, runState, approvalState, runId, nodesState, labels, 12)

    /**
     * The branch is passed in by the caller, so invoke casts captured1 to captured6 according to
     * that branch.
     */
    constructor(first: Any?, fourth: Any?, fifth: Any?, firstState: MutableState2, secondState: MutableState2, thirdState: MutableState2, branch: Int) :
        this(first, firstState, secondState, fourth, fifth, thirdState, branch)

    override fun invoke(p1: Any?): Any? {
        when (branchId) {
            0 -> {
                val builder = p1 as LazyColumnBuilder
                val list = captured1 as List<*>
                // The empty placeholder is added before items(), which still runs with a size of
                // 0.
                if (list.isEmpty()) {
                    LazyColumnBuilder.item(builder, "empty", ListPlaceholders.empty, 2)
                }
                val dispatcher = LambdaDispatcher6(22)
                val size = list.size
                val keys = LambdaAdapter(dispatcher, 0, list)
                val types = LazyItemType(1, list)
                val renderer = ListItemRenderer(
                    list,
                    captured3 as MutableState2,
                    captured4 as MutableState2,
                    captured5 as String,
                    captured2 as (Any?) -> Any?,
                    captured6 as (Any?) -> Any?
                )
                builder.items(size, keys, types, composableLambdaInstance(802480018, true, renderer))
            }
            2 -> {
                val booleanValue = p1 as Boolean
                val routine = SyncConnectorRoutine(
                    captured4 as ConnectorStore,
                    booleanValue,
                    captured5 as ConnectorServices,
                    captured2 as ConnectorEntity,
                    captured6 as Callback,
                    captured3 as MutableState2,
                    null
                )
                CoroutineLauncher.launch(captured1 as CoroutineScope, null, null, routine, 3)
            }
            3 -> {
                val context = p1 as Context
                val view = VideoView(context)
                val file = captured1 as File
                view.setVideoURI(Uri.fromFile(file))
                // The completion listener takes captured4 and captured3 in the reverse order of
                // the prepared listener.
                view.setOnPreparedListener(VideoPreparedListener(view, captured3 as MutableState2, captured4 as MutableState2))
                view.setOnCompletionListener(
                    PlaybackCompletionListener(
                        captured4 as MutableState2,
                        captured3 as MutableState2,
                        captured5 as MutableState2,
                        captured2 as MutableState2
                    )
                )
                view.setOnErrorListener(VideoErrorListener(0, file))
                (captured6 as MutableState2).value = view
                return view
            }
            4 -> {
                val continuation = p1 as Continuation<Any?>
                val session = captured1 as ChatSession
                // This returns the suspend call's result instead of Unit, so a suspended result
                // reaches the caller unchanged.
                return SettingsWidgets.syncTeamTables(
                    session,
                    captured3 as ArrayList<*>,
                    captured4 as ArrayList<*>,
                    captured5 as ArrayList<*>,
                    captured2 as ArrayList<*>,
                    captured6 as ArrayList<*>,
                    continuation
                )
            }
            5 -> {
                val position = p1 as PackedOffset
                (captured1 as IntValueListener).onValue(0)
                val density = captured5 as PixelDensity
                // x and y are packed as float bits in the high and low 32 bits
                val dpX = density.toDp(Float.fromBits((position.packedValue shr 32).toInt()))
                val packed = position.packedValue
                // The mask keeps y's 32 bits from sign-extending when its sign bit is set. For
                // example, 0x41200000_41A00000 unpacks to x=10.0 and y=20.0.
                val dpY = density.toDp(Float.fromBits((packed and 0xffffffffL).toInt()))
                // The dp values are repacked the same way, with x's bits high and y's bits low.
                val packedDp = (dpX.toRawBits().toLong() shl 32) or (dpY.toRawBits().toLong() and 0xffffffffL)
                val offset = PackedDpOffset(packedDp)
                (captured3 as MutableState2).value = offset
                // This is true when x in pixels is greater than half of the high 32 bits of
                // captured2's eventTime.
                val pastHalf = Float.fromBits((packed shr 32).toInt()) >
                    ((captured2 as LayoutAnchor) as ComposableListener).eventTime.shr(32).toInt() / 2.0f
                (captured4 as MutableState2).value = pastHalf
                SessionListKt.setFlag(captured6 as MutableState2, true)
            }
            6 -> {
                val uri = p1 as Uri?
                if (uri != null) {
                    val job = PickedUriJob(
                        captured5 as String,
                        captured2 as String,
                        captured6 as Context,
                        uri,
                        captured3 as MutableState2,
                        captured4 as MutableState2,
                        null
                    )
                    CoroutineLauncher.launch(captured1 as CoroutineScope, null, null, job, 3)
                }
            }
            7 -> {
                val position = p1 as PackedOffset
                val layout = (captured3 as MutableState2).value as TextLayoutInfo?
                if (layout != null) {
                    // The annotation lookup is done at the single offset g, from g to g.
                    val g = layout.paragraphs.offsetForPosition(position.packedValue)
                    val annotations = captured1 as ModifierSet
                    val onLinkClick = captured2 as ((Any?) -> Any?)?
                    var urlMatch: TextAnnotation? = null
                    // Without a link callback, URL annotations are never looked up, so an
                    // inline_code span at the same offset is handled instead.
                    if (onLinkClick != null) {
                        urlMatch = annotations.getStringAnnotations("url", g, g).firstOrNull() as TextAnnotation?
                    }
                    if (urlMatch != null) {
                        if (onLinkClick != null) {
                            onLinkClick.invoke(urlMatch.value)
                        }
                    } else {
                        val codeMatch = annotations.getStringAnnotations("inline_code", g, g).firstOrNull() as TextAnnotation?
                        if (codeMatch != null) {
                            val codeText = annotations.text.substring(codeMatch.start, codeMatch.end)
                            // An empty code span copies nothing and shows no toast.
                            if (codeText.length > 0) {
                                ((captured4 as Density2) as ClipboardAccess).setText(ModifierSet(codeText))
                                (captured5 as IntValueListener).onValue(0)
                                val msg: String = "Copied: " +
                                    (if (codeText.length > 40) StringUtils.take(37, codeText) + "\u2026" else codeText)
                                Toast.makeText(captured6 as Context, msg, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
            8 -> {
                val text = p1 as String
                val job = PathSelectedJob(
                    text,
                    captured3 as MutableState2,
                    captured4 as MutableState2,
                    captured2 as AetherApp,
                    captured6 as MutableState2,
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
                    captured3 as MutableState2,
                    captured6 as AetherApp,
                    captured5 as String,
                    captured4 as MutableState2,
                    null
                )
                CoroutineLauncher.launch(captured1 as CoroutineScope, null, null, job, 3)
            }
            10 -> {
                val rule = p1 as ThinkingRule
                (captured3 as MutableState2).value = null
                val job = ProgressUpdateJob(
                    captured5 as SettingsStore,
                    captured2 as ProviderInstance,
                    rule,
                    captured6 as ThinkingRuleStore,
                    captured4 as MutableState2,
                    null
                )
                CoroutineLauncher.launch(captured1 as CoroutineScope, null, null, job, 3)
            }
            11 -> {
                val context = p1 as Context
                val view = WebView(context)
                // CookieManager is a process-wide singleton, so turning off cookies here affects
                // every WebView in the process.
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(false)
                cookieManager.setAcceptThirdPartyCookies(view, false)
                val activity = captured1 as WebAppActivity
                val settings: WebSettings = view.settings
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // File and content access is off, so local pages are only reachable through the
                // https asset host routed below.
                settings.allowFileAccess = false
                settings.allowContentAccess = false
                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false
                // Media may start without a user gesture.
                settings.mediaPlaybackRequiresUserGesture = false
                view.setOnTouchListener(TouchStateListener(0, captured3 as MutableState2, captured4 as MutableState2))
                val file = captured5 as File
                val dir = file.parentFile
                // With no parent directory nothing is loaded, but the view is still passed to
                // captured2, stored and returned.
                if (dir == null) {
                    activity.onLoadFailed(null)
                } else {
                    // serve the file's directory under the local asset host
                    val pairs = ArrayList<HandlerPair>()
                    pairs.add(HandlerPair("/", AssetDirectoryHandler(activity, dir)))
                    val routes = ArrayList<PathRoute>()
                    for (pair in pairs) {
                        routes.add(PathRoute(pair.first as String, pair.second as AssetDirectoryHandler))
                    }
                    val pathHandler = HeadersBuilder(routes, 4)
                    view.webViewClient = AssetWebViewClient(pathHandler, activity)
                    // Only the file's own name is requested; other files in the same directory are
                    // reachable under "/".
                    view.loadUrl("https://appassets.androidplatform.net/" + file.name)
                }
                (captured2 as (Any?) -> Any?).invoke(view)
                (captured6 as MutableState2).value = view
                return view
            }
            else -> {
                val builder = p1 as LazyColumnBuilder
                val runId = captured5 as String
                val runState = captured3 as MutableState2
                LazyColumnBuilder.item(builder, null, composableLambdaInstance(-1170333417, true, RunHeaderContent(runState, runId)), 3)
                val workflowRun = runState.value as WorkflowRunEntity?
                if (workflowRun != null) {
                    val error = workflowRun.error
                    if (error != null) {
                        val errorContent = TextButtonContent(error, 10)
                        LazyColumnBuilder.item(builder, null, composableLambdaInstance(-1666481609, true, errorContent), 3)
                    }
                }
                val approval = (captured4 as MutableState2).value as PendingApproval?
                if (approval != null && approval.runId == runId) {
                    val card = CardContentLambda(1, approval, captured1 as ApprovalActions)
                    LazyColumnBuilder.item(builder, null, composableLambdaInstance(-650348452, true, card), 3)
                }
                LazyColumnBuilder.item(builder, null, RunDetailSections.nodesHeader, 3)
                // A null captured2 value is treated as no nodes, so the noNodes placeholder
                // appears.
                val nodes: List<*> = ((captured2 as MutableState2).value as RunNodes?)?.nodes ?: emptyList<Any?>()
                if (nodes.isEmpty()) {
                    LazyColumnBuilder.item(builder, null, RunDetailSections.noNodes, 3)
                } else {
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
