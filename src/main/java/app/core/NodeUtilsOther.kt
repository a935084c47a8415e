// Members of NodeUtils (app/core/NodeUtils.kt) that wait for files still out of the build. They belong to
// NodeUtils and move back there, bodies unchanged but for name joins, once what they wait for compiles:
// - getLocalTypography, getLocalColorScheme, filledIconButtonColors, drawLabeledIconButton, drawMemoryItemCard:
//   the app theme (AppTypography, LocalAppTypography, AppColorScheme, LocalAppColorScheme, IconButtonColorSet,
//   labelFontWeight, Color2.primary) and lost content lambdas (memoryItemActionContent, ActionIconButton);
// - (the memory screens drawMemorySaveScreen and drawMemorySettingsScreen are back in NodeUtils.kt; their list row,
//   drawMemoryItemCard, waits with the theme above, and MemoryScreenParts.kt's MemorySettingsContent draws the rows);
// - drawAndroidDialogHost: SheetDialogWrapper, SheetDialogProperties, DialogState;
// - logDeviceEnvironment: getMemoryInfoText (logDeviceFsAudit is back in NodeUtils.kt);
// - loadBitmapForThumbnail: decodeThumbnailBitmap and the onThumbnailBitmap* callbacks;
// - (the layout-node members invalidateLayout, findLayoutCoordinatesAt, requireLayoutCoordinates, getNodeCoordinator,
//   getNodeOwner, collectNodesInto, binarySearchIntervals, getAlignmentLinePosition, getRectOnScreen,
//   requireInteropView, lastNode, findNearestLayoutNode, indexOfKey, and formatCollection, groupingEachCount: copies of
//   Compose and kotlin-stdlib code, moved unchanged to NodeUtilsLibraryCopies.kt, kept out for good);
// - containsPoint: the same function stands in AppHelpers.kt (containsPoint(Rect2, ...)), so both cannot stand in
//   package app.core; callers of NodeUtils.containsPoint are served by AppHelpers.containsPoint;
// - createReactiveFlow, performSuspendingRead, performSuspendingTransaction: DatabaseHandle and its Room internals,
//   collectTableQueries (readFileForTool is back in NodeUtils.kt).
// NodeUtils.kt keeps @JvmField icon caches, which @file:JvmMultifileClass does not allow, so this file is no
// multifile part of NodeUtils: its members move back into NodeUtils.kt.
package app.core

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.CancellationSignal
import android.view.ViewParent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.priviren.app.R
import java.io.FileInputStream
import java.util.UUID
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlinx.serialization.json.add
import androidx.compose.material3.ColorScheme as AppColorScheme
import androidx.compose.material3.Typography as AppTypography
import androidx.room.TransactionElement
import app.core.FileCacheStore as MemoryFileRepository






@Composable
fun getLocalTypography(): AppTypography = LocalAppTypography.current

/**
 * Logs the device, ROM and memory environment under the `Env` tag.
 * Any failure is logged and swallowed so diagnostics never crash the caller.
 */
fun logDeviceEnvironment(context: Context) {
    try {
        val runtime = Runtime.getRuntime()
        // Without an ActivityManager, the memory classes log as -1 and the MemoryInfo fields keep
        // their defaults.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val mem = ActivityManager.MemoryInfo().also { am?.getMemoryInfo(it) }
        val memoryClass = am?.memoryClass ?: -1
        val largeMemoryClass = am?.largeMemoryClass ?: -1
        // Dividing by 1048576 (1024 * 1024) gives whole MiB, truncated: 1.5 MiB logs as 1.
        val heapCeiling = runtime.maxMemory() / 1048576L
        val deviceTotal = mem.totalMem / 1048576L
        val deviceAvail = mem.availMem / 1048576L
        val lowMemThreshold = mem.threshold / 1048576L
        val deviceLowMemory = mem.lowMemory
        val cpuCores = runtime.availableProcessors()
        val abi = Build.SUPPORTED_ABIS.joinToString("|")

        AppLog.d("Env", "[Env] device=${Build.MANUFACTURER}/${Build.BRAND}/${Build.MODEL} device_codename=${Build.DEVICE} product=${Build.PRODUCT} android=${Build.VERSION.RELEASE} sdk=${Build.VERSION.SDK_INT} rom=${Build.DISPLAY} abi=$abi")
        AppLog.d("Env", "[Env] heapCeilingMB=$heapCeiling memoryClassMB=$memoryClass largeMemoryClassMB=$largeMemoryClass deviceTotalRamMB=$deviceTotal deviceAvailRamMB=$deviceAvail lowMemThresholdMB=$lowMemThreshold deviceLowMemory=$deviceLowMemory cpuCores=$cpuCores")
        val memAtStartup = getMemoryInfoText()
        val memSnapshot = memAtStartup.describe()
        AppLog.d("Env", "[Env] memory $memSnapshot")
    } catch (t: Throwable) {
        AppLog.i("Env", "[Env] banner failed: " + t.javaClass.simpleName + ": " + t.message)
    }
}

// invalidateLayout: moved to NodeUtilsLibraryCopies.kt (compose-ui's change notice on the node's LayoutNode)

// findLayoutCoordinatesAt: moved to NodeUtilsLibraryCopies.kt (compose-ui DelegatableNode.requireCoordinator)

// requireLayoutCoordinates: moved to NodeUtilsLibraryCopies.kt (compose-ui DelegatableNode.requireLayoutCoordinates)

// getNodeCoordinator: moved to NodeUtilsLibraryCopies.kt (compose-ui DelegatableNode.requireLayoutNode)

// getNodeOwner: moved to NodeUtilsLibraryCopies.kt (compose-ui DelegatableNode.requireOwner)

suspend fun loadBitmapForThumbnail(context: Context, source: Any?) {
    try {
        // Decoding and the ready callback run on IO, while the missing and failure callbacks run
        // on Main. An exception from either IO step goes to the failure callback.
        val bitmap: Bitmap? = withContext(Dispatchers.IO) { decodeThumbnailBitmap(context, source) }
        if (bitmap != null) {
            withContext(Dispatchers.IO) { onThumbnailBitmapReady(context, bitmap) }
        } else {
            withContext(Dispatchers.Main) { onThumbnailBitmapMissing(context) }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { onThumbnailBitmapFailed(context, e) }
    }
}

@Composable
fun drawLabeledIconButton(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val tint = Color2.primary
        Icon(icon, label, Modifier.size(24.dp), tint)
        SettingsWidgets.spacer(Modifier.size(4.dp))
        Text(
            text = label,
            color = tint,
            fontSize = 12.sp,
            fontWeight = labelFontWeight
        )
    }
}

@Composable
fun drawMemoryItemCard(
    memoryFile: MemoryFileInfo,
    onClick: () -> Unit,
    onAction: (() -> Unit)?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f, fill = true)) {
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With fill = false, the name can shrink and ellipsize while the file size on the
                // right stays visible.
                Row(
                    modifier = Modifier.weight(1f, fill = false),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = memoryFile.name,
                        modifier = Modifier.weight(1f, fill = false),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = getLocalTypography().titleStyle
                    )
                    // A blank preview or description is not shown at all.
                    if (!memoryFile.preview.isBlank()) {
                        val tint = Color2.withAlpha(getLocalColorScheme().secondaryContentColor, 0.6f)
                        Text(
                            text = memoryFile.preview,
                            color = tint,
                            softWrap = false,
                            maxLines = 1,
                            style = getLocalTypography().secondaryStyle
                        )
                    }
                }
                SettingsWidgets.spacer(Modifier.width(8.dp))
                Text(
                    text = memoryFile.fileSize,
                    color = getLocalColorScheme().secondaryContentColor,
                    softWrap = false,
                    maxLines = 1,
                    style = getLocalTypography().secondaryStyle
                )
            }
            val description = memoryFile.description
            if (!description.isBlank()) {
                Text(
                    text = description,
                    modifier = Modifier.padding(top = 2.dp),
                    color = getLocalColorScheme().secondaryContentColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getLocalTypography().captionStyle
                )
            }
        }
        if (onAction != null) {
            ActionIconButton(
                onClick = onAction,
                modifier = Modifier.size(32.dp),
                content = memoryItemActionContent
            )
        }
        Icon(
            getKeyboardArrowRightIcon(),
            null,
            Modifier.size(20.dp),
            Color2.withAlpha(getLocalColorScheme().secondaryContentColor, 0.5f)
        )
    }
}

@Composable
fun drawAndroidDialogHost(
    onDismissRequest: () -> Unit,
    properties: SheetDialogProperties,
    state: DialogState,
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val compositionContext = rememberCompositionContext()
    // The dialog's composition reads the latest content through this state without being rebuilt.
    val currentContent = rememberUpdatedState(content)
    // The id survives recreation of the host because it is saveable.
    val dialogId = rememberSaveable { UUID.randomUUID() }
    val scope = rememberCoroutineScope()
    val darkTheme = isSystemInDarkTheme()
    // The dialog is recreated only when view or density changes. The other arguments are captured
    // at creation, and only onDismissRequest, properties and layoutDirection are refreshed by the
    // SideEffect below.
    val dialog = remember(view, density) {
        val wrapper = SheetDialogWrapper(
            onDismissRequest,
            properties,
            view,
            layoutDirection,
            density,
            dialogId,
            state,
            scope,
            darkTheme
        )
        val layout = wrapper.layout
        layout.setParentCompositionContext(compositionContext)
        layout.content.value = @Composable { currentContent.value() }
        layout.createCompositionOnAttach = true
        layout.createComposition()
        wrapper
    }
    DisposableEffect(dialog) {
        dialog.show()
        // Dismissal comes before disposing the composition, so the window is gone before its
        // content is torn down.
        onDispose {
            dialog.dismiss()
            dialog.disposeComposition()
        }
    }
    SideEffect {
        dialog.updateParameters(onDismissRequest, properties, layoutDirection)
    }
}

// collectNodesInto: moved to NodeUtilsLibraryCopies.kt (compose-ui addLayoutNodeChildren)

// binarySearchIntervals: moved to NodeUtilsLibraryCopies.kt (foundation MutableIntervalList's binarySearch)

// getAlignmentLinePosition: moved to NodeUtilsLibraryCopies.kt (compose-ui calculateAlignmentAndPlaceChildAsNeeded)

// getRectOnScreen: moved to NodeUtilsLibraryCopies.kt (compose-ui's interop focus rect)

// requireInteropView: moved to NodeUtilsLibraryCopies.kt (compose-ui's interop view lookup)

// lastNode: moved to NodeUtilsLibraryCopies.kt (compose-ui MutableVector<Modifier.Node>.pop)

// formatCollection: moved to NodeUtilsLibraryCopies.kt (kotlin-stdlib subarrayContentToString)

// findNearestLayoutNode: moved to NodeUtilsLibraryCopies.kt (compose-ui Modifier.Node.asLayoutModifierNode)

fun createReactiveFlow(db: DatabaseHandle, tableNames: Array<String>, callable: Callable<Any?>): Flow<Any?> {
    // The flow is cold, so each collection runs the table queries again.
    return flow {
        collectTableQueries(this, db, tableNames, callable)
    }
}

// groupingEachCount: moved to NodeUtilsLibraryCopies.kt (kotlin-stdlib Grouping.eachCount)

@OptIn(DelicateCoroutinesApi::class)
suspend fun performSuspendingRead(
    db: DatabaseHandle,
    cancellationSignal: CancellationSignal?,
    callable: Callable<Any?>
): Any? {
    // When the writable database is already in a transaction, the call runs inline instead of
    // being dispatched.
    if (db.isOpen() && db.openHelper().writableDatabase().inTransaction()) {
        return callable.call()
    }
    val transactionElement = coroutineContext[TransactionElement.Key]
    // Inside a transaction coroutine, the query reuses that transaction's dispatcher rather than
    // the query dispatcher.
    val dispatcher = if (transactionElement != null) transactionElement.dispatcher else queryDispatcherOf(db)
    return suspendCancellableCoroutine { continuation ->
        val job = GlobalScope.launch(dispatcher) {
            try {
                val result = callable.call()
                continuation.resume(result)
            } catch (t: Throwable) {
                continuation.resumeWithException(t)
            }
        }
        continuation.invokeOnCancellation {
            cancellationSignal?.cancel()
            job.cancel()
        }
    }
}

suspend fun performSuspendingTransaction(db: DatabaseHandle, callable: Callable<Any?>): Any? {
    if (db.isOpen() && db.openHelper().writableDatabase().inTransaction()) {
        return callable.call()
    }
    val transactionElement = coroutineContext[TransactionElement.Key]
    val dispatcher = if (transactionElement != null) {
        transactionElement.dispatcher
    } else {
        val backingFieldMap = db.backingFieldMap
        // One executor-backed dispatcher is created lazily per database and cached in
        // backingFieldMap, so all transactions share it.
        var transactionDispatcher = backingFieldMap["TransactionDispatcher"]
        if (transactionDispatcher == null) {
            transactionDispatcher = ExecutorDispatcher(db.internalTransactionExecutor)
            backingFieldMap["TransactionDispatcher"] = transactionDispatcher
        }
        transactionDispatcher as CoroutineDispatcher
    }
    // The callable runs on the transaction dispatcher, and its exception propagates to the caller.
    return withContext(dispatcher) {
        callable.call()
    }
}

@Composable
fun filledIconButtonColors(containerColor: Color, contentColor: Color): IconButtonColorSet {
    val unspecified = Color2.unspecified
    val scheme = LocalAppColorScheme.current
    // Defaults are built once per colour scheme and cached on it. Each call only copies them with
    // the given container and content colours.
    var colors = scheme.cachedFilledIconButtonColors
    if (colors == null) {
        @Suppress("UNUSED_VARIABLE")
        val containerSize = defaultIconButtonSize
        val container = colorFromToken(scheme, 26)
        val content = contentColorFor(scheme, colorFromToken(scheme, 26))
        // The disabled container uses 12% alpha and the disabled content 38% alpha of the same
        // colour.
        val disabledContainer = Color2.withAlpha(colorFromToken(scheme, 18), 0.12f)
        val disabledContent = Color2.withAlpha(colorFromToken(scheme, 18), 0.38f)
        colors = IconButtonColorSet(container, content, disabledContainer, disabledContent)
        scheme.cachedFilledIconButtonColors = colors
    }
    return colors.copy(containerColor, contentColor, unspecified, unspecified)
}

// indexOfKey: moved to NodeUtilsLibraryCopies.kt (foundation LazyLayoutItemProvider.findIndexByKey)

@Composable
fun getLocalColorScheme(): AppColorScheme = LocalAppColorScheme.current

fun containsPoint(rect: FloatRect, x: Float, y: Float): Boolean {
    val left = rect.left
    // All four edges are inclusive, so a point exactly on the right or bottom edge is inside.
    return x <= rect.right && left <= x && y <= rect.bottom && rect.top <= y
}
