/*
 * Branches of MultiActionLambda (app/core/MultiActionLambda.kt, one-argument lambdas merged behind `branchId`) that
 * no file in the build or in the UI cluster constructs (the files construct branches 2, 8, 9 and 12), moved
 * unchanged. They belong to MultiActionLambda.invoke (captured1...captured6 are its fields) and move back there once
 * what they read exists:
 * - 0: lazy-list rows (ListPlaceholders, LazyItemType, ListItemRenderer under a LazyListScope);
 * - 3: a video view's set-up (its listeners); 4: a chat-session list (ChatSession);
 * - 5: a pointer drag on a layout (LayoutAnchor, PackedDpOffset, SessionListKt); 6: a picked Uri's job (PickedUriJob);
 * - 7: a text link click (AnnotatedString.Range, AnnotatedString, the clipboard and a toast);
 * - 10: a thinking rule's sync (ThinkingRuleStore, and ProgressUpdateJob's five-argument form);
 * - 11: the web-app asset view (AssetWebViewClient, PathRoute, HandlerPair, TouchStateListener), constructed only by WebAppActivityOther.java, itself out.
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
import com.priviren.app.compose.DpCalls
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.foundation.lazy.LazyListScope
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

/**
 * Runs the branch chosen by branchId with p1 as that branch's argument. Branches 3 and 11 return
 * the view they build and branch 4 returns what syncTeamTables returns; every other branch, and
 * any branchId with no branch, falls through to return Unit. Each branch casts the captured fields
 * to its own types, so captured values of other types raise a ClassCastException.
 */
internal fun MultiActionLambda.invokeOther(p1: Any?): Any? {
        when (branchId) {
            0 -> {
                val builder = p1 as LazyListScope
                val list = captured1 as List<*>
                // An empty list adds one extra item keyed "empty" ahead of the items call. items
                // is still called afterwards with a size of 0, so it adds no rows.
                if (list.isEmpty()) {
                    LazyListScope.item(builder, "empty", ListPlaceholders.empty, 2)
                }
                val dispatcher = LambdaDispatcher6(22)
                val size = list.size
                val keys = LambdaAdapter(dispatcher, 0, list)
                val types = LazyItemType(1, list)
                val renderer = ListItemRenderer(
                    list,
                    captured3 as MutableState<Any?>,
                    captured4 as MutableState<Any?>,
                    captured5 as String,
                    captured2 as (Any?) -> Any?,
                    captured6 as (Any?) -> Any?
                )
                // size was read from the list just before, so the number of rows registered
                // matches the list's length at this moment. The renderer is wrapped as a
                // composable lambda before it is handed to items.
                builder.items(size, keys, types, composableLambdaInstance(802480018, true, renderer))
            }
            3 -> {
                val context = p1 as Context
                val view = VideoView(context)
                val file = captured1 as File
                // The video source is a file Uri built from captured1. It is set before any
                // listener is attached.
                view.setVideoURI(Uri.fromFile(file))
                // captured3 and captured4 go to the prepared listener in that order and to the
                // completion listener in reverse order, together with captured5 and captured2. The
                // listener classes decide what each of these states is used for.
                view.setOnPreparedListener(VideoPreparedListener(view, captured3 as MutableState<Any?>, captured4 as MutableState<Any?>))
                view.setOnCompletionListener(
                    PlaybackCompletionListener(
                        captured4 as MutableState<Any?>,
                        captured3 as MutableState<Any?>,
                        captured5 as MutableState<Any?>,
                        captured2 as MutableState<Any?>
                    )
                )
                // After the error listener is set, the view is also stored in captured6 before it
                // is returned, so code holding that state reaches the same VideoView.
                view.setOnErrorListener(VideoErrorListener(0, file))
                (captured6 as MutableState<Any?>).value = view
                return view
            }
            4 -> {
                val continuation = p1 as Continuation<Any?>
                val session = captured1 as ChatSession
                // p1 is the caller's continuation, so syncTeamTables may suspend. Its return value
                // is passed back unchanged, including when it suspends.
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
                val position = p1 as Offset
                (captured1 as IntValueListener).onValue(0)
                val density = captured5 as Density
                // x and y are packed as float bits in the high and low 32 bits
                val dpX = DpCalls.toDp(density, Float.fromBits((position.packedValue shr 32).toInt()))
                val packed = position.packedValue
                val dpY = DpCalls.toDp(density, Float.fromBits((packed and 0xffffffffL).toInt()))
                // The two Dp values are packed back the same way, x high and y low. y is masked so
                // that a negative value's sign-extended bits cannot overwrite the x half.
                val packedDp = (dpX.toRawBits().toLong() shl 32) or (dpY.toRawBits().toLong() and 0xffffffffL)
                val offset = PackedDpOffset(packedDp)
                (captured3 as MutableState<Any?>).value = offset
                // pastHalf compares the pointer's x in pixels, not the Dp value, with half of the
                // high 32 bits of the anchor's eventTime read as an Int. For example, an x of 300
                // and a high word of 500 give 300 > 250, so pastHalf is true.
                val pastHalf = Float.fromBits((packed shr 32).toInt()) >
                    ((captured2 as LayoutAnchor) as ComposableListener).eventTime.shr(32).toInt() / 2.0f
                (captured4 as MutableState<Any?>).value = pastHalf
                // The flag in captured6 is set last, after both states have been written.
                SessionListKt.setFlag(captured6 as MutableState<Any?>, true)
            }
            6 -> {
                // A null Uri launches no job, and the branch returns Unit.
                val uri = p1 as Uri?
                if (uri != null) {
                    val job = PickedUriJob(
                        captured5 as String,
                        captured2 as String,
                        captured6 as Context,
                        uri,
                        captured3 as MutableState<Any?>,
                        captured4 as MutableState<Any?>,
                        null
                    )
                    // The job is started in captured1's scope, and this branch returns Unit
                    // without waiting for it.
                    CoroutineLauncher.launch(captured1 as CoroutineScope, null, null, job, 3)
                }
            }
            7 -> {
                val position = p1 as Offset
                // If captured3 holds no text layout yet, the click is ignored.
                val layout = (captured3 as MutableState<Any?>).value as TextLayoutResult?
                if (layout != null) {
                    // g is the character offset under the click. Both annotation lookups below use
                    // the empty range g..g at that offset.
                    val g = layout.paragraphs.offsetForPosition(position.packedValue)
                    val annotations = captured1 as AnnotatedString
                    val onLinkClick = captured2 as ((Any?) -> Any?)?
                    var urlMatch: AnnotatedString.Range<Any?>? = null
                    // url annotations are looked up only when a link callback exists. Without one,
                    // a click on a url falls through to the inline_code check.
                    if (onLinkClick != null) {
                        urlMatch = annotations.getStringAnnotations("url", g, g).firstOrNull() as AnnotatedString.Range<Any?>?
                    }
                    if (urlMatch != null) {
                        if (onLinkClick != null) {
                            onLinkClick.invoke(urlMatch.item)
                        }
                    } else {
                        val codeMatch = annotations.getStringAnnotations("inline_code", g, g).firstOrNull() as AnnotatedString.Range<Any?>?
                        if (codeMatch != null) {
                            // The copied text is the annotated span's own characters, taken from
                            // start up to end.
                            val codeText = annotations.text.substring(codeMatch.start, codeMatch.end)
                            // An empty code span copies nothing and shows no toast.
                            if (codeText.length > 0) {
                                ((captured4 as ClipboardManager) as ClipboardManager).setText(AnnotatedString(codeText))
                                (captured5 as IntValueListener).onValue(0)
                                // Text of 40 characters or fewer is shown in full. Longer text,
                                // for example 41 characters, is cut with StringUtils.take(37, ...)
                                // and followed by an ellipsis.
                                val msg: String = "Copied: " +
                                    (if (codeText.length > 40) StringUtils.take(37, codeText) + "\u2026" else codeText)
                                Toast.makeText(captured6 as Context, msg, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
            10 -> {
                val rule = p1 as ThinkingRule
                (captured3 as MutableState<Any?>).value = null
                val job = ProgressUpdateJob(
                    captured5 as SettingsStore,
                    captured2 as ProviderInstance,
                    rule,
                    captured6 as ThinkingRuleStore,
                    captured4 as MutableState<Any?>,
                    null
                )
                CoroutineLauncher.launch(captured1 as CoroutineScope, null, null, job, 3)
            }
            11 -> {
                val context = p1 as Context
                val view = WebView(context)
                val cookieManager = CookieManager.getInstance()
                // Cookies are switched off both in general and for third parties on this view,
                // before anything is loaded.
                cookieManager.setAcceptCookie(false)
                cookieManager.setAcceptThirdPartyCookies(view, false)
                val activity = captured1 as WebAppActivity
                val settings: WebSettings = view.settings
                // JavaScript and DOM storage are on, while file and content access are off. The
                // page therefore reaches the directory's files through the asset handler set up
                // below, not through file URLs.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.allowFileAccess = false
                settings.allowContentAccess = false
                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false
                settings.mediaPlaybackRequiresUserGesture = false
                view.setOnTouchListener(TouchStateListener(0, captured3 as MutableState<Any?>, captured4 as MutableState<Any?>))
                val file = captured5 as File
                val dir = file.parentFile
                // A file with no parent directory reports the failure with null and loads nothing.
                // The view is still passed to captured2, stored in captured6 and returned.
                if (dir == null) {
                    activity.onLoadFailed(null)
                } else {
                    // serve the file's directory under the local asset host
                    val pairs = ArrayList<HandlerPair>()
                    // A single pair maps "/" to the file's directory. The pairs are then turned
                    // into routes for the path handler.
                    pairs.add(HandlerPair("/", AssetDirectoryHandler(activity, dir)))
                    val routes = ArrayList<PathRoute>()
                    for (pair in pairs) {
                        routes.add(PathRoute(pair.first as String, pair.second as AssetDirectoryHandler))
                    }
                    val pathHandler = HeadersBuilder(routes, 4)
                    view.webViewClient = AssetWebViewClient(pathHandler, activity)
                    // The page address is the asset host followed by the file name, so the "/"
                    // route serves the file from its own directory.
                    view.loadUrl("https://appassets.androidplatform.net/" + file.name)
                }
                (captured2 as (Any?) -> Any?).invoke(view)
                (captured6 as MutableState<Any?>).value = view
                // On both paths, captured2 receives the view before it is stored in captured6.
                return view
            }
        }
        return Unit
}
