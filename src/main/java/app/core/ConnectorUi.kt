/*
 * Collects the connector screens, browser sheet, dropdown and text-selection composables together
 * with the plain helpers they rely on: tool-call summarising, JSON conversion, the authority
 * policy check, cached vector icons and small stream, file and collection utilities. Composables
 * read repository data into remembered state, usually keyed by connector id, and hand that state
 * to child composables that write it back after repository calls. summarizeParts, describeToolUse,
 * stripMarkdown and truncateSummary form one chain that turns a message's stored JSON parts into a
 * single short line. evaluateAuthority classifies a capability name into a profile and walks a
 * fixed ladder of checks, building each outcome through buildDecision. Icon builders and
 * obtainCornerMask keep process-wide caches in this object's fields.
 */
package app.core

import android.content.Context
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.priviren.app.R
import com.priviren.app.data.db.ConnectorEntity
import com.priviren.app.data.db.TeamBotEntity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import kotlinx.serialization.json.add

@Suppress("FunctionName")
object ConnectorUi {
    /**
     * The Java callers' dropdown (AetherUiKt.permissionToolRow), with AppDropdownMenu's parameters: that one waits in
     * ConnectorUiOther for DropdownPositionProvider, so material3's DropdownMenu draws it ([minWidth] and [anchorEnd] aside).
     */
    @JvmStatic
    @JvmName("dropdownMenu")
    @Composable
    fun dropdownMenu(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        offset: DpOffset = DpOffset(0.dp, 0.dp),
        scrollState: ScrollState = rememberScrollState(),
        properties: PopupProperties = PopupProperties(focusable = true),
        shape: Shape = RoundedCornerShape(20.dp),
        containerColor: Color = MaterialTheme.colorScheme.surfaceContainerHighest,
        tonalElevation: Dp = 3.dp,
        shadowElevation: Dp = 24.dp,
        border: BorderStroke? = null,
        minWidth: Dp = 180.dp,
        anchorEnd: Boolean = false,
        content: androidx.compose.runtime.internal.ComposableLambda,
    ) = androidx.compose.material3.DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation, shadowElevation, border) {
        content.invoke(this, androidx.compose.runtime.currentComposer, 0)
    }

    /** A state flow holding [value] (AppViewModel's state holders). */
    @JvmStatic fun toMutableState(value: Any?): kotlinx.coroutines.flow.MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(value)

    /**
     * The field states are remembered without keys, so the presets seed them only on first
     * composition and later preset changes do not overwrite user edits. The confirm button
     * receives every state, so it handles validation, saving and error reporting itself.
     */
    @Composable
    fun AddConnectorDialog(
        repository: ConnectorRepository,
        onDismiss: () -> Unit,
        onAdded: (Any?) -> Unit,
        scope: CoroutineScope,
        presetName: String?,
        presetEndpoint: String?,
        presetRoute: String?,
        preset: ConnectorPreset?,
    ) {
        val name = remember { mutableStateOf(presetName) }
        val endpoint = remember { mutableStateOf(presetEndpoint) }
        // The token always starts empty; no preset is offered for it.
        val token = remember { mutableStateOf("") }
        val route = remember { mutableStateOf(presetRoute) }
        val error = remember { mutableStateOf<String?>(null) }
        val saving = remember { mutableStateOf(false) }
        // Keyed on onDismiss, so a new callback replaces the wrapper. The saving check runs when a
        // dismiss is requested, so outside taps and back presses are ignored while a save is in
        // progress.
        val dismiss: () -> Unit = remember(onDismiss) { { if (!saving.value) onDismiss() } }
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = { AddConnectorConfirmButton(repository, preset, scope, onAdded, saving, name, endpoint, error, route, token) },
            dismissButton = { AddConnectorDismissButton(onDismiss, saving) },
            title = { AddConnectorTitle() },
            text = { AddConnectorForm(name, endpoint, route, token, error) },
        )
    }

    /** Modifier.border with a Dp width and a packed colour (R8 helper), as com.priviren.app.compose.border. */
    @JvmStatic fun border(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
        com.priviren.app.compose.border(modifier, width, color, shape)


    /**
     * Each icon cache stays null until its builder method first runs; from then on the builder
     * returns the stored ImageVector instead of tracing the path again.
     */
    var accountBalanceWalletCache: ImageVector? = null
    var outlinedAddCache: ImageVector? = null
    var arrowDropDownCache: ImageVector? = null
    var cancelCache: ImageVector? = null
    var pendingIconCache: ImageVector? = null
    var reservedIconCache: ImageVector? = null

    /**
     * Framework attribute ids for a vector root element. When an array like this is passed to a
     * styled-attribute lookup, the results come back indexed by position in the array, so the
     * entries must keep their order.
     */
    val VECTOR_ATTRS = intArrayOf(
        android.R.attr.name, android.R.attr.tint, android.R.attr.height,
        android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
        android.R.attr.viewportWidth, android.R.attr.viewportHeight,
    )
    /**
     * Attribute ids for a group element: the name plus pivot, scale, rotation and translation.
     */
    val GROUP_ATTRS = intArrayOf(
        android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
        android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
        android.R.attr.translateY,
    )
    /**
     * Attribute ids for a path element, covering fill, stroke, trim and fill-type settings.
     */
    val PATH_ATTRS = intArrayOf(
        android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
        android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
        android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
        android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
        android.R.attr.fillAlpha, android.R.attr.fillType,
    )
    val CLIP_PATH_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.pathData)
    val PAIR_BUFFER = IntArray(2)
    /**
     * Shared zero-length stack trace array, so callers that need an empty trace do not have to
     * allocate one.
     */
    val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()
    /**
     * Pumps bytes until read reports end of stream with a negative count; a zero-byte read just
     * loops again. It returns the total written: a 20000-byte input with bufferSize 8192 takes
     * reads of 8192, 8192 and 3616 and returns 20000. Neither stream is closed here.
     */
    @JvmStatic
    fun copyStream(input: InputStream, output: OutputStream, bufferSize: Int): Long {
        val buffer = ByteArray(bufferSize)
        var read = input.read(buffer)
        var total = 0L
        while (read >= 0) {
            output.write(buffer, 0, read)
            total += read.toLong()
            read = input.read(buffer)
        }
        return total
    }

    @Composable
    fun credentialStatusLabel(state: CredentialState?): String = when (state) {
        CredentialState.ACTIVE -> stringResource(R.string.connectors_credential_active)
        CredentialState.NEEDS_AUTH -> stringResource(R.string.connectors_credential_needs_auth)
        CredentialState.REVOKED -> stringResource(R.string.connectors_credential_revoked)
        CredentialState.NONE, null -> stringResource(R.string.connectors_credential_none)
    }

    /** Deletes every file below [file]; directories themselves are kept. */
    fun clearFilesRecursively(file: File): Boolean {
        // Directories are walked but never deleted themselves, so the directory tree remains and
        // only plain files go.
        if (file.isDirectory) {
            // If listFiles returns null for a directory, the method reports failure without
            // touching anything below it.
            val files = file.listFiles() ?: return false
            var ok = true
            for (child in files) {
                // The recursive call sits before && so every child is still visited after an
                // earlier failure. With the operands swapped, the expression would short-circuit
                // and stop deleting once ok turned false.
                ok = clearFilesRecursively(child) && ok
            }
            return ok
        }
        return file.delete()
    }

    fun intEquals(first: Int, second: Int): Boolean = first == second

    /**
     * A 24 by 24 viewport at a 24dp default size makes one unit in the path coordinates below
     * equal one dp.
     */
    private fun newIconBuilder(name: String): ImageVector.Builder = ImageVector.Builder(
        name = name,
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    )

    /**
     * Icons are fill-only with non-zero winding; no stroke brush is passed, so the stroke settings
     * here draw nothing.
     */
    private fun ImageVector.Builder.addIconPath(nodes: List<PathNode>, fill: SolidColor) {
        addPath(
            pathData = nodes,
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = fill,
            fillAlpha = 1f,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f,
        )
    }

    /**
     * Traces the wallet body, its inner card rectangle and a small dot, then caches the built
     * vector so later calls return the same instance.
     */
    /** The same wallet icon under the name RechargeScreen reads. */
    @JvmStatic
    val walletIcon: ImageVector get() = filledAccountBalanceWallet()

    fun filledAccountBalanceWallet(): ImageVector {
        accountBalanceWalletCache?.let { return it }
        val builder = newIconBuilder("Filled.AccountBalanceWallet")
        val fill = SolidColor(Color.Black)
        val path = PathBuilder()
        // Outer body: a rounded rectangle from 3 to 21 whose right edge is cut in between y 6 and
        // y 18.
        path.moveTo(21f, 18f)
        path.verticalLineToRelative(1f)
        path.curveToRelative(0f, 1.1f, -0.9f, 2f, -2f, 2f)
        path.lineTo(5f, 21f)
        path.curveToRelative(-1.11f, 0f, -2f, -0.9f, -2f, -2f)
        path.lineTo(3f, 5f)
        path.curveToRelative(0f, -1.1f, 0.89f, -2f, 2f, -2f)
        path.horizontalLineToRelative(14f)
        path.curveToRelative(1.1f, 0f, 2f, 0.9f, 2f, 2f)
        path.verticalLineToRelative(1f)
        path.horizontalLineToRelative(-9f)
        path.curveToRelative(-1.11f, 0f, -2f, 0.9f, -2f, 2f)
        path.verticalLineToRelative(8f)
        path.curveToRelative(0f, 1.1f, 0.89f, 2f, 2f, 2f)
        path.horizontalLineToRelative(9f)
        path.close()
        // Inner rectangle spanning x 12 to 22 and y 8 to 16.
        path.moveTo(12f, 16f)
        path.horizontalLineToRelative(10f)
        path.lineTo(22f, 8f)
        path.horizontalLineTo(12f)
        path.verticalLineToRelative(8f)
        path.close()
        // Dot: a circle of radius 1.5 centred at 16, 12, built from one curve and three reflected
        // curves.
        path.moveTo(16f, 13.5f)
        path.curveToRelative(-0.83f, 0f, -1.5f, -0.67f, -1.5f, -1.5f)
        path.reflectiveCurveToRelative(0.67f, -1.5f, 1.5f, -1.5f)
        path.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f)
        path.reflectiveCurveToRelative(-0.67f, 1.5f, -1.5f, 1.5f)
        path.close()
        builder.addIconPath(path.nodes, fill)
        return builder.build().also { accountBalanceWalletCache = it }
    }

    /**
     * A plus sign made of two 2-unit-wide bars, each spanning 5 to 19, traced as a single closed
     * twelve-sided outline.
     */
    fun outlinedAdd(): ImageVector {
        outlinedAddCache?.let { return it }
        val builder = newIconBuilder("Outlined.Add")
        val fill = SolidColor(Color.Black)
        val path = PathBuilder()
        path.moveTo(19f, 13f)
        path.horizontalLineToRelative(-6f)
        path.verticalLineToRelative(6f)
        path.horizontalLineToRelative(-2f)
        path.verticalLineToRelative(-6f)
        path.horizontalLineTo(5f)
        path.verticalLineToRelative(-2f)
        path.horizontalLineToRelative(6f)
        path.verticalLineTo(5f)
        path.horizontalLineToRelative(2f)
        path.verticalLineToRelative(6f)
        path.horizontalLineToRelative(6f)
        path.verticalLineToRelative(2f)
        path.close()
        builder.addIconPath(path.nodes, fill)
        return builder.build().also { outlinedAddCache = it }
    }

    /**
     * Builds the nodes directly instead of through PathBuilder, giving a downward triangle from
     * (7,10) through (12,15) to (17,10).
     */
    fun filledArrowDropDown(): ImageVector {
        arrowDropDownCache?.let { return it }
        val builder = newIconBuilder("Filled.ArrowDropDown")
        val fill = SolidColor(Color.Black)
        val nodes = ArrayList<PathNode>(32)
        nodes.add(PathNode.MoveTo(7f, 10f))
        nodes.add(PathNode.RelativeLineTo(5f, 5f))
        nodes.add(PathNode.RelativeLineTo(5f, -5f))
        nodes.add(PathNode.Close)
        builder.addIconPath(nodes, fill)
        return builder.build().also { arrowDropDownCache = it }
    }

    fun blackColor(): Color = Color.Black

    /**
     * A filled circle of radius 10 centred at 12, 12, followed by a separate closed subpath that
     * traces a diagonal cross through the centre.
     */
    fun filledCancel(): ImageVector {
        cancelCache?.let { return it }
        val builder = newIconBuilder("Filled.Cancel")
        val fill = SolidColor(Color.Black)
        val path = PathBuilder()
        path.moveTo(12f, 2f)
        path.curveTo(6.47f, 2f, 2f, 6.47f, 2f, 12f)
        path.reflectiveCurveToRelative(4.47f, 10f, 10f, 10f)
        path.reflectiveCurveToRelative(10f, -4.47f, 10f, -10f)
        path.reflectiveCurveTo(17.53f, 2f, 12f, 2f)
        path.close()
        path.moveTo(17f, 15.59f)
        path.lineTo(15.59f, 17f)
        path.lineTo(12f, 13.41f)
        path.lineTo(8.41f, 17f)
        path.lineTo(7f, 15.59f)
        path.lineTo(10.59f, 12f)
        path.lineTo(7f, 8.41f)
        path.lineTo(8.41f, 7f)
        path.lineTo(12f, 10.59f)
        path.lineTo(15.59f, 7f)
        path.lineTo(17f, 8.41f)
        path.lineTo(13.41f, 12f)
        path.lineTo(17f, 15.59f)
        path.close()
        builder.addIconPath(path.nodes, fill)
        return builder.build().also { cancelCache = it }
    }

    fun transparentColor(): Color = Color.Transparent

    fun whiteColor(): Color = Color.White

    /**
     * Formats in UTC with second precision and a literal Z suffix, dropping milliseconds. A new
     * formatter is built on every call because SimpleDateFormat keeps mutable state and must not
     * be shared across threads.
     */
    fun formatUtcTimestamp(millis: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(millis)
    }

    /**
     * Presizes the buffer to the stream's available() estimate, but never below 8192 bytes, then
     * copies until end of stream. available() is only a hint, so the buffer still grows if more
     * bytes arrive.
     */
    fun readAllBytes(input: InputStream): ByteArray {
        val output = ByteArrayOutputStream(maxOf(8192, input.available()))
        copyStream(input, output, 8192)
        return output.toByteArray()
    }

    /**
     * Only the exact value gateway gets the gateway label; any other value, including an empty
     * one, is shown as direct.
     */
    @Composable
    fun routeLabel(route: String): String = when (route) {
        "gateway" -> stringResource(R.string.connectors_route_gateway)
        else -> stringResource(R.string.connectors_route_direct)
    }

    /** Shrinks a packed width/height pair by [amount] on both axes, never below zero. */
    @JvmStatic
    fun shrinkPackedSize(packed: Long, amount: Float): Long {
        // Width is the float whose bits fill the upper 32 bits and height the lower 32. For
        // example, width 10 and height 4 shrunk by 6 give 4 and 0, because the height's -2 is
        // clamped.
        val width = maxOf(0f, Float.fromBits((packed shr 32).toInt()) - amount)
        val height = maxOf(0f, Float.fromBits((packed and 0xffffffffL).toInt()) - amount)
        // The height bits are masked so that a negative bit pattern cannot sign-extend over the
        // width half.
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Unrecognised statuses are shown as the raw string instead of a generic label.
     */
    @Composable
    @JvmStatic
    fun statusLabel(status: String): String = when (status) {
        "active" -> stringResource(R.string.connectors_status_active)
        "needs_auth" -> stringResource(R.string.connectors_status_needs_auth)
        "disabled" -> stringResource(R.string.connectors_status_disabled)
        "degraded" -> stringResource(R.string.connectors_status_degraded)
        else -> status
    }

    /**
     * Texts of at most 100 characters pass unchanged; longer ones keep their first 100 characters
     * plus one ellipsis character, so the result is at most 101 characters long.
     */
    fun truncateSummary(text: String): String {
        if (text.length > 100) {
            return text.substring(0, 100) + "\u2026"
        }
        return text
    }

    /**
     * Missing keys, empty strings and whitespace-only values all come back as null.
     */
    fun optTrimmed(key: String, json: JSONObject): String? =
        json.optString(key, "").trim().takeIf { it.isNotEmpty() }

    /**
     * Dims the page and shows a pill with a pulsing dot, a label and a take-over action that calls
     * onTakeOver.
     */
    @Composable
    fun BrowsingOverlay(accentColor: Color, onTakeOver: () -> Unit) {
        // The dot's alpha runs from 0.3 to 1 over 1500 ms, then reverses, repeating for as long as
        // the overlay is composed.
        val alpha by rememberInfiniteTransition("breathing").animateFloat(
            initialValue = 0.3f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(1500), RepeatMode.Reverse),
            label = "breathingAlpha",
        )
        // Swallows taps on the page underneath while the agent drives the browser.
        val consumeClicks: () -> Unit = remember { {} }
        Box(
            Modifier.fillMaxSize()
                .background(Color.Black.copy(alpha = 0.35f), RectangleShape)
                .clickable(onClick = consumeClicks),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                Modifier.background(Color.Black.copy(alpha = 0.7f), CircleShape)
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(Modifier.size(8.dp).background(accentColor.copy(alpha = alpha), CircleShape))
                Spacer(Modifier.width(12.dp))
                Text(
                    stringResource(R.string.browser_aether_browsing),
                    color = Color.White.copy(alpha = 0.9f),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.width(12.dp))
                Box(Modifier.width(1.dp).height(14.dp).background(Color.White.copy(alpha = 0.3f), RectangleShape))
                Spacer(Modifier.width(12.dp))
                Text(
                    stringResource(R.string.browser_takeover),
                    Modifier.clickable(onClick = onTakeOver),
                    color = accentColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }

    /**
     * Returns a read-only list that later changes to the source list cannot reach. Sizes 0 and 1
     * use the shared immutable forms, and larger lists are copied before being wrapped.
     */
    fun <T> frozenList(list: ArrayList<T>): List<T> = when (list.size) {
        0 -> emptyList()
        1 -> Collections.singletonList(list.first())
        else -> Collections.unmodifiableList(ArrayList(list))
    }

    /**
     * Same approach for maps: a single entry becomes a singleton map, and larger maps are copied
     * into a LinkedHashMap so iteration keeps the source's order.
     */
    fun <K, V> frozenMap(map: Map<K, V>): Map<K, V> = when (map.size) {
        0 -> emptyMap()
        1 -> {
            val entry = map.entries.first()
            Collections.singletonMap(entry.key, entry.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(map))
    }

    /**
     * Sign-in and expired states override the status: the badge turns neutral, shows a login label
     * and becomes clickable when onClick is given. Otherwise the colour follows the status, with
     * active and needs_auth each getting a fixed colour and anything else the error colour.
     */
    @Composable
    fun ConnectorStatusBadge(status: String, loginState: GatewayLoginState, onClick: (() -> Unit)?) {
        val needsSignIn = loginState == GatewayLoginState.SIGN_IN
        val expired = loginState == GatewayLoginState.EXPIRED
        val actionable = needsSignIn || expired
        val color = when {
            actionable -> MaterialTheme.colorScheme.onSurfaceVariant
            status == "active" -> Color(0xFF2E7D32)
            status == "needs_auth" -> Color(0xFFB26A00)
            else -> MaterialTheme.colorScheme.error
        }
        // The badge is clickable only in the two actionable states, and only when a callback is
        // present.
        val clickModifier = if (actionable && onClick != null) Modifier.clickable(onClick = onClick) else Modifier
        Row(
            Modifier.background(color.copy(alpha = 0.12f), RoundedCornerShape(50))
                .then(clickModifier)
                .padding(horizontal = 10.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(7.dp).background(color, CircleShape))
            Spacer(Modifier.width(6.dp))
            // The label follows the same precedence as the colour: the sign-in label first, then
            // the status text unless the login expired, then the expired label.
            val label = when {
                needsSignIn -> stringResource(R.string.connectors_catalog_auth_login)
                !expired -> statusLabel(status)
                else -> stringResource(R.string.connectors_status_login_expired)
            }
            Text(label, color = color, style = MaterialTheme.typography.labelSmall)
        }
    }

    /**
     * Wraps the colour in a solid brush so the brush-based border overload can be used.
     */
    fun Modifier.withBorder(width: Dp, color: Color, shape: Shape): Modifier =
        border(width, SolidColor(color), shape)

    /**
     * Keeps the first 500000 characters and appends a note with the original length, packaged as a
     * single text part in the same array shape that summarizeParts reads. For example, a
     * 600000-character text keeps 500000 characters, and the note reports 600000.
     */
    fun wrapTruncatedText(text: String): String {
        val part = JSONObject()
            .put("type", "text")
            .put("value", text.take(500000) + "\n\n[Content truncated at 500 KB \u2014 original length " + text.length + " chars]")
        return JSONArray().put(part).toString()
    }


    /** Modifier.border(width.dp, color, shape), R8's outlined call with the packed colour. */
    @JvmStatic
    fun withBorder(modifier: Modifier, width: Int, color: Long, shape: Shape): Modifier =
        modifier.border(androidx.compose.ui.unit.Dp(width.toFloat()), Color(color.toULong()), shape)

    /** The same border with a fractional width (SettingsComposables2: the about icon's 0.5 dp frame). */
    @JvmStatic
    fun withBorder(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(androidx.compose.ui.unit.Dp(width), Color(color.toULong()), shape)

    /** The Boolean a MutableState holds, unboxed. */
    @JvmStatic
    fun unboxBoolean(state: MutableState<*>): Boolean = state.value as Boolean

    /** MutableStateFlow(value) (LicenseScreenKt: the licence screen's fallback state, None). */
    @JvmStatic
    fun mutableStateFlow(value: Any?): kotlinx.coroutines.flow.MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(value)

    /**
     * Loads the connector's tools, grants and credential state, derives a gateway login state, and
     * lays out the header, connection test, tools or grants tab, auth section and removal row.
     * State tied to the connector is keyed by its id, so switching connectors starts from empty
     * values and reloads them.
     */
    @Composable
    @JvmStatic
    fun ConnectorDetailScreen(
        repository: ConnectorRepository,
        connector: ConnectorEntity,
        bots: List<TeamBotEntity>,
        onChanged: () -> Unit,
        onSignIn: (() -> Unit)?,
    ) {
        val scope = rememberCoroutineScope()
        val tools = remember(connector.id) { mutableStateOf<List<ConnectorToolModel>>(emptyList()) }
        val grants = remember(connector.id) { mutableStateOf<Set<String>>(emptySet()) }
        val credential = remember(connector.id) { mutableStateOf<CredentialState?>(null) }
        val testing = remember { mutableStateOf(false) }
        val testResult = remember(connector.id) { mutableStateOf<ConnectorTestResult?>(null) }
        val authInput = remember { mutableStateOf("") }
        val authSaving = remember { mutableStateOf(false) }
        val authError = remember { mutableStateOf<String?>(null) }
        val confirmRemoval = remember { mutableStateOf(false) }
        // The selected tab is saved by its enum name so it survives recreation; the first entry is
        // the default.
        val tabName = rememberSaveable(connector.id) { mutableStateOf(DetailTab.entries[0].name) }
        val tab = DetailTab.valueOf(tabName.value)

        LaunchedEffect(connector.id) {
            loadConnectorDetail(repository, connector, tools, grants, credential)
        }

        // Scheme and host are lowercased. When the endpoint does not parse as an HTTP URL, the raw
        // endpoint string is used as the host.
        val endpointParts = connector.endpointUrl.toHttpUrlOrNull()?.let {
            EndpointParts(it.scheme.lowercase(Locale.ROOT), it.host.lowercase(Locale.ROOT), it.port)
        }
        val host = endpointParts?.host ?: connector.endpointUrl
        // A blank toolset hash means the tools were never listed, so the count is replaced by an
        // unknown label.
        val toolsLabel = if (connector.toolsetHash.isBlank()) {
            stringResource(R.string.connectors_detail_meta_tools_unknown)
        } else {
            stringResource(R.string.connectors_detail_meta_tools, connector.toolCount)
        }
        val signedIn = GatewaySession.signedIn.collectAsState()
        // Recomputed only when the endpoint changes; it is true when any enabled gateway entry's
        // endpoint matches this connector's endpoint.
        val viaGateway = remember(connector.endpointUrl) {
            GatewayRegistry.instance.entries.any { it.enabled && endpointsMatch(it.endpoint, connector.endpointUrl) }
        }
        val gatewayError = (testResult.value as? ConnectorTestFailure)?.gatewayError
        // Precedence: a closed-gateway test error wins; a connector not routed through a gateway
        // is ready; otherwise a signed-out user is asked to sign in, and an expired device token
        // asks for a re-login. For example, a gateway connector that is signed in but whose last
        // test failed with DEVICE_TOKEN_EXPIRED yields EXPIRED.
        val loginState = when {
            gatewayError == GatewayError.GATEWAY_CLOSED -> GatewayLoginState.NOT_OPEN
            !viaGateway -> GatewayLoginState.READY
            !signedIn.value -> GatewayLoginState.SIGN_IN
            gatewayError == GatewayError.DEVICE_TOKEN_EXPIRED -> GatewayLoginState.EXPIRED
            else -> GatewayLoginState.READY
        }
        // Unlike loginState, this ignores whether the connector uses a gateway; it only drives the
        // refresh effect below.
        val sessionLoginState = if (signedIn.value) {
            when (gatewayError) {
                GatewayError.GATEWAY_CLOSED -> GatewayLoginState.NOT_OPEN
                GatewayError.DEVICE_TOKEN_EXPIRED -> GatewayLoginState.EXPIRED
                else -> GatewayLoginState.READY
            }
        } else {
            GatewayLoginState.SIGN_IN
        }
        val refreshedStates = remember(connector.id) { LinkedHashSet<GatewayLoginState>() }
        // Relaunched whenever the session login state changes for this connector; the same
        // per-connector set is passed along on every launch.
        LaunchedEffect(connector.id, sessionLoginState) {
            refreshAfterLogin(sessionLoginState, repository, connector, refreshedStates, onChanged, tools, grants, credential)
        }

        Column(
            Modifier.fillMaxWidth().padding(top = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ConnectorIcon(connectorIconFor(connector.endpointUrl), 96, 72)
            Spacer(Modifier.height(12.dp))
            ConnectorStatusBadge(connector.status, loginState, onSignIn)
            Spacer(Modifier.height(8.dp))
            Text(
                listOf(host, toolsLabel, routeLabel(connector.route)).joinToString(" \u00b7 "),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // Ordinal 1 shows the sign-in hint and button, and ordinal 2 shows the expired-login
            // notice with a re-login button; the other states add nothing here.
            when (loginState.ordinal) {
                1 -> {
                    Spacer(Modifier.height(12.dp))
                    Text(
                        stringResource(R.string.connectors_sign_in_hint, connector.name),
                        Modifier.padding(horizontal = 18.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(Modifier.height(8.dp))
                    AppButton(onClick = onSignIn, shape = RoundedCornerShape(16.dp)) { SignInButtonLabel() }
                }
                2 -> {
                    Spacer(Modifier.height(12.dp))
                    Text(
                        stringResource(R.string.connectors_gateway_login_expired),
                        Modifier.padding(horizontal = 18.dp),
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(Modifier.height(8.dp))
                    AppOutlinedButton(onClick = onSignIn, shape = RoundedCornerShape(16.dp)) { ReLoginButtonLabel() }
                }
                0, 3 -> {}
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // The connection test is offered only when ready or when the gateway is not open. An
        // expired login shows a notice instead, and the sign-in state shows nothing here.
        if (loginState == GatewayLoginState.READY || loginState == GatewayLoginState.NOT_OPEN) {
            AppSection(footer = stringResource(R.string.connectors_detail_test_limits)) {
                ConnectionTestContent(repository, scope, onChanged, tools, grants, credential, testing, testResult, connector)
            }
        } else if (loginState == GatewayLoginState.EXPIRED) {
            Text(
                stringResource(R.string.connectors_detail_test_login_needed),
                Modifier.padding(horizontal = 18.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The main row comes first, followed by one row per bot whose subject is bot: plus its id,
        // so bot id 7 becomes "bot:7". A bot with toolMode none or a non-zero archived flag is
        // blocked; the main row never is.
        val grantRows = remember(bots, grants.value) {
            val current = grants.value
            val mainRow = listOf(GrantRowModel("main", null, current.contains("main"), false))
            val botRows = ArrayList<GrantRowModel>(bots.size)
            for (bot in bots) {
                val subject = "bot:" + bot.id
                val blocked = bot.toolMode == "none" || bot.archived != 0
                botRows.add(GrantRowModel(subject, bot, current.contains(subject), blocked))
            }
            mainRow + botRows
        }
        // Tab ordinal 0 uses the tools footer and ordinal 1 the grants footer.
        val footer = when (tab.ordinal) {
            0 -> stringResource(R.string.connectors_tools_footer)
            1 -> stringResource(R.string.connectors_grants_footer)
            else -> throw NoWhenBranchMatchedException()
        }
        AppSection(footer = footer) {
            ToolsAndGrantsContent(tab, tabName, grantRows, tools, scope, repository, connector, grants, onChanged)
        }
        AppSection(title = stringResource(R.string.connectors_auth_section)) {
            AuthSectionContent(repository, scope, onChanged, tools, grants, credential, authInput, authSaving, authError, connector)
        }
        AppSection {
            RemoveConnectorRow(confirmRemoval)
        }
        // Removal happens only through the confirm button; dismissing the dialog just clears the
        // flag.
        if (confirmRemoval.value) {
            AlertDialog(
                onDismissRequest = { confirmRemoval.value = false },
                confirmButton = { RemoveConnectorConfirmButton(scope, repository, connector, onChanged, confirmRemoval) },
                dismissButton = { RemoveConnectorDismissButton(confirmRemoval) },
                title = { RemoveConnectorTitle() },
                text = { RemoveConnectorMessage() },
            )
        }
    }

    @Composable
    fun DetailTabRow(tab: DetailTab, onSelect: (DetailTab) -> Unit) {
        // The selected index is the tab's position among the DetailTab entries.
        TabRow(
            selectedTabIndex = DetailTab.entries.indexOf(tab),
            modifier = Modifier.fillMaxWidth(),
            containerColor = Color.Transparent,
        ) {
            DetailTabItems(tab, onSelect)
        }
    }

    @Composable
    fun GrantRow(row: GrantRowModel, showDivider: Boolean, onToggle: (Boolean) -> Unit) {
        Column {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    val name = row.bot?.name
                    Text(
                        name ?: stringResource(R.string.connectors_grant_main),
                        style = MaterialTheme.typography.bodyLarge,
                        maxLines = 1,
                    )
                    val blocked = row.blocked
                    val subtitle = if (blocked) {
                        stringResource(R.string.connectors_tools_subject_blocked_bot)
                    } else {
                        row.bot?.let { "@" + it.handle }
                    }
                    if (subtitle != null) {
                        Text(
                            subtitle,
                            color = if (blocked) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                AppSwitch(row.granted, onToggle, enabled = !row.blocked)
            }
            if (showDivider) {
                HorizontalDivider(
                    Modifier.padding(start = 14.dp),
                    color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
                )
            }
        }
    }

    /**
     * Read-only tools get a muted icon and the read badge; all other tools use the error colour
     * and the write badge.
     */
    @Composable
    fun ToolRow(tool: ConnectorToolModel, showDivider: Boolean) {
        val readOnly = tool.readOnly
        val badge = if (readOnly) {
            stringResource(R.string.connectors_tool_badge_read)
        } else {
            stringResource(R.string.connectors_tool_badge_write)
        }
        val color = if (readOnly) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.error
        Column {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    if (readOnly) readToolIcon() else writeToolIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = color,
                )
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(1.dp)) {
                    Text(tool.name, style = MaterialTheme.typography.bodyLarge, maxLines = 1)
                    // The description lookup tries the exact name first, then a known key that
                    // matches as an underscore-separated suffix in either direction, then the
                    // server's description if it is not blank. For example, a tool named
                    // files_search picks up the text for a known key search.
                    val known = ToolDescriptions.byName
                    var description = known[tool.name]
                    if (description == null) {
                        description = known.entries.firstOrNull {
                            tool.name.endsWith("_" + it.key) || it.key.endsWith("_" + tool.name)
                        }?.value
                    }
                    if (description == null) {
                        description = tool.description.takeIf { !it.isBlank() }
                    }
                    if (description != null) {
                        Text(
                            description,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 2,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                Spacer(Modifier.width(8.dp))
                Text(
                    badge,
                    Modifier.background(color.copy(alpha = 0.1f), RoundedCornerShape(6.dp))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = color,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            if (showDivider) {
                HorizontalDivider(
                    Modifier.padding(start = 44.dp),
                    color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
                )
            }
        }
    }

    /**
     * Success shows the server name, version, tool count and elapsed time. For failures, a gateway
     * error takes precedence, then the credential category, then the error code, and each is
     * mapped by ordinal to a string resource.
     */
    @Composable
    fun TestResultMessage(result: ConnectorTestResult) {
        val success = result is ConnectorTestSuccess
        val message = when (result) {
            is ConnectorTestSuccess -> stringResource(
                R.string.connectors_detail_test_ok,
                result.serverName,
                result.version,
                result.toolCount,
                result.elapsedMs,
            )
            is ConnectorTestFailure -> {
                val gatewayError = result.gatewayError
                val resId = if (gatewayError != null) {
                    when (gatewayError.ordinal) {
                        0 -> R.string.connectors_gateway_login_expired
                        1 -> R.string.connectors_gateway_login_required
                        2 -> R.string.connectors_gateway_auth_unavailable
                        3 -> R.string.connectors_gateway_not_open
                        4 -> R.string.connectors_gateway_upstream_auth
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else if (result.category == FailureCategory.CREDENTIAL) {
                    R.string.connectors_test_error_credential
                } else {
                    when (result.code.ordinal) {
                        0 -> R.string.connectors_error_denied
                        1 -> R.string.connectors_error_auth_required
                        2 -> R.string.connectors_error_unreachable
                        3 -> R.string.connectors_error_timeout
                        4 -> R.string.connectors_error_rate_limited
                        5 -> R.string.connectors_error_http
                        6 -> R.string.connectors_error_protocol
                        7 -> R.string.connectors_error_protocol_unsupported
                        8 -> R.string.connectors_error_session_lost_write
                        9 -> R.string.connectors_error_schema_changed
                        10 -> R.string.connectors_error_schema_not_armed
                        11 -> R.string.connectors_error_schema_too_large
                        12 -> R.string.connectors_error_toolset_truncated
                        13 -> R.string.connectors_error_network_offline
                        14 -> R.string.connectors_error_internal
                        15 -> R.string.connectors_error_connector_revoked
                        16 -> R.string.connectors_error_remote_revoke_unavailable
                        17 -> R.string.connectors_error_revocation_pending
                        18 -> R.string.connectors_error_revocation_gave_up
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                stringResource(resId)
            }
        }
        Text(
            message,
            color = if (success) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    /**
     * Three sequential repository reads. Each state is updated as soon as its own read returns, so
     * the screen can briefly show new tools alongside old grants.
     */
    suspend fun loadConnectorDetail(
        repository: ConnectorRepository,
        connector: ConnectorEntity,
        tools: MutableState<List<ConnectorToolModel>>,
        grants: MutableState<Set<String>>,
        credential: MutableState<CredentialState?>,
    ) {
        tools.value = repository.tools(connector.id)
        grants.value = repository.grants(connector.id)
        credential.value = repository.credentialStatus(connector.id).status
    }

    /**
     * After granting or revoking, the grant set is re-read from the repository rather than patched
     * locally, so the UI shows what was actually stored. onChanged runs only after that read
     * completes.
     */
    suspend fun setGrant(
        repository: ConnectorRepository,
        connector: ConnectorEntity,
        onChanged: () -> Unit,
        grants: MutableState<Set<String>>,
        row: GrantRowModel,
        granted: Boolean,
    ) {
        if (granted) {
            repository.grant(connector.id, row.subject)
        } else {
            repository.revoke(connector.id, row.subject)
        }
        grants.value = repository.grants(connector.id)
        onChanged()
    }

    /**
     * Shows the current credential state and a button that starts the OAuth sign-in; while the
     * flow runs, the button is disabled and a cancel action appears. The last outcome is mapped to
     * a message, shown in the primary colour for success and the error colour otherwise. The
     * running flag, cancel handle and outcome are keyed by connector id.
     */
    @Composable
    fun OAuthSection(
        repository: ConnectorRepository,
        connector: ConnectorEntity,
        credentialState: CredentialState?,
        scope: CoroutineScope,
        onChanged: () -> Unit,
    ) {
        val context: Context = LocalContext.current
        val running = remember(connector.id) { mutableStateOf(false) }
        val cancelHandle = remember(connector.id) { mutableStateOf<Any?>(null) }
        val outcome = remember(connector.id) { mutableStateOf<OAuthResult?>(null) }
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                stringResource(R.string.connectors_oauth_current, credentialStatusLabel(credentialState)),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                stringResource(R.string.connectors_oauth_hint),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                val startSignIn: () -> Unit = {
                    startOAuthSignIn(scope, running, outcome, repository, connector, onChanged, cancelHandle, context)
                }
                AppButton(onClick = startSignIn, enabled = !running.value) {
                    OAuthButtonLabel(credentialState, running)
                }
                if (running.value) {
                    Spacer(Modifier.width(10.dp))
                    AppTextButton(onClick = { cancelOAuth(cancelHandle) }) { CancelOAuthLabel() }
                }
            }
            val result = outcome.value
            if (result != null) {
                val message = when (result) {
                    OAuthDone -> stringResource(R.string.connectors_oauth_done)
                    OAuthPortInUse -> stringResource(R.string.connectors_oauth_port_in_use)
                    OAuthTimeout -> stringResource(R.string.connectors_oauth_timeout)
                    OAuthCancelled -> stringResource(R.string.connectors_oauth_cancelled)
                    OAuthDenied -> stringResource(R.string.connectors_oauth_denied)
                    is OAuthFailed -> when (result.reason.ordinal) {
                        0 -> stringResource(R.string.connectors_oauth_error_discovery)
                        1 -> stringResource(R.string.connectors_oauth_error_dcr)
                        4, 5 -> stringResource(R.string.connectors_oauth_error_insecure)
                        7 -> stringResource(R.string.connectors_oauth_error_state)
                        else -> stringResource(R.string.connectors_oauth_error_failed)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Text(
                    message,
                    color = if (result is OAuthDone) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
