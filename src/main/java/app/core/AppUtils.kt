package app.core

import android.content.Context
import android.content.res.Resources
import android.graphics.RectF
import android.graphics.Typeface
import android.icu.text.BreakIterator
import android.os.Bundle
import android.text.Layout
import androidx.activity.BackEventCompat
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.outlined.ChatBubble
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.compose.composable as navComposable
import androidx.navigation.get
import coil.compose.ContentPainterElement
import com.priviren.app.AetherApp
import com.priviren.app.R
import com.priviren.app.data.db.ProviderThinkingRuleEntity
import com.priviren.app.data.db.TeamArtifactVersionEntity
import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.db.TeamTaskEntity
import kotlinx.coroutines.flow.Flow
import okhttp3.Protocol
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.util.Base64
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import kotlinx.serialization.json.put

abstract class AppUtils {

    init {
        ConcurrentHashMap<Any, Any>()
    }

    abstract fun createFontFromFamilyXml(
        context: Context,
        fonts: FontFamilyEntry,
        resources: Resources
    ): Typeface

    abstract fun createFontFromFontInfo(
        context: Context,
        fonts: Array<ThumbnailRequest>
    ): Typeface

    /**
     * This base version always throws. Only an override may be called.
     */
    open fun createFontWithFallback(
        context: Context,
        fontInfoList: List<*>
    ): Typeface {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Typeface.createFromFile needs a path, so the resource is copied to a temp file first. The
     * finally block deletes that file on every path, including the return inside catch. Null comes
     * back when no temp file is made, the copy fails, or creation throws a RuntimeException.
     */
    open fun createFontFromResources(
        context: Context,
        resources: Resources,
        id: Int,
        fileName: String
    ): Typeface? {
        val tmpFile = FontFileUtils.createFontTempFile(context) ?: return null

        var typeface: Typeface? = null
        try {
            if (FontFileUtils.copyResourceToFile(tmpFile, resources, id)) {
                typeface = Typeface.createFromFile(tmpFile.path)
            }
        } catch (_: RuntimeException) {
            return null
        } finally {
            tmpFile.delete()
        }

        return typeface
    }

    /**
     * Picks the font closest to weight 400, preferring upright. The score is |weight - 400| * 2,
     * plus 1 when italic. So 400 italic scores 1, while 300 or 500 upright score 200. Weight gaps
     * cost 2 per unit, so italics only decide between equal distances. Ties keep the earlier font,
     * and an empty array gives null.
     */
    open fun findBestFontMatch(fonts: Array<ThumbnailRequest>): ThumbnailRequest? {
        val WEIGHT_SCALE = 2
        val ITALIC_BONUS = 1
        var bestFont: ThumbnailRequest? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            var score = Math.abs(font.weight - 400) * WEIGHT_SCALE
            if (font.italic) score += ITALIC_BONUS
            if (bestFont == null || bestScore > score) {
                bestFont = font
                bestScore = score
            }
        }
        return bestFont
    }

    companion object {
        /**
         * navigation-compose composable(route, arguments, enterTransition, exitTransition, popEnterTransition,
         * popExitTransition, content) as the Java nav graph calls it: a set bit i of mask leaves argument i
         * (1 arguments, 3 enter, 4 exit, 5 popEnter, 6 popExit) at its default.
         */
        @JvmStatic
        fun addLayerTool(
            builder: NavGraphBuilder,
            route: String,
            arguments: List<NamedNavArgument>?,
            enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
            exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
            popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
            popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
            content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            mask: Int,
        ) {
            val enter = if (mask and 8 != 0) null else enterTransition
            val exit = if (mask and 16 != 0) null else exitTransition
            builder.navComposable(
                route = route,
                arguments = if (mask and 2 != 0 || arguments == null) emptyList() else arguments,
                enterTransition = enter,
                exitTransition = exit,
                popEnterTransition = if (mask and 32 != 0) enter else popEnterTransition,
                popExitTransition = if (mask and 64 != 0) exit else popExitTransition,
                content = content,
            )
        }

        @JvmField
        var iconCacheA: ImageVector? = null

        @JvmField
        var iconCacheB: ImageVector? = null

        @JvmField
        var iconCacheC: ImageVector? = null

        @JvmField
        var shareIconCache: ImageVector? = null

        @JvmField
        var stopIconCache: ImageVector? = null

        /**
         * Uses the same keyword groups in the same order as roleEmoji. A role matching none of the
         * first four groups gets the final colour.
         */
        fun roleAccentColor(role: String): String = when {
            role.containsAnyIgnoreCase("代码", "开发", "审查", "review", "code", "program", "debug") -> "#4F7CFF"
            role.containsAnyIgnoreCase("写作", "文案", "编辑", "写手", "writer", "edit", "copy") -> "#EC4899"
            role.containsAnyIgnoreCase("调研", "研究", "搜索", "资料", "research", "search", "analyst") -> "#0EA5A4"
            role.containsAnyIgnoreCase("执行", "运维", "自动", "任务", "exec", "ops", "automat") -> "#F59E0B"
            else -> {
                role.containsAnyIgnoreCase("设计", "视觉", "design", "ui", "ux")
                "#8B5CF6"
            }
        }

        /**
         * Groups are checked in order and the first match wins, so a role mentioning both code and
         * writing gets 🛠. Matching is a case-insensitive substring test, not whole words, so ui
         * also matches inside build. Roles matching nothing get 🤖.
         */
        fun roleEmoji(role: String) = when {
            role.containsAnyIgnoreCase("代码", "开发", "审查", "review", "code", "program", "debug") -> "🛠"
            role.containsAnyIgnoreCase("写作", "文案", "编辑", "写手", "writer", "edit", "copy") -> "📝"
            role.containsAnyIgnoreCase("调研", "研究", "搜索", "资料", "research", "search", "analyst") -> "🔭"
            role.containsAnyIgnoreCase("执行", "运维", "自动", "任务", "exec", "ops", "automat") -> "⚙️"
            role.containsAnyIgnoreCase("设计", "视觉", "design", "ui", "ux") -> "🎨"
            else -> "🤖"
        }

        /**
         * Fills any outline opaquely with SrcOver blending. A rounded rect with four equal corners
         * goes through drawRoundRect, and differing corners fall back to a Path.
         */
        fun DrawScope.drawOutlineFill(outline: Outline, color: Color) {
            when (outline) {
                is Outline.Rectangle -> {
                    val rect = outline.rect
                    drawRect(color, Offset(rect.left, rect.top), packSize(rect), 1.0f, Fill, null, BlendMode.SrcOver)
                }
                is Outline.Rounded -> {
                    val roundRect = outline.roundRect
                    val sameCornerRadius = roundRect.topLeftCornerRadius == roundRect.topRightCornerRadius &&
                        roundRect.topRightCornerRadius == roundRect.bottomRightCornerRadius &&
                        roundRect.bottomRightCornerRadius == roundRect.bottomLeftCornerRadius
                    if (sameCornerRadius) {
                        val radius = roundRect.bottomLeftCornerRadius.x
                        drawRoundRect(
                            color,
                            Offset(roundRect.left, roundRect.top),
                            Size(roundRect.width, roundRect.height),
                            CornerRadius(radius, radius),
                            Fill,
                            1.0f,
                            null,
                            BlendMode.SrcOver
                        )
                    } else {
                        drawPath(Path().apply { addRoundRect(roundRect) }, color, 1.0f, Fill, null, BlendMode.SrcOver)
                    }
                }
                is Outline.Generic -> drawPath(outline.path, color, 1.0f, Fill, null, BlendMode.SrcOver)
            }
        }

        /**
         * Serialises a thinking config into the JSON stored as wireFormatJson, which
         * parseThinkingConfig reads back. Type strings and field names must match between the two.
         * A null config stays null.
         */
        fun thinkingConfigToJson(c: ReasoningMarker?): String? {
            if (c == null) return null
            return JSONObject().apply {
                when (c) {
                    is OmitEverything           -> put("type", "omit_everything")
                    is ReasoningEffort          -> { put("type", "reasoning_effort"); c.offValue?.let { put("offValue", it) } }
                    is ReasoningEffortNested    -> { put("type", "reasoning_effort_nested"); c.offValue?.let { put("offValue", it) } }
                    is DeepseekSibling          -> put("type", "deepseek_sibling")
                    is QwenDual                 -> put("type", "qwen_dual")
                    is AnthropicThinking        -> { put("type", "anthropic_thinking"); put("style", c.style.name) }
                    is GeminiBudget             -> { put("type", "gemini_budget"); put("floor", c.floor); put("canDisable", c.canDisable) }
                    is GeminiThinkingLevel      -> put("type", "gemini_thinking_level")
                    is BooleanToggle            -> { put("type", "boolean_toggle"); put("path", c.path) }
                    is ExtraBodyToggle          -> { put("type", "extra_body_toggle"); put("path", c.path) }
                    is CustomPath               -> {
                        put("type", "custom_path"); put("path", c.path)
                        c.offValue?.let { put("offValue", it) }
                        val vobj = JSONObject()
                        // Effort levels are keyed by enum name. parseThinkingConfig skips names it
                        // does not recognise.
                        for ((k, v) in c.values) vobj.put(k.name, v)
                        put("values", vobj)
                    }
                }
            }.toString()
        }

        /**
         * Exact, case-sensitive match on the protocol identifier. Anything else throws
         * IOException, not IllegalArgumentException.
         */
        @Throws(IOException::class)
        fun parseProtocol(s: String): Protocol {
            return when (s) {
                "http/1.0" -> Protocol.HTTP_1_0
                "http/1.1" -> Protocol.HTTP_1_1
                "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
                "h2" -> Protocol.HTTP_2
                "spdy/3.1" -> Protocol.SPDY_3
                "quic" -> Protocol.QUIC
                else -> throw IOException("Unexpected protocol: $s")
            }
        }

        /**
         * Right edge of the character at offset i on a line starting at v, read from the pairs
         * laid out in findOffsetForRect. For example, i = 12 and v = 10 read fs[5].
         */
        fun getLineCoordinate(i: Int, v: Int, fs: FloatArray) =
            fs[(i - v) * 2 + 1]

        /**
         * Throws IllegalArgumentException when the key is absent or holds something other than a
         * Bundle.
         */
        fun getRequiredBundle(bundle: Bundle, key: String): Bundle {
            return bundle.getBundle(key)
                ?: throw IllegalArgumentException(
                    "No valid saved state was found for the key " +
                        "'$key'. It may be missing, null, or not of the expected type. This can occur if the value was " +
                        "saved with a different type or if the saved state was modified unexpectedly."
                )
        }

        /**
         * Built on the first call and stored in shareIconCache. Later calls return the cached
         * vector.
         */
        fun getShareIcon(): ImageVector {
            return shareIconCache ?: ImageVector.Builder(
                name = "Filled.Share",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).addPath(
                pathData = PathData {
                    moveTo(18.0f, 16.08f)
                    curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
                    lineTo(8.91f, 12.7f)
                    curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
                    reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f)
                    lineToRelative(7.05f, -4.11f)
                    curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
                    curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                    reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
                    reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f)
                    curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
                    lineTo(8.04f, 9.81f)
                    curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
                    curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                    reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
                    curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
                    lineToRelative(7.12f, 4.16f)
                    curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                    curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
                    curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
                    reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f)
                    close()
                },
                fill = SolidColor(Color.Black),
                strokeLineJoin = StrokeJoin.Bevel,
            ).build().also {
                shareIconCache = it
            }
        }

        /**
         * Finds the text offset on line i where the first (lookForward) or last segment that
         * passes inclusionTest against rect begins or ends. Looking forward returns the segment's
         * start offset. Looking backward returns its exclusive end offset. An empty line or no
         * match returns -1. Segments come from boundaryFinder and are clipped to bidi runs, so a
         * hit never spans two directions.
         */
        fun findOffsetForRect(
            layoutAdapter: TextLayoutAdapter,
            layout: Layout,
            layoutHelper: LayoutHelperAdapter,
            i: Int,
            rect: RectF,
            boundaryFinder: BoundaryFinder,
            inclusionTest: RectInclusionTest,
            lookForward: Boolean
        ): Int {
            val lineTop = layout.getLineTop(i)
            val lineBottom = layout.getLineBottom(i)
            val linesStart = layout.getLineStart(i)
            val linesEnd = layout.getLineEnd(i)
            if (linesStart == linesEnd) {
                // No characters on this line, and thus no bounds on this line
                return -1
            }
            // get the bounds of every character in this line
            val coordinatesSize = (linesEnd - linesStart) * 2
            // Each character gets two floats: the left and right edges of the character at
            // linesStart + k sit at indexes 2k and 2k + 1. A line covering offsets 10 to 14 needs
            // 10 floats, and offset 13 reads indexes 6 and 7.
            val coordinates = FloatArray(coordinatesSize)
            val innerLayout = layoutAdapter.layout
            var offset = innerLayout.getLineStart(i)
            val offsetsEnd = layoutAdapter.getLineEnd(i)
            // The adapter's line end must not run past the line measured from layout, or the loop
            // below would write beyond coordinates.
            if (coordinatesSize < (offsetsEnd - offset) * 2) {
                ErrorHelpers.throwIllegalArgument("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
            }
            val positions = HorizontalPositionCache(layoutAdapter)
            val isLtr = innerLayout.getParagraphDirection(i) == Layout.DIR_LEFT_TO_RIGHT
            var index = 0
            while (offset < offsetsEnd) {
                val rtlCharacter = innerLayout.isRtlCharAt(offset)
                val segmentLeft: Float
                val segmentRight: Float
                // For a right-to-left character the offset gives its right edge and offset + 1 its
                // left, so the two calls swap roles. The last argument is true exactly when the
                // character runs in the paragraph's direction.
                if (isLtr && !rtlCharacter) {
                    segmentLeft = positions.getHorizontal(offset, false, false, true)
                    segmentRight = positions.getHorizontal(offset + 1, true, true, true)
                } else if (isLtr && rtlCharacter) {
                    segmentRight = positions.getHorizontal(offset, false, false, false)
                    segmentLeft = positions.getHorizontal(offset + 1, true, true, false)
                } else if (rtlCharacter) {
                    segmentRight = positions.getHorizontal(offset, false, false, true)
                    segmentLeft = positions.getHorizontal(offset + 1, true, true, true)
                } else {
                    segmentLeft = positions.getHorizontal(offset, false, false, false)
                    segmentRight = positions.getHorizontal(offset + 1, true, true, false)
                }
                coordinates[index] = segmentLeft
                coordinates[index + 1] = segmentRight
                index += 2
                offset++
            }

            // Find the bidi runs of the line [paragraphStart, paragraphEnd)
            val paragraphLayout = layoutHelper.layout
            val paragraphStart = paragraphLayout.getLineStart(i)
            val paragraphEnd = paragraphLayout.getLineEnd(i)
            val paraIndex = layoutHelper.getParagraphForOffset(paragraphStart, false)
            val paraOffset = layoutHelper.getParagraphStart(paraIndex)
            val paragraphBidi = layoutHelper.analyzeBidi(paraIndex)
            // createLineBidi takes paragraph-relative offsets. The runs it returns are relative to
            // the line start, hence the + paragraphStart below.
            val lineBidi = paragraphBidi?.createLineBidi(paragraphStart - paraOffset, paragraphEnd - paraOffset)
            val runs = if (lineBidi != null) {
                // An odd embedding level marks a right-to-left run.
                Array(lineBidi.runCount) { runIndex ->
                    BidiRun(
                        lineBidi.getRunStart(runIndex) + paragraphStart,
                        lineBidi.getRunLimit(runIndex) + paragraphStart,
                        lineBidi.getRunLevel(runIndex) % 2 == 1
                    )
                }
            } else {
                // Without bidi data the whole line is one run, and its direction is taken from its
                // first character.
                arrayOf(BidiRun(paragraphStart, paragraphEnd, paragraphLayout.isRtlCharAt(paragraphStart)))
            }

            // Looking forward scans runs in logical order and stops at the first run with a hit.
            // Looking backward scans them from the last run.
            val runIndices =
                if (lookForward) 0..runs.size - 1
                else (runs.size - 1) downTo 0

            for (runIndex in runIndices) {
                val run = runs[runIndex]
                val isRtl = run.isRtl
                var runStart = run.start
                var runEnd = run.end
                // In a right-to-left run the visual left edge belongs to its last logical
                // character and the visual right edge to its first.
                val runLeft = if (isRtl) coordinates[(runEnd - 1 - linesStart) * 2] else coordinates[(runStart - linesStart) * 2]
                val runRight = if (isRtl) {
                    getLineCoordinate(runStart, linesStart, coordinates)
                } else {
                    getLineCoordinate(runEnd - 1, linesStart, coordinates)
                }
                var found = -1
                if (lookForward) {
                    // Runs lying wholly left or right of rect are skipped.
                    if (runRight >= rect.left && runLeft <= rect.right) {
                        // first character of the run that can intersect the rect
                        val startOffset: Int
                        // If rect begins at or before the run's visual start, the run's first
                        // character is the earliest candidate and no search is needed.
                        if (!isRtl && rect.left <= runLeft || isRtl && rect.right >= runRight) {
                            startOffset = runStart
                        } else {
                            var low = runStart
                            var high = runEnd
                            // Binary search for the last character whose left edge lies at or
                            // before rect.left, or the mirror of that in an RTL run. With edges 0,
                            // 10, 20, 30 at offsets 0 to 3 and rect.left 15, it ends with low 1
                            // and high 2, so offset 1 is taken.
                            while (high - low > 1) {
                                val mid = (high + low) / 2
                                val position = coordinates[(mid - linesStart) * 2]
                                if (!isRtl && position > rect.left || isRtl && position < rect.right) {
                                    high = mid
                                } else {
                                    low = mid
                                }
                            }
                            startOffset = if (isRtl) high else low
                        }
                        // Snaps to the segment containing startOffset: first the next end boundary
                        // after it, then that segment's start.
                        var segmentEnd = boundaryFinder.nextEndBoundary(startOffset)
                        if (segmentEnd != -1) {
                            val segmentStart = boundaryFinder.previousStartBoundary(segmentEnd)
                            // A segment starting at or past the run end belongs to a later run and
                            // is ignored here. Otherwise it is clipped to the run.
                            if (segmentStart < runEnd) {
                                if (segmentStart >= runStart) {
                                    runStart = segmentStart
                                }
                                if (segmentEnd > runEnd) {
                                    segmentEnd = runEnd
                                }
                                val segmentBounds = RectF(0.0f, lineTop.toFloat(), 0.0f, lineBottom.toFloat())
                                // Walks the run segment by segment, testing each segment's visual
                                // bounds, until one passes or boundaries run out. A -1 from
                                // boundaryFinder means there is no further boundary.
                                while (true) {
                                    segmentBounds.left = if (isRtl) {
                                        coordinates[(segmentEnd - 1 - linesStart) * 2]
                                    } else {
                                        coordinates[(runStart - linesStart) * 2]
                                    }
                                    segmentBounds.right = if (isRtl) {
                                        getLineCoordinate(runStart, linesStart, coordinates)
                                    } else {
                                        getLineCoordinate(segmentEnd - 1, linesStart, coordinates)
                                    }
                                    if (inclusionTest.invoke(segmentBounds, rect) as Boolean) {
                                        found = runStart
                                        break
                                    }
                                    runStart = boundaryFinder.nextStartBoundary(runStart)
                                    if (runStart == -1 || runStart >= runEnd) {
                                        break
                                    }
                                    segmentEnd = boundaryFinder.nextEndBoundary(runStart)
                                    if (segmentEnd > runEnd) {
                                        segmentEnd = runEnd
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (runRight >= rect.left && runLeft <= rect.right) {
                        // last character of the run that can intersect the rect
                        val endOffset: Int
                        // Mirror of the forward case: if rect reaches past the run's visual end,
                        // the run's last character is the latest candidate.
                        if (!isRtl && rect.right >= runRight || isRtl && rect.left <= runLeft) {
                            endOffset = runEnd - 1
                        } else {
                            var low = runStart
                            var high = runEnd
                            while (high - low > 1) {
                                val mid = (high + low) / 2
                                val position = coordinates[(mid - linesStart) * 2]
                                if (!isRtl && position > rect.right || isRtl && position < rect.left) {
                                    high = mid
                                } else {
                                    low = mid
                                }
                            }
                            endOffset = if (isRtl) high else low
                        }
                        // previousStartBoundary(endOffset + 1) gives the start of the segment that
                        // contains endOffset.
                        var segmentStart = boundaryFinder.previousStartBoundary(endOffset + 1)
                        if (segmentStart != -1) {
                            val segmentEnd = boundaryFinder.nextEndBoundary(segmentStart)
                            if (segmentEnd > runStart) {
                                if (segmentStart < runStart) {
                                    segmentStart = runStart
                                }
                                if (segmentEnd <= runEnd) {
                                    runEnd = segmentEnd
                                }
                                val segmentBounds = RectF(0.0f, lineTop.toFloat(), 0.0f, lineBottom.toFloat())
                                while (true) {
                                    segmentBounds.left = if (isRtl) {
                                        coordinates[(runEnd - 1 - linesStart) * 2]
                                    } else {
                                        coordinates[(segmentStart - linesStart) * 2]
                                    }
                                    segmentBounds.right = if (isRtl) {
                                        getLineCoordinate(segmentStart, linesStart, coordinates)
                                    } else {
                                        getLineCoordinate(runEnd - 1, linesStart, coordinates)
                                    }
                                    if (inclusionTest.invoke(segmentBounds, rect) as Boolean) {
                                        // The backward search reports the exclusive end of the
                                        // matching segment.
                                        found = runEnd
                                        break
                                    }
                                    // Steps back one segment. Its end becomes the new exclusive
                                    // limit, and its start is clipped to runStart below.
                                    runEnd = boundaryFinder.previousEndBoundary(runEnd)
                                    if (runEnd == -1 || runEnd <= runStart) {
                                        break
                                    }
                                    segmentStart = boundaryFinder.previousStartBoundary(runEnd)
                                    if (segmentStart < runStart) {
                                        segmentStart = runStart
                                    }
                                }
                            }
                        }
                    }
                }
                // The first run in scan order that yields a hit wins. Later runs are not examined.
                if (found >= 0) return found
            }

            return -1
        }

        /**
         * Built on the first call and stored in stopIconCache. Later calls return the cached
         * vector.
         */
        fun getStopIcon(): ImageVector {
            return stopIconCache ?: ImageVector.Builder(
                name = "Filled.Stop",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).addPath(
                pathData = PathData {
                    moveTo(6f, 6f)
                    horizontalLineToRelative(12f)
                    verticalLineToRelative(12f)
                    horizontalLineTo(6f)
                    close()
                },
                fill = SolidColor(Color.Black),
                strokeLineJoin = StrokeJoin.Bevel,
            ).build().also { stopIconCache = it }
        }

        /**
         * True when any LinkTarget annotation overlaps the range from 0 to the text length. Null
         * annotations mean no link.
         */
        fun hasClickableSpan(text: ModifierSet): Boolean {
            val length = text.text.length
            val annotations = text.annotations ?: return false
            return annotations.any { it.item is LinkTarget && RangeChecks.intersect(0, length, it.start, it.end) }
        }

        /**
         * Horizontal, not reversed, enabled, with the default fling.
         */
        fun scrollHorizontal(modifier: Modifier, state: ScrollState): Modifier {
            return scrollModifier(modifier, state, false, null, true, false)
        }

        fun isOutOfBounds(change: PointerEventChange, size: IntSize, extendedTouchPadding: Size): Boolean {
            // touch pointers get the extended padding, other pointer types none
            val touchFactor = if (change.type == 1) 1 else 0
            val position = change.position
            val x = position.x
            val y = position.y
            val paddingX = extendedTouchPadding.width * touchFactor
            val paddingY = extendedTouchPadding.height * touchFactor
            // Edges are inclusive: with width 100 and padding 8, x from -8 to 108 still counts as
            // inside.
            return x > size.width + paddingX || x < -paddingX || y < -paddingY || y > size.height + paddingY
        }

        /**
         * Both sides are lowercased in the default locale. An empty entry in vals matches every
         * string.
         */
        fun String.containsAnyIgnoreCase(vararg vals: String): Boolean {
            val value = lowercase()
            return vals.any { value.contains(it.lowercase()) }
        }

        /**
         * A consumed change yields Offset.Zero unless ignoreConsumed is set.
         */
        fun getDragOffsetOrZero(change: PointerEventChange, ignoreConsumed: Boolean): Offset {
            val dragOffset = change.position - change.previousPosition
            return if (!ignoreConsumed && change.isConsumed) Offset.Zero else dragOffset
        }

        /**
         * When disabled, returns a plain state with no animation and no saved placement. When
         * enabled, keeps one placement store per current key in a saveable map, so placements
         * survive recreation. The entry animation relaunches whenever the key, spec or density
         * tracker changes.
         */
        @Composable
        fun rememberEntryTransitionState(sourceProvider: () -> EntrySource, enabled: Boolean): EntryTransitionState {
            val defaultPlacement = EntryTransitionState.defaultPlacement
            return if (enabled) {
                val source = sourceProvider()
                val noKeys = emptyList<Any>()
                val animationSpec = EntryTransitionState.animationSpec
                val entryDensity = currentEntryDensity()
                // A new tracker is made per density, which also restarts the effect below.
                val densityTracker = remember(entryDensity) { DensityTracker(entryDensity) }
                val currentKey = source.currentKey.value
                val initialAnchor: AnchorSpec? = remember(noKeys, -1) { null }
                val anchor = remember(noKeys) { initialAnchor }
                val keySaver = Saver(NoArgFn(26), PlacementFn(7))
                val storeSaver = Saver(NoArgFn(25), PlacementFn(6))
                val mapSaver = Saver(SaverSaveFn(keySaver, storeSaver, 0), SaverRestoreFn(keySaver, storeSaver, 0))
                val mapFactory = remember { PlacementMaps.factory }
                val stores = rememberSaveable(saver = mapSaver, init = mapFactory) as MutableMap<EntryKey, PlacementStore>
                val store = stores.getOrPut(currentKey) { PlacementStore(anchor, 7) }
                val placementHolder = rememberPlacementHolder(defaultPlacement)
                placementHolder.value = defaultPlacement
                val state = remember { EntryTransitionState(store, HolderFn(10, placementHolder)) }
                LaunchedEffect(currentKey, noKeys, animationSpec, densityTracker) {
                    animateEntry(animationSpec, densityTracker, anchor, state, store, noKeys)
                }
                state
            } else {
                remember { EntryTransitionState(PlacementStore(null, 15), defaultPlacement) }
            }
        }

        /**
         * The state is rebuilt when the scope, list state, threshold, padding, scroller or
         * orientation changes. onMove goes through rememberUpdatedState, so the newest handler is
         * called without a rebuild. scrollThresholdPx and paddingPx are captured when the state is
         * built.
         */
        @Composable
        fun rememberReorderableLazyListState(
            lazyListState: LazyListState,
            onMove: ReorderMoveHandler
        ): ReorderableState {
            val scrollThresholdPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
            val scrollThreshold = ReorderDefaults.scrollThreshold
            val pixelAmountProvider = remember(lazyListState) { ListStateFn(lazyListState, 4) }
            val autoScrollScope = rememberCoroutineScope()
            val pixelAmount = rememberUpdatedState(pixelAmountProvider)
            // A fixed 100 ms is handed to the auto-scroller as state.
            val scrollDuration = rememberUpdatedState(100L)
            val scroller = remember(lazyListState, autoScrollScope, 100L) {
                AutoScroller(lazyListState, autoScrollScope, StateFn(20, pixelAmount, scrollDuration))
            }
            val density = LocalDensity.current
            val scrollThresholdPx = with(density) { scrollThreshold.toPx() }
            val scope = rememberCoroutineScope()
            val onMoveState = rememberUpdatedState(onMove)
            val layoutDirection = LocalLayoutDirection.current
            val paddingPx = PixelPadding(
                with(density) { scrollThresholdPadding.calculateStartPadding(layoutDirection).toPx() },
                with(density) { scrollThresholdPadding.calculateEndPadding(layoutDirection).toPx() },
                with(density) { 0.dp.toPx() },
                with(density) { 0.dp.toPx() },
            )
            val orientationProvider = remember(lazyListState) { ListStateFn(lazyListState, 5) }
            val orientation = derivedStateOf(orientationProvider as () -> Orientation)
            return remember(scope, lazyListState, scrollThreshold, scrollThresholdPadding, scroller, orientation.value) {
                val dragPosition = when (orientation.value) {
                    Orientation.Vertical -> NoArgFn(27)
                    Orientation.Horizontal -> NoArgFn(28)
                }
                ReorderableState(
                    LazyListReorderAdapter(lazyListState),
                    scope,
                    onMoveState,
                    scrollThresholdPx,
                    paddingPx,
                    scroller,
                    layoutDirection,
                    dragPosition,
                )
            }
        }

        /**
         * ScrollState.Saver keeps the position across recreation. A fresh state starts at 0.
         */
        @Composable
        fun rememberScrollState(): ScrollState {
            return rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }
        }

        /**
         * Repairs tool-call arguments in place against the named tool's schema and returns one
         * label per repair, in the order applied. An unknown toolName returns an empty list and
         * leaves args untouched. Three passes run in order: truncated JSON, then string coercion,
         * then near-miss key names. Because coercion runs before renaming, a value moved by the
         * fuzzy pass keeps its original type.
         */
        fun parseToolCallRepairs(
            toolName: String,
            args: JSONObject,
            rawArgs: String?,
            tools: List<ToolSchema>,
        ): List<String> {
            val tool = tools.firstOrNull { it.name == toolName } ?: return emptyList()
            val repairs = mutableListOf<String>()

            // Truncation recovery runs only when args came out empty but raw text exists.
            if (args.length() == 0 && rawArgs != null && !rawArgs.isBlank()) {
                val base = rawArgs.trim().toString()
                // Closers are tried in this order and the first that yields valid JSON wins. Raw
                // text {"path":"a.txt parses once "} is appended and is labelled truncation+"}.
                // Text that already parses is labelled truncation+noop.
                val suffixes = listOf("", "\"", "\"}", "\"]}", "}", "}}", "]}", "]}}", "]", "]]")
                for (suffix in suffixes) {
                    val candidate = base + suffix
                    val parsed = runCatching { JSONObject(candidate) }.getOrNull() ?: continue
                    // Every key of the recovered object is copied into args.
                    parsed.keys().asSequence().toList().forEach { key ->
                        args.put(key, parsed.opt(key))
                    }
                    repairs += "truncation+${suffix.ifEmpty { "noop" }}"
                    break
                }
            }

            // Required values that are present but not strings become their string form, so 42
            // becomes "42" and a nested object becomes its JSON text. Missing keys and JSON null
            // are left alone.
            for (propertyName in tool.requiredParams) {
                if (!args.has(propertyName)) continue
                val value = args.opt(propertyName)
                if (value == null || value is String || value == JSONObject.NULL) continue
                val coerced = value.toString().takeIf { it.trim().isNotEmpty() } ?: continue
                args.put(propertyName, coerced)
                repairs += "type-coerce:$propertyName"
            }

            val propertyKeys = tool.properties.keys
            for (propertyName in tool.requiredParams) {
                // For each required name still missing, takes the first argument key that is not
                // already a declared property and is exactly one edit away. Names are compared
                // lowercased in Locale.ROOT. One substituted character matches (patn to path), and
                // so does one added or dropped character (pth or paths to path). Names differing
                // only in case do not count, so Path is never renamed to path.
                if (args.has(propertyName)) continue
                // an unknown key that is one edit away from the expected name
                val fuzzyKey = args.keys()
                    .asSequence()
                    .toList()
                    .firstOrNull { actualKey ->
                        if (actualKey in propertyKeys) return@firstOrNull false
                        val actual = actualKey.lowercase(Locale.ROOT)
                        val expected = propertyName.lowercase(Locale.ROOT)
                        if (actual == expected) return@firstOrNull false
                        val lengthDiff = actual.length - expected.length
                        if (lengthDiff > 1 || lengthDiff < -1) return@firstOrNull false
                        if (actual.length == expected.length) {
                            var mismatches = 0
                            for (index in actual.indices) {
                                if (actual[index] != expected[index] && ++mismatches > 1) return@firstOrNull false
                            }
                            mismatches == 1
                        } else {
                            val longer = if (actual.length > expected.length) actual else expected
                            val shorter = if (actual.length > expected.length) expected else actual
                            var longIndex = 0
                            var shortIndex = 0
                            var skipped = false
                            while (longIndex < longer.length && shortIndex < shorter.length) {
                                if (longer[longIndex] == shorter[shortIndex]) {
                                    longIndex++
                                    shortIndex++
                                    continue
                                }
                                if (skipped) return@firstOrNull false
                                longIndex++
                                skipped = true
                            }
                            true
                        }
                    }
                    ?: continue
                // The value moves to the required name, the stray key is removed, and the repair
                // is labelled fuzzy:old->new.
                args.put(propertyName, args.opt(fuzzyKey))
                args.remove(fuzzyKey)
                repairs += "fuzzy:$fuzzyKey->$propertyName"
            }

            return repairs
        }

        /**
         * second decides unless it is ON, in which case first decides.
         */
        fun resolveSide(first: RelativePosition, second: RelativePosition): RelativePosition = when (second) {
            RelativePosition.BEFORE -> RelativePosition.BEFORE
            RelativePosition.ON -> when (first) {
                RelativePosition.BEFORE -> RelativePosition.BEFORE
                RelativePosition.ON -> RelativePosition.ON
                RelativePosition.AFTER -> RelativePosition.AFTER
            }
            RelativePosition.AFTER -> RelativePosition.AFTER
        }

        /**
         * The gesture container and the layout element are built from the same state, direction
         * and reverseScrolling.
         */
        fun scrollModifier(
            modifier: Modifier,
            state: ScrollState,
            reverseScrolling: Boolean,
            flingBehavior: FlingBehavior?,
            enabled: Boolean,
            isVertical: Boolean
        ): Modifier {
            return modifier.scrollingContainer(
                state,
                if (isVertical) Orientation.Vertical else Orientation.Horizontal,
                enabled,
                reverseScrolling,
                flingBehavior,
                state.internalInteractionSource,
                true,
                null,
                null
            ).then(ScrollingLayoutElement(state, reverseScrolling, isVertical))
        }

        /**
         * Splits text into word segments under the device's default locale, keeping only segments
         * with a letter or digit. "Hi, 2 you!" gives Hi, 2 and you. Blank input gives an empty
         * list. Segmentation follows the locale's break rules.
         */
        fun splitWords(text: String): List<String> {
            if (text.isBlank()) return emptyList()
            val iterator = BreakIterator.getWordInstance(Locale.getDefault())
            iterator.setText(text)
            val words = mutableListOf<String>()
            var start = iterator.first()
            var end = iterator.next()
            while (end != BreakIterator.DONE) {
                val word = text.substring(start, end)
                if (word.isNotBlank() && word.any { it.isLetterOrDigit() }) {
                    words.add(word)
                }
                start = end
                end = iterator.next()
            }
            return words
        }

        /**
         * Converts a Rect to a Size: a Rect from (10, 20) to (50, 80) gives 40 by 60.
         */
        fun packSize(size: Rect): Size {
            return Size(size.right - size.left, size.bottom - size.top)
        }

        /**
         * Keyed on ordinal, so reordering SkillSource changes which icon each source gets.
         * Ordinals past 4 throw.
         */
        fun iconForImportSource(source: SkillSource): Pair<ImageVector, Color> = when (source.ordinal) {
            0 -> Pair(Icons.Filled.Link, Color(4280182517L))
            1 -> Pair(SkillsIcon.get(), Color(4294861835L))
            2 -> Pair(ImportedSkillIcon.get(), Color(4282425387L))
            3 -> Pair(Icons.Outlined.ChatBubble, Color(4287117807L))
            4 -> Pair(ImportedSkillIcon.get(), Color(4288445206L))
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Flattens a rule for storage: scope becomes a kind string plus an optional pattern, and
         * config and reasoning echo become JSON text. rule.kind is not stored, and toThinkingRule
         * always reads rules back as CUSTOM.
         */
        fun toProviderThinkingRuleEntity(
            rule: ThinkingRule,
            id: String?,
            instanceId: String,
            order: Int,
        ): ProviderThinkingRuleEntity {
            val (scopeKind, scopePattern) = when (val s = rule.scope) {
                is AllModelsScope -> "allModels" to null
                is ModelPatternScope -> "modelPattern" to s.pattern
            }
            val wireFormatJson = thinkingConfigToJson(rule.config)
            val reasoningEchoJson = rule.reasoningEcho?.let {
                JSONObject()
                    .put("fieldName", it.fieldName)
                    .put("timing", it.timing.name)
                    .toString()
            }
            return ProviderThinkingRuleEntity(
                id,
                instanceId,
                rule.label,
                scopeKind,
                scopePattern,
                wireFormatJson,
                reasoningEchoJson,
                order,
            )
        }

        @Composable
        fun SessionSkillsEmptyState() {
            Box(modifier = Modifier.fillMaxWidth().padding(top = 20.dp).padding(horizontal = 16.dp)) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        SkillsIcon.get(),
                        contentDescription = null,
                        modifier = Modifier.size(36.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f),
                    )
                    Text(
                        stringResource(R.string.session_skills_empty_title),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text(
                        stringResource(R.string.session_skills_empty_subtitle),
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }

        fun toThinkingRule(e: ProviderThinkingRuleEntity): ThinkingRule {
            // Any scopeKind other than modelPattern reads as all models. A modelPattern row
            // without a pattern gets *.
            val s: StringPredicate = if (e.scopeKind == "modelPattern") ModelPatternScope(e.scopePattern ?: "*") else AllModelsScope
            val cfg = parseThinkingConfig(e.wireFormatJson)
            val reasoningEchoJson = e.reasoningEchoJson
            var echo: ReasoningEcho? = null
            // Missing or unreadable echo JSON yields no echo rather than an error. Readable JSON
            // with missing fields defaults to reasoning_content and EVERY_TURN.
            if (reasoningEchoJson != null && !reasoningEchoJson.isBlank()) {
                try {
                    val o = JSONObject(reasoningEchoJson)
                    echo = ReasoningEcho(
                        o.optString("fieldName", "reasoning_content"),
                        runCatching { EchoTiming.valueOf(o.optString("timing")) }.getOrDefault(EchoTiming.EVERY_TURN),
                    )
                } catch (_: Exception) {
                }
            }
            return ThinkingRule(
                kind = ThinkingRuleKind.CUSTOM,
                scope = s,
                config = cfg,
                reasoningEcho = echo,
                label = e.label,
            )
        }

        @Composable
        fun SoulLanguagePicker(selected: String, onSelect: (String) -> Unit) {
            val options = listOf(
                Pair("auto", stringResource(R.string.soul_lang_auto)),
                Pair("zh", stringResource(R.string.soul_lang_zh)),
                Pair("en", stringResource(R.string.soul_lang_en)),
            )
            // An unknown selected code highlights the first option, auto.
            val current = options.firstOrNull { it.first == selected } ?: options.first()
            val expanded = remember { mutableStateOf(false) }
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    stringResource(R.string.soul_field_lang),
                    modifier = Modifier.padding(start = 4.dp, bottom = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 13.sp,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for ((code, label) in options) {
                        if (code == current.first) {
                            Button(onClick = { onSelect(code) }, modifier = Modifier.weight(1f)) { Text(label) }
                        } else {
                            OutlinedButton(onClick = { onSelect(code) }, modifier = Modifier.weight(1f)) { Text(label) }
                        }
                    }
                }
            }
            expanded.value
        }

        /**
         * Recovered and unchanged both keep the task. Only a needs-manual outcome asks for manual
         * recovery.
         */
        fun mapRecoveryOutcome(outcome: RecoveryOutcome): RecoveryAction {
            return when (outcome) {
                is OutcomeRecovered -> RecoveryAction.KEEP
                is OutcomeNeedsManual -> RecoveryAction.MANUAL_RECOVERY
                OutcomeUnchanged -> RecoveryAction.KEEP
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Shows skills from enabled sources that are not installed. The query matches manifest
         * name or id case-insensitively in Locale.ROOT, and matches are grouped by source.
         */
        @Composable
        fun SkillBrowserScreen(viewModel: SkillBrowserViewModel, onBack: () -> Unit) {
            val uiState = viewModel.uiState.collectAsState()
            val expandedGroups = remember { mutableStateListOf<String>() }
            val query = remember { mutableStateOf("") }
            // The catalog refresh runs once each time this screen enters the composition.
            LaunchedEffect(Unit) { refreshCatalog(uiState, viewModel) }
            val enabledSourceIds = uiState.value.sources.filter { it.enabled }.map { it.id }.toSet()
            val skills = uiState.value.skills.filter { it.sourceId in enabledSourceIds && !it.installed }
            val filtered = if (query.value.isBlank()) {
                skills
            } else {
                val needle = query.value.lowercase(Locale.ROOT)
                skills.filter {
                    it.manifest().name.lowercase(Locale.ROOT).contains(needle) ||
                        it.manifest().id.lowercase(Locale.ROOT).contains(needle)
                }
            }
            val grouped = filtered.groupBy { it.sourceId }
            Scaffold(
                topBar = { SkillBrowserTopBar(onBack) },
                content = { padding ->
                    SkillBrowserContent(padding, skills, grouped, uiState, expandedGroups, viewModel, onBack, query)
                },
            )
        }

        /**
         * Checks an ECDSA P-256 signature over text built from nonce and the SHA-256 of rawBlob,
         * trying each trusted key in turn. Checks run in a fixed order, so the first failure names
         * failReason: no_keys, unsupported_alg, missing, nonce_mismatch, then bad_signature. Both
         * outcomes are logged with mode, and the result is returned either way.
         */
        @Throws(NoSuchAlgorithmException::class)
        fun verifySignature(
            nonce: String,
            rawBlob: ByteArray,
            signatureB64: String?,
            keys: List<TrustedKey>,
            sigNonce: String?,
            sigAlg: String?,
            mode: String,
        ): VerifyResult {
            val result: VerifyResult = when {
                keys.isEmpty() -> VerifyResult("no_keys")
                // An absent sigAlg is accepted and treated as the one supported algorithm.
                sigAlg != null && sigAlg != "ecdsa-p256-sha256" -> VerifyResult("unsupported_alg")
                signatureB64 == null || signatureB64.isBlank() -> VerifyResult("missing")
                // The nonce is compared only when the signature carries one. A null or blank
                // sigNonce skips this check, but the caller's nonce is still part of the signed
                // text.
                !(sigNonce == null || sigNonce.isBlank() || sigNonce == nonce) -> VerifyResult("nonce_mismatch")
                else -> {
                    val sig = try {
                        // Whitespace and line breaks are stripped before decoding. Any decode
                        // error becomes bad_signature rather than an exception.
                        Base64.getMimeDecoder().decode(signatureB64.filterNot { it.isWhitespace() })
                    } catch (_: Throwable) {
                        null
                    }
                    if (sig == null) VerifyResult("bad_signature") else {
                        val digest = MessageDigest.getInstance("SHA-256").digest(rawBlob)
                        // The signed text is three lines joined by \n: the fixed prefix, the
                        // nonce, and the lowercase hex SHA-256 of rawBlob. Each digest byte
                        // formats as two hex digits, so the last line is always 64 characters.
                        val input = "PRIVIREN-RIS/1\n" + nonce + "\n" + digest.joinToString("") { String.format("%02x", it) }
                        val inputBytes = input.toByteArray(Charsets.UTF_8)
                        // Keys are tried in list order and the first that verifies wins. A key
                        // whose check throws counts as a non-match, so later keys are still tried.
                        val matched = keys.firstOrNull { key ->
                            try {
                                Signature.getInstance("SHA256withECDSA").run {
                                    initVerify(key.publicKey)
                                    update(inputBytes)
                                    verify(sig)
                                }
                            } catch (_: Throwable) {
                                false
                            }
                        }
                        if (matched != null) VerifyResult(null, matched.fingerprint, true) else VerifyResult("bad_signature")
                    }
                }
            }
            // Only the first 8 characters of the nonce reach the log.
            if (result.ok) {
                AppLog.i(
                    "RIS",
                    "RIS_VERIFIED keyFp=${result.verifiedKeyFp.orEmpty()} mode=$mode nonce=${nonce.take(8)}",
                )
            } else {
                AppLog.i(
                    "RIS",
                    "RIS_VERIFY_FAILED reason=${result.failReason ?: "bad_signature"} mode=$mode",
                )
            }
            return result
        }

        /**
         * The callback is created once and registered against the lifecycle owner, so it only
         * receives back events while that lifecycle is started. It is removed on dispose and added
         * again when the owner or dispatcher changes.
         */
        @Composable
        fun PredictiveBackHandler(enabled: Boolean, onBack: suspend (Flow<BackEventCompat>) -> Unit) {
            val currentOnBack = rememberUpdatedState(onBack)
            val onBackScope = rememberCoroutineScope()
            val callback = remember {
                BackProgressCallback(enabled).also {
                    it.scope = onBackScope
                    it.onBack = currentOnBack.value
                }
            }
            // Runs during composition whenever onBack or the scope changes, pointing the single
            // callback at the latest handler and scope.
            remember(currentOnBack.value, onBackScope) {
                callback.onBack = currentOnBack.value
                callback.scope = onBackScope
            }
            // Changes to enabled reach the callback after composition.
            LaunchedEffect(enabled) { callback.updateEnabled(enabled) }
            // Throws when no dispatcher owner is provided in the composition.
            val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current
                ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
            val backDispatcher = dispatcherOwner.onBackPressedDispatcher
            val lifecycleOwner = LocalLifecycleOwner.current
            DisposableEffect(lifecycleOwner, backDispatcher) {
                backDispatcher.addCallback(lifecycleOwner, callback)
                onDispose { callback.remove() }
            }
        }

        /**
         * Same as scrollHorizontal but vertical. flingBehavior is still null here.
         */
        fun scrollModifierWithFling(modifier: Modifier, state: ScrollState): Modifier {
            return scrollModifier(modifier, state, false, null, true, true)
        }

        /**
         * The dragged item and the key in previousDraggingKey are lifted to zIndex 1 and drawn
         * through their own graphics layer. Only the other items use animateItemModifier.
         */
        @Composable
        fun LazyItemScope.ReorderableItem(
            state: ReorderableState,
            key: String,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            animateItemModifier: Modifier = Modifier.animateItem(),
            content: @Composable ReorderItemScope.(Boolean) -> Unit,
        ) {
            val orientationProvider = remember(state) { ReorderStateFn(state, 4) }
            val orientation = derivedStateOf(orientationProvider as () -> Orientation)
            val dragging = derivedStateOf(KeyStateFn(key, 5, state) as () -> Boolean)
            val itemModifier = if (dragging.value) {
                Modifier.zIndex(1f).then(
                    when (orientation.value) {
                        Orientation.Vertical -> Modifier.graphicsLayer(remember(state) { ReorderLayerFn(state, 1) })
                        Orientation.Horizontal -> Modifier.graphicsLayer(remember(state) { ReorderLayerFn(state, 2) })
                    }
                )
            } else if (key == state.previousDraggingKey.value) {
                Modifier.zIndex(1f).then(
                    when (orientation.value) {
                        Orientation.Vertical -> Modifier.graphicsLayer(remember(state) { ReorderLayerFn(state, 3) })
                        Orientation.Horizontal -> Modifier.graphicsLayer(remember(state) { ReorderLayerFn(state, 4) })
                    }
                )
            } else {
                animateItemModifier
            }
            ReorderableItemContent(state, key, modifier.then(itemModifier), enabled, dragging.value, content)
        }

        @Composable
        fun SessionSkillsSheet(sessionId: String, skillRepository: SkillRepository, onDismiss: () -> Unit) {
            val skills = skillRepository.skills.collectAsState()
            // Per-session enabled flags are read from the repository again each time the skill
            // list changes.
            val enabledMap = remember(skills.value) {
                mutableStateMapOf<String, Boolean>().also { map ->
                    for (skill in skills.value) {
                        map[skill.id] = skillRepository.isEnabledForSession(skill.id, sessionId)
                    }
                }
            }
            val query = remember { mutableStateOf("") }
            val filtered = remember(skills.value) { derivedStateOf(StateFn(23, query, skills) as () -> List<Skill>) }
            AppSheet(
                title = stringResource(R.string.session_skills_title),
                onDismiss = onDismiss,
            ) {
                SessionSkillsContent(skills, query, filtered, enabledMap, skillRepository, sessionId)
            }
        }

        @Composable
        fun SkillRow(
            name: String,
            description: String,
            importSource: SkillSource,
            enabled: Boolean,
            onToggle: (Boolean) -> Unit,
            onClick: (() -> Unit)? = null,
            showDivider: Boolean,
        ) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth().then(Modifier).padding(horizontal = 14.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                name,
                                modifier = Modifier.weight(1f, fill = false),
                                color = MaterialTheme.colorScheme.onSurface,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                            val (icon, tint) = iconForImportSource(importSource)
                            Spacer(Modifier.width(6.dp))
                            Icon(icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = tint)
                        }
                        // The description line and its spacer are left out when the description is
                        // empty.
                        if (description.isNotEmpty()) {
                            Spacer(Modifier.height(2.dp))
                            Text(
                                description,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                    Spacer(Modifier.width(12.dp))
                    Switch(checked = enabled, onCheckedChange = onToggle)
                }
                if (showDivider) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 14.dp, end = 14.dp)
                            .height(0.5.dp)
                            .background(MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
                    )
                }
            }
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        fun IconUrlSheet(initial: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
            // text is seeded from initial once. A later initial does not reset it while the sheet
            // stays composed.
            val text = remember { mutableStateOf(initial) }
            ModalBottomSheet(onDismissRequest = onDismiss) {
                IconUrlSheetContent(text, onDismiss, onConfirm)
            }
        }

        /**
         * Precedence: a decodable image first, then icon shown as text, then the default icon
         * painted with brush, then a sparkle. Image corners are 22% of size, so 40.dp gives
         * 8.8.dp.
         */
        @Composable
        fun SoulAvatar(icon: String, size: Dp, fontSize: TextUnit, brush: Brush? = null) {
            val bitmap = remember(icon) { SoulIconCodec.decode(icon) }
            if (bitmap != null) {
                Image(
                    bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.size(size).clip(RoundedCornerShape(size * 0.22f)),
                )
            } else if (icon.isNotEmpty()) {
                Text(icon, fontSize = fontSize)
            } else if (brush != null) {
                val layerBlock = remember { LayerFn(25) }
                val drawBlock = remember(brush) { BrushDrawFn(2, brush) }
                Icon(
                    SoulDefaultIcon.get(),
                    contentDescription = null,
                    modifier = Modifier.size(size).graphicsLayer(layerBlock).drawWithContent(drawBlock),
                    tint = Color.White,
                )
            } else {
                Text("\u2728", fontSize = fontSize)
            }
        }

        @Composable
        fun SoulOverflowMenu(
            expanded: Boolean,
            showExtra: Boolean,
            onDismiss: () -> Unit,
            onFirstAction: () -> Unit,
            onSecondAction: () -> Unit,
            onThirdAction: () -> Unit,
        ) {
            DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
                SoulMenuItems(onFirstAction, onSecondAction, showExtra, onThirdAction)
            }
        }

        @Composable
        fun SoulSettingsScreen(onBack: () -> Unit) {
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            val name = remember { mutableStateOf(SoulProfile.DEFAULT.name) }
            val language = remember { mutableStateOf(SoulProfile.DEFAULT.language) }
            val persona = remember { mutableStateOf(SoulProfile.DEFAULT.persona) }
            val prompt = remember { mutableStateOf("") }
            val loaded = remember { mutableStateOf(false) }
            val showReset = remember { mutableStateOf(false) }
            val saveError = remember { mutableStateOf<String?>(null) }
            val title = remember { mutableStateOf(SoulProfile.DEFAULT.title) }
            val icon = remember { mutableStateOf(SoulProfile.DEFAULT.icon) }
            val showIconMenu = remember { mutableStateOf(false) }
            val showIconUrl = remember { mutableStateOf(false) }
            val iconError = remember { mutableStateOf<String?>(null) }
            val savedSnapshot = remember { mutableStateOf<SoulSettings?>(null) }
            val unreadableMessage = stringResource(R.string.soul_icon_error_unreadable)
            val tooLargeMessage = stringResource(R.string.soul_icon_error_too_large)
            val picker = rememberLauncherForActivityResult(
                ActivityResultContracts.GetContent(),
                remember(scope, context, tooLargeMessage, unreadableMessage) {
                    IconPickResultFn(scope, tooLargeMessage, unreadableMessage, context, icon, iconError)
                },
            )
            LaunchedEffect(Unit) {
                loadSoulSettings(context, name, title, icon, language, persona, prompt, savedSnapshot, loaded)
            }
            val promptStats = remember(prompt.value) { derivedStateOf(StateActionFn(prompt, 12) as () -> Any) }
            // Blank name, title or persona count as the default, so clearing a field compares
            // equal to a saved default.
            val current = SoulSettings(
                SoulProfile(
                    name.value.ifBlank { SoulProfile.DEFAULT.name },
                    title.value.ifBlank { SoulProfile.DEFAULT.title },
                    icon.value,
                    language.value,
                    persona.value.ifBlank { SoulProfile.DEFAULT.persona },
                ),
                prompt.value,
            )
            // Nothing counts as dirty until loading has filled the snapshot.
            val dirty = loaded.value && savedSnapshot.value != null && current != savedSnapshot.value
            val showDiscard = remember { mutableStateOf(false) }
            val onSave = remember(scope, context, current, onBack) {
                SaveSoulSettingsFn(scope, onBack, context, current, saveError)
            }
            val onNavigateBack = remember(dirty, onBack) { BackActionFn(dirty, onBack, showDiscard, 6) }
            val onSystemBack = remember { StateActionFn(showDiscard, 13) }
            // System back is intercepted only while there are unsaved changes.
            BackHandler(dirty, onSystemBack)
            SettingsPage(
                title = stringResource(R.string.soul_settings_title),
                onBack = onNavigateBack,
                actions = { SoulSettingsActions(onSave, dirty, loaded, promptStats) },
                content = { padding ->
                    SoulSettingsContent(
                        padding, picker, showIconMenu, icon, showIconUrl, name, language, persona, prompt, promptStats, showReset
                    )
                },
            )
            if (showDiscard.value) {
                val onDismiss = remember { StateActionFn(showDiscard, 14) }
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { DiscardConfirmButton(onBack, showDiscard) },
                    dismissButton = { DialogButton(showDiscard, 23) },
                    title = SoulDialogTexts.discardTitle,
                    text = SoulDialogTexts.discardText,
                )
            }
            if (showReset.value) {
                val onDismiss = remember { StateActionFn(showReset, 15) }
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { ResetConfirmButton(name, title, icon, language, persona, prompt, showReset) },
                    dismissButton = { DialogButton(showReset, 20) },
                    title = SoulDialogTexts.resetTitle,
                    text = SoulDialogTexts.resetText,
                )
            }
            val errorMessage = saveError.value
            if (errorMessage != null) {
                val onDismiss = remember { StateActionFn(saveError, 16) }
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { DialogButton(saveError, 21) },
                    title = SoulDialogTexts.saveErrorTitle,
                    text = { ErrorText(errorMessage, 3) },
                )
            }
            val iconErrorMessage = iconError.value
            if (iconErrorMessage != null) {
                val onDismiss = remember { StateActionFn(iconError, 10) }
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { DialogButton(iconError, 22) },
                    title = SoulDialogTexts.iconErrorTitle,
                    text = { ErrorText(iconErrorMessage, 4) },
                )
            }
            if (showIconUrl.value) {
                val iconValue = icon.value
                // A PNG data URI opens the sheet empty. Any other icon value is pre-filled.
                val initial = if (!iconValue.startsWith("data:image/png;base64,")) icon.value else ""
                val onDismiss = remember { StateActionFn(showIconUrl, 11) }
                val onConfirm = remember { StatePairFn(19, icon, showIconUrl) }
                IconUrlSheet(initial, onDismiss, onConfirm)
            }
        }

        fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        @Composable
        fun SubcomposeAsyncImage(
            state: ImageRequestState,
            contentDescription: String?,
            modifier: Modifier,
            transform: (ImagePainterState) -> ImagePainterState,
            onState: ((ImagePainterState) -> Unit)?,
            alignment: Alignment,
            contentScale: ContentScale,
            alpha: Float,
            colorFilter: ColorFilter?,
            filterQuality: FilterQuality,
            clipToBounds: Boolean,
            content: @Composable ImageContentScope.() -> Unit,
        ) {
            val request = ImageRequests.withSizeResolver(state.model, contentScale)
            val painter = rememberImagePainter(request, state.imageLoader, transform, onState, contentScale, filterQuality)
            val sizeResolver = request.sizeResolver
            // BoxWithConstraints is used only when the size resolver reads constraints.
            // setConstraints runs before content, so the request sees the measured size.
            if (sizeResolver !is ConstraintsResolver) {
                Box(modifier = modifier, contentAlignment = alignment, propagateMinConstraints = true) {
                    content(ImageContentScope(this, painter, contentDescription, alignment, contentScale, alpha, colorFilter, clipToBounds))
                }
            } else {
                BoxWithConstraints(modifier = modifier, contentAlignment = alignment, propagateMinConstraints = true) {
                    sizeResolver.setConstraints(constraints)
                    content(ImageContentScope(this, painter, contentDescription, alignment, contentScale, alpha, colorFilter, clipToBounds))
                }
            }
        }

        @Composable
        fun SubcomposeAsyncImageContent(
            scope: ImageContentScope,
            modifier: Modifier = Modifier,
            painter: Painter = scope.painter,
            contentDescription: String? = scope.contentDescription,
            alignment: Alignment = scope.alignment,
            contentScale: ContentScale = scope.contentScale,
            alpha: Float = scope.alpha,
            colorFilter: ColorFilter? = scope.colorFilter,
            clipToBounds: Boolean = scope.clipToBounds,
        ) {
            // Image semantics are added only when there is a description. A null description adds
            // none.
            val semanticsModifier = if (contentDescription != null) {
                modifier.semantics(mergeDescendants = false) {
                    this.contentDescription = contentDescription
                    this.role = Role.Image
                }
            } else {
                modifier
            }
            // Clipping is applied before the painter element, so it bounds what the painter draws.
            val drawModifier = (if (clipToBounds) semanticsModifier.clipToBounds() else semanticsModifier)
                .then(ContentPainterElement(painter, alignment, contentScale, alpha, colorFilter))
            Layout(modifier = drawModifier, measurePolicy = UseMinConstraintsPolicy.INSTANCE)
        }

        @Composable
        fun TeamTaskCard(
            task: TeamTaskEntity,
            memberName: String,
            costEstimate: Long?,
            artifact: TeamArtifactVersionEntity?,
            onOpenArtifacts: () -> Unit,
            onOpenSession: () -> Unit,
            onStop: () -> Unit,
            onRecover: ((String) -> Unit)? = null,
            onClick: (() -> Unit)? = null,
            summaryMaxLines: Int = 3,
            showSessionButton: Boolean = true,
            showLock: Boolean = false,
        ) {
            val error = task.error
            // Recovery buttons appear only for failed tasks whose error starts with
            // [needs-recovery], and only when onRecover is given.
            val needsRecovery = task.status == "failed" && error != null && error.startsWith("[needs-recovery]")
            // Any status outside the five listed ones shows the timeout label.
            val statusLabel = stringResource(
                when (task.status) {
                    "failed" -> R.string.team_task_status_failed
                    "pending" -> R.string.team_task_status_pending
                    "done" -> R.string.team_task_status_done
                    "cancelled" -> R.string.team_task_status_cancelled
                    "running" -> R.string.team_task_status_running
                    else -> R.string.team_task_status_timeout
                }
            )
            val statusColor = when (task.status) {
                "pending", "running" -> MaterialTheme.colorScheme.primary
                "done" -> MaterialTheme.colorScheme.primary
                else -> MaterialTheme.colorScheme.error
            }
            // An unfinished task counts up to now, and a task never started counts from creation.
            // Negative spans clamp to 0, and 125 s is shown as 2 minutes and 5 seconds.
            val finishedAt = task.finishedAt ?: System.currentTimeMillis()
            val elapsedSeconds = (finishedAt - (task.startedAt ?: task.createdAt)).coerceAtLeast(0L) / 1000
            val elapsed = if (elapsedSeconds >= 60L) {
                stringResource(R.string.team_task_elapsed_minutes, (elapsedSeconds / 60).toInt(), (elapsedSeconds % 60).toInt())
            } else {
                stringResource(R.string.team_task_elapsed, elapsedSeconds.toInt())
            }
            val summary = task.resultSummary ?: task.error
            val colors = MaterialTheme.colorScheme
            val typography = MaterialTheme.typography
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(18.dp))
                    .background(colors.surfaceContainerLowest)
                    .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                    .padding(14.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        task.title,
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.titleSmall,
                    )
                    Spacer(Modifier.size(8.dp))
                    Text(statusLabel, color = statusColor, style = typography.labelMedium)
                    if (showLock) {
                        Spacer(Modifier.size(4.dp))
                        Icon(LockIcon.get(), contentDescription = null, modifier = Modifier.size(18.dp), tint = colors.onSurfaceVariant)
                    }
                }
                // The attempt count appears only from the second attempt. The id is cut to 8
                // characters.
                val meta = memberName + " · " + elapsed + " · #" + task.id.take(8) +
                    (if (task.attempt > 1) " · 第 " + task.attempt + " 次" else "")
                Text(meta, modifier = Modifier.padding(top = 4.dp), color = colors.onSurfaceVariant, style = typography.labelSmall)
                if (costEstimate != null) {
                    Text(
                        stringResource(R.string.team_task_cost_estimate, CostFormat.format(costEstimate)),
                        modifier = Modifier.padding(top = 2.dp),
                        color = colors.onSurfaceVariant,
                        style = typography.labelSmall,
                    )
                }
                Text(
                    summary ?: stringResource(R.string.team_task_no_result),
                    modifier = Modifier.padding(top = 6.dp),
                    color = colors.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = summaryMaxLines,
                    style = typography.bodySmall,
                )
                // The gated badge shows when NOT_EXECUTED appears in either the error or the
                // summary.
                val combined = (task.error ?: "") + " " + (task.resultSummary ?: "")
                if (combined.contains("NOT_EXECUTED")) {
                    Text(
                        stringResource(R.string.team_task_gated_badge),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(colors.errorContainer)
                            .padding(8.dp),
                        color = colors.error,
                        style = typography.labelMedium,
                    )
                }
                val dispatchMatch = task.dispatchMatch
                // Unparseable dispatch JSON shows no note. An empty reason, or the text null,
                // counts as no reason.
                val dispatch = if (dispatchMatch != null && !dispatchMatch.isBlank()) {
                    runCatching { JSONObject(dispatchMatch) }.getOrNull()?.let { obj ->
                        val reason = obj.optString("reason", "")
                        DispatchMatch(
                            obj.optString("targetHandle", ""),
                            TagJson.readTags("targetTags", obj),
                            TagJson.readTags("requiredTags", obj),
                            obj.optBoolean("mismatch", false),
                            if (reason.isNotEmpty() && reason != "null") reason else null,
                        )
                    }
                } else {
                    null
                }
                if (dispatch != null) {
                    val mismatch = dispatch.mismatch
                    val reason = dispatch.reason
                    // A mismatch with a reason takes priority. Otherwise a target without tags
                    // gets a neutral note.
                    val note = if (mismatch && reason != null) {
                        "能力不匹配派发：" + reason
                    } else if (dispatch.targetTags.isEmpty()) {
                        "目标成员 " + dispatch.targetHandle + " 未标注能力"
                    } else {
                        null
                    }
                    if (note != null) {
                        Text(
                            note,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(if (mismatch) colors.errorContainer else colors.surfaceContainerHighest)
                                .padding(8.dp),
                            color = if (mismatch) colors.error else colors.onSurfaceVariant,
                            style = typography.labelMedium,
                        )
                    }
                }
                val capabilityGap = task.capabilityGap
                // Unparseable gap JSON shows nothing. A missing required array reads as empty, and
                // blank entries are dropped.
                val gap = if (capabilityGap != null && !capabilityGap.isBlank()) {
                    runCatching { JSONObject(capabilityGap) }.getOrNull()?.let { obj ->
                        val detail = if (!capabilityGap.isBlank()) {
                            runCatching { JSONObject(capabilityGap) }.getOrNull()?.let { inner ->
                                val array = inner.optJSONArray("required")
                                val required = if (array != null) {
                                    (0 until array.length()).map { array.optString(it, "") }.filter { it.isNotEmpty() }
                                } else {
                                    emptyList()
                                }
                                GapDetail(required, HitJson.readHits("hits", inner), HitJson.readHits("excluded", inner))
                            }
                        } else {
                            null
                        }
                        detail?.let { CapabilityGap(it, GapJson.readList("teamTags", obj), GapJson.readList("missing", obj)) }
                    }
                } else {
                    null
                }
                if (gap != null) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(colors.surfaceContainerHighest)
                            .padding(8.dp)
                    ) {
                        val detail = gap.detail
                        val required = detail.required.joinToString(" ") { "#$it" }
                        val teamTags = gap.teamTags.joinToString(" ") { "#$it" }
                        val missing = gap.missing.joinToString(" ") { "#$it" }
                        // Empty lists print as -, except an empty missing list, which prints 无.
                        // The third line turns error-coloured only when something is missing.
                        val lines = listOf(
                            "需要的标签：" + required.ifEmpty { "-" },
                            "团队有的标签：" + teamTags.ifEmpty { "-" },
                            "缺的标签：" + missing.ifEmpty { "无" },
                        )
                        val hitsText = (detail.hits as Iterable<*>).joinToString("；") { it.toString() }
                        val excludedText = (detail.excluded as Iterable<*>).joinToString("；") { it.toString() }
                        val hitLines = listOfNotNull(hitsText.ifEmpty { null }, excludedText.ifEmpty { null })
                            .map { "命中词：$it" }
                        (lines + hitLines).forEachIndexed { index, line ->
                            Text(
                                line,
                                modifier = Modifier.padding(top = if (index == 0) 0.dp else 2.dp),
                                color = if (index == 2 && gap.missing.isNotEmpty()) colors.error else colors.onSurfaceVariant,
                                style = typography.labelSmall,
                            )
                        }
                        Text(
                            stringResource(R.string.team_task_gap_coarse_hint),
                            modifier = Modifier.padding(top = 4.dp),
                            color = colors.onSurfaceVariant.copy(alpha = 0.7f),
                            style = typography.labelSmall,
                        )
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    if (artifact != null) {
                        TextButton(onClick = onOpenArtifacts) { ArtifactButtonLabel(artifact) }
                    }
                    if (showSessionButton && task.sessionId != null) {
                        TextButton(onClick = onOpenSession, content = TaskButtonLabels.openSession)
                    }
                    // Stop is offered only while the task is pending or running.
                    if (task.status == "pending" || task.status == "running") {
                        TextButton(onClick = onStop, content = TaskButtonLabels.stop)
                    }
                    if (needsRecovery && onRecover != null) {
                        val onRetry = remember(onRecover) { RecoveryFn(8, onRecover) }
                        TextButton(onClick = onRetry, content = TaskButtonLabels.recoveryRetry)
                        val onSkip = remember(onRecover) { RecoveryFn(9, onRecover) }
                        TextButton(onClick = onSkip, content = TaskButtonLabels.recoverySkip)
                        val onAbort = remember(onRecover) { RecoveryFn(10, onRecover) }
                        TextButton(onClick = onAbort, content = TaskButtonLabels.recoveryAbort)
                    }
                }
            }
        }

        @Composable
        fun TeamTasksScreen(
            teamId: String,
            taskRepository: TeamTaskRepository,
            botRepository: TeamBotRepository,
            onBack: () -> Unit,
            onOpenSession: (String) -> Unit,
            onOpenArtifacts: (String) -> Unit,
        ) {
            // The task flow is created once per team, so recomposition does not resubscribe.
            val tasksFlow = remember(teamId) { taskRepository.observeTasks(teamId) }
            val tasks = tasksFlow.collectAsState(initial = emptyList())
            val bots = botRepository.observeBots().collectAsState(initial = emptyList<TeamBotEntity>())
            val botNames = remember(bots.value) { bots.value.associate { it.id to it.name } }
            val scope = rememberCoroutineScope()
            // app is null when the application is not AetherApp, and loadTaskCosts receives it as
            // is.
            val app = LocalContext.current.applicationContext as? AetherApp
            val costs = remember(teamId) { mutableStateOf(emptyMap<String, Long>()) }
            // Costs reload whenever the task list or the team changes.
            LaunchedEffect(tasks.value, teamId) { loadTaskCosts(app, tasks, costs) }
            val context = LocalContext.current
            val running = TeamRunTracker.running.collectAsState()
            LaunchedEffect(teamId) { markTeamSeen(context, teamId) }
            Scaffold(
                topBar = { TeamTasksTopBar(onBack) },
                containerColor = MaterialTheme.colorScheme.background,
                content = { padding ->
                    TeamTasksContent(padding, scope, onOpenArtifacts, onOpenSession, tasks, running, costs, taskRepository, teamId, botNames)
                },
            )
        }

        fun sortItemsBySize(items: List<AnchorSpec>, maxSize: Int, density: androidx.compose.ui.unit.Density) {
            var packed = if (items.size == 0) LongArray(0) else LongArray(items.size)
            var count = 0
            items.forEachIndexed { index, item ->
                // size in the high bits, index in the low bits
                val value = (item.resolve(maxSize, density).toLong() shl 32) or (index.toLong() and 0xffffffffL)
                if (packed.size < count + 1) {
                    packed = packed.copyOf(Math.max(count + 1, packed.size * 3 / 2))
                }
                packed[count] = value
                count++
            }
            if (count != 0) {
                packed.sort(0, count)
            }
        }

        /**
         * Reports a release even when the change was already consumed.
         */
        fun changedToUp(change: PointerEventChange): Boolean {
            return !change.pressed && change.previousPressed
        }

        /**
         * A consumed press is not reported. changedToDownIgnoreConsumed is the variant that
         * reports it.
         */
        fun changedToDown(change: PointerEventChange): Boolean {
            return !change.isConsumed && change.pressed && !change.previousPressed
        }

        fun changedToDownIgnoreConsumed(change: PointerEventChange): Boolean {
            return change.pressed && !change.previousPressed
        }

        /**
         * Pop transitions default to the enter and exit transitions. sizeTransform is always null.
         */
        fun NavGraphBuilder.composable(
            route: String,
            arguments: List<NamedNavArgument> = emptyList(),
            enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
            exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
            popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
            popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
            content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        ) {
            val builder = ComposeNavigatorDestinationBuilder(provider[ComposeNavigator::class], route, content)
            for (argument in arguments) {
                builder.argument(argument.name, argument.argument)
            }
            builder.enterTransition = enterTransition
            builder.exitTransition = exitTransition
            builder.popEnterTransition = popEnterTransition
            builder.popExitTransition = popExitTransition
            builder.sizeTransform = null
            destination(builder)
        }

        /**
         * Inverse of thinkingConfigToJson. Null, blank or malformed JSON, or an unknown type,
         * gives null, so a bad stored row reads as no config instead of failing. Missing fields
         * take defaults: path thinking for boolean_toggle, thinking.enabled for extra_body_toggle,
         * floor 128 with canDisable true for gemini_budget, and ADAPTIVE for an unreadable
         * Anthropic style. An empty offValue reads as null.
         */
        fun parseThinkingConfig(json: String?): ReasoningMarker? {
            if (json.isNullOrBlank()) return null
            return try {
                val o = JSONObject(json)
                when (o.optString("type")) {
                    "reasoning_effort"        -> ReasoningEffort(o.optString("offValue", "").ifEmpty { null })
                    "reasoning_effort_nested" -> ReasoningEffortNested(o.optString("offValue", "").ifEmpty { null })
                    "boolean_toggle"          -> BooleanToggle(o.optString("path", "thinking"))
                    "deepseek_sibling"        -> DeepseekSibling
                    "qwen_dual"               -> QwenDual
                    "anthropic_thinking"      -> AnthropicThinking(
                        runCatching { AnthropicStyle.valueOf(o.optString("style")) }.getOrDefault(AnthropicStyle.ADAPTIVE)
                    )
                    "gemini_budget"           -> GeminiBudget(o.optInt("floor", 128), o.optBoolean("canDisable", true))
                    "gemini_thinking_level"   -> GeminiThinkingLevel
                    "omit_everything"         -> OmitEverything
                    "extra_body_toggle"       -> ExtraBodyToggle(o.optString("path", "thinking.enabled"))
                    "custom_path"             -> {
                        // A LinkedHashMap keeps the stored key order. Unknown effort names are
                        // skipped rather than failing the whole rule.
                        val values = linkedMapOf<EffortLevel, String>()
                        o.optJSONObject("values")?.let { valuesObj ->
                            valuesObj.keys().forEach { name ->
                                val effort = runCatching { EffortLevel.valueOf(name) }.getOrNull() ?: return@forEach
                                values[effort] = valuesObj.optString(name)
                            }
                        }
                        CustomPath(
                            path = o.optString("path", ""),
                            values = values,
                            offValue = o.optString("offValue", "").ifEmpty { null },
                        )
                    }
                    else -> null
                }
            } catch (_: Exception) {
                null
            }
        }
    }
}
