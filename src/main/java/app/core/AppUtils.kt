/*
 * Gathers unrelated helpers used across the app: typeface loading from resources, navigation
 * destination registration with bitmask-selected defaults, outline drawing, lazily built vector
 * icons, pointer-change tests, scroll modifiers, thinking-rule conversion between objects, JSON
 * and database rows, tool-call argument repair, and signature verification. Apart from the
 * abstract font factories and their open defaults, everything lives in the companion object and
 * keeps no state except the icon cache fields, two of which the icon getters fill on first use.
 * thinkingConfigToJson and parseThinkingConfig share one set of type tags, and
 * toProviderThinkingRuleEntity and toThinkingRule rely on that pair to save and load rules.
 * parseToolCallRepairs changes the caller's argument object in place and returns labels describing
 * what it changed.
 */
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
import app.core.ReasoningEffortValue as ReasoningMarker
import app.core.OmitEffort as OmitEverything
import app.core.DeepSeekSibling as DeepseekSibling
import app.core.ThinkingBudget as GeminiBudget
import app.core.ThinkingLevelValue as GeminiThinkingLevel
import app.core.NamedModel as ModelPatternScope
import app.core.AllModels as AllModelsScope
import app.core.RuleKind as ThinkingRuleKind
import app.core.ToolSpec as ToolSchema
import app.core.RisVerifyResult as VerifyResult
import com.priviren.app.data.model.ThinkingLevel as EffortLevel
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry as FontFamilyEntry
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.provider.FontsContractCompat.FontInfo

/**
 * Subclasses must provide the two abstract typeface factories; the open methods give default
 * behavior for copying a font resource to disk and for picking the font closest to regular weight,
 * and every other helper sits in the companion object so callers reach it without an instance.
 */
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
        fonts: Array<FontInfo>
    ): Typeface

    open fun createFontWithFallback(
        context: Context,
        fontInfoList: List<*>
    ): Typeface {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun createFontFromResources(
        context: Context,
        resources: Resources,
        id: Int,
        fileName: String
    ): Typeface? {
        // Without a temporary file there is nowhere to copy the resource, so null is returned
        // before anything is opened.
        val tmpFile = TypefaceCompatUtil.getTempFile(context) ?: return null

        var typeface: Typeface? = null
        try {
            // A failed copy leaves typeface null, so the method returns null without throwing.
            if (TypefaceCompatUtil.copyToFile(tmpFile, resources, id)) {
                typeface = Typeface.createFromFile(tmpFile.path)
            }
        } catch (_: RuntimeException) {
            // The finally block still runs after this return, so the temporary file is removed on
            // every path that obtained one.
            return null
        } finally {
            // Deleting here rather than after the try means the temporary copy is removed whether
            // creation succeeded, returned nothing or threw.
            tmpFile.delete()
        }

        return typeface
    }

    /**
     * Scores each font by its distance from weight 400, doubled, plus one if italic, and keeps the
     * lowest score; because the comparison is strict the earliest font wins a tie, and an empty
     * array returns null. Example: weight 400 upright scores 0, weight 400 italic scores 1 and
     * weight 500 upright scores 200, so the first is chosen.
     */
    open fun findBestFontMatch(fonts: Array<FontInfo>): FontInfo? {
        val WEIGHT_SCALE = 2
        val ITALIC_BONUS = 1
        var bestFont: FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            var score = Math.abs(font.weight - 400) * WEIGHT_SCALE
            if (font.isItalic) score += ITALIC_BONUS
            // The bestFont == null test makes the first font the starting candidate regardless of
            // how bestScore was initialised.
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
            // The pop transitions below fall back to these already-masked values, not to the
            // caller's arguments. With mask 40 (8 plus 32) enter is null and popEnter copies it,
            // so both are null; with mask 32 alone popEnter copies the caller's enterTransition. A
            // null arguments list is treated like the masked case and becomes empty.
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

        /**
         * Null until getShareIcon first builds the share vector; after that the same instance is
         * returned on every call.
         */
        @JvmField
        var shareIconCache: ImageVector? = null

        /**
         * Null until getStopIcon first builds the stop vector; later calls return this stored
         * instance.
         */
        @JvmField
        var stopIconCache: ImageVector? = null

        /**
         * Keyword groups are checked in order with a case-insensitive substring match, so the
         * first matching group decides; a role of "Code writer" hits the first group before the
         * writing group and gets the first color.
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
         * Uses the same keyword groups and order as roleAccentColor. Substring matching lets short
         * keywords hit inside longer words: "Build bot" matches none of the earlier groups but
         * contains "ui", so it gets the design emoji.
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
         * Fills a shape outline with a solid color at full opacity with the normal SrcOver blend,
         * choosing the draw call per outline type.
         */
        fun DrawScope.drawOutlineFill(outline: Outline, color: Color) {
            when (outline) {
                is Outline.Rectangle -> {
                    val rect = outline.rect
                    drawRect(color, Offset(rect.left, rect.top), packSize(rect), 1.0f, Fill, null, BlendMode.SrcOver)
                }
                is Outline.Rounded -> {
                    val roundRect = outline.roundRect
                    // The uniform-corner check lets a card or pill shape go through drawRoundRect
                    // instead of building a Path; any differing corner falls back to a path that
                    // keeps each corner's own radius.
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
         * Writes a tagged JSON object whose "type" string names the variant, plus only that
         * variant's own settings; parseThinkingConfig reads the same tags back, so adding a
         * variant or renaming a tag has to change both. Optional offValue is written only when it
         * is set, and null input gives null.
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
                        // Values are keyed by the effort enum's name, matching the valueOf lookup
                        // in parseThinkingConfig; a key that is not an effort level makes this
                        // cast throw.
                        for ((k, v) in c.values) vobj.put((k as EffortLevel).name, v)
                        put("values", vobj)
                    }
                }
            }.toString()
        }

        /**
         * Maps protocol identifiers to okhttp's Protocol enum by exact string match; anything
         * else, including a different letter case, throws IOException rather than returning a
         * default.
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
         * Bundle.getBundle returns null both when the key is absent and when it holds a value of
         * another type, so either case ends in the exception below.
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
         * Builds the 24 by 24 filled share vector on the first call and stores it in
         * shareIconCache, so later calls return the identical ImageVector without rebuilding the
         * path.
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
         * Same caching scheme as getShareIcon; the path is one square from (6,6) to (18,18), a
         * 12-unit block centered in the 24-unit viewport.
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

        @JvmStatic
        fun scrollHorizontal(modifier: Modifier, state: ScrollState): Modifier {
            // Horizontal scrolling, not reversed and enabled, with the default fling behavior that
            // a null FlingBehavior selects.
            return scrollModifier(modifier, state, false, null, true, false)
        }

        /**
         * The padding widens the hit area on every side, but only for touch pointers. Example:
         * with size 100x50 and padding 10x10, a touch at x = 105 is still inside because 105 is
         * not above 110, while a mouse at x = 105 is outside since its padding is zero.
         */
        fun isOutOfBounds(change: PointerInputChange, size: IntSize, extendedTouchPadding: Size): Boolean {
            // touch pointers get the extended padding, other pointer types none
            val touchFactor = if (change.type == PointerType.Touch) 1 else 0
            val position = change.position
            val x = position.x
            val y = position.y
            val paddingX = extendedTouchPadding.width * touchFactor
            val paddingY = extendedTouchPadding.height * touchFactor
            return x > size.width + paddingX || x < -paddingX || y < -paddingY || y > size.height + paddingY
        }

        fun String.containsAnyIgnoreCase(vararg vals: String): Boolean {
            // Both sides are lowercased in the default locale, making this a case-insensitive
            // substring search; no keywords gives false, and an empty keyword matches every
            // string.
            val value = lowercase()
            return vals.any { value.contains(it.lowercase()) }
        }

        /**
         * The offset is the movement since the previous event; a consumed change reports
         * Offset.Zero unless ignoreConsumed asks for the raw movement anyway.
         */
        fun getDragOffsetOrZero(change: PointerInputChange, ignoreConsumed: Boolean): Offset {
            val dragOffset = change.position - change.previousPosition
            return if (!ignoreConsumed && change.isConsumed) Offset.Zero else dragOffset
        }

        @Composable
        @JvmStatic
        fun rememberScrollState(): ScrollState {
            // rememberSaveable with ScrollState.Saver keeps the scroll position across
            // configuration changes and process recreation, starting at 0 the first time.
            return rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }
        }

        /**
         * Repairs a model's tool-call arguments in place against the named tool's schema and
         * returns one label per repair, empty when the tool is unknown or nothing changed. The
         * passes run in a fixed order: recovering truncated JSON first gives the later passes keys
         * to work on, and type coercion runs before fuzzy renaming, so a value moved by a rename
         * keeps its original type.
         */
        fun parseToolCallRepairs(
            toolName: String,
            args: JSONObject,
            rawArgs: String?,
            tools: List<ToolSchema>,
        ): List<String> {
            val tool = tools.firstOrNull { it.name == toolName } ?: return emptyList()
            val repairs = mutableListOf<String>()

            // Only an empty parsed object with non-blank raw text is treated as truncated.
            // Suffixes are tried in order and the first that parses wins: raw {"path":"a.txt fails
            // unchanged and with a lone quote, then parses with quote and brace, so path is merged
            // and the label is truncation+"}.
            if (args.length() == 0 && rawArgs != null && !rawArgs.isBlank()) {
                val base = rawArgs.trim().toString()
                val suffixes = listOf("", "\"", "\"}", "\"]}", "}", "}}", "]}", "]}}", "]", "]]")
                for (suffix in suffixes) {
                    val candidate = base + suffix
                    val parsed = runCatching { JSONObject(candidate) }.getOrNull() ?: continue
                    // Keys are copied into the caller's JSONObject, so the recovered values are
                    // visible through the reference the caller already holds.
                    parsed.keys().asSequence().toList().forEach { key ->
                        args.put(key, parsed.opt(key))
                    }
                    repairs += "truncation+${suffix.ifEmpty { "noop" }}"
                    break
                }
            }

            // Each present, non-null required value that is not already a string is replaced by
            // its text form, so {"count": 5} becomes {"count": "5"} and true becomes "true";
            // nested objects and arrays become their JSON text. Values whose text is blank are
            // left as they are.
            for (propertyName in tool.requiredParams) {
                if (!args.has(propertyName)) continue
                val value = args.opt(propertyName)
                if (value == null || value is String || value == JSONObject.NULL) continue
                val coerced = value.toString().takeIf { it.trim().isNotEmpty() } ?: continue
                args.put(propertyName, coerced)
                repairs += "type-coerce:$propertyName"
            }

            // For each required name still missing, the first argument key that is not itself a
            // schema property and is exactly one character substitution, insertion or deletion
            // away, compared lowercased, is renamed to it. A key equal to the name apart from case
            // is not taken, and swapping two letters counts as two edits.
            val propertyKeys = tool.properties.keys
            for (propertyName in tool.requiredParams) {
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
                        // Equal lengths allow exactly one differing position: "quary" against
                        // "query" differs only at index 2 and matches.
                        if (actual.length == expected.length) {
                            var mismatches = 0
                            for (index in actual.indices) {
                                if (actual[index] != expected[index] && ++mismatches > 1) return@firstOrNull false
                            }
                            mismatches == 1
                        } else {
                            // Lengths differ by one: both strings are walked together and one
                            // character of the longer is skipped at the first mismatch, while a
                            // second mismatch rejects. "querry" against "query" skips the extra r
                            // and matches; when the shorter string runs out first, the longer
                            // one's last character is the skipped one, as with "pathx" against
                            // "path".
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
                // The key list was copied into a List before searching, so removing the old key
                // does not disturb that search, and a removed key cannot be picked again for a
                // later required name.
                args.put(propertyName, args.opt(fuzzyKey))
                args.remove(fuzzyKey)
                repairs += "fuzzy:$fuzzyKey->$propertyName"
            }

            return repairs
        }

        /**
         * The second position wins unless it is ON, in which case the first decides: (AFTER, ON)
         * gives AFTER and (AFTER, BEFORE) gives BEFORE.
         */
        @JvmStatic
        fun resolveSide(first: RelativePosition, second: RelativePosition): RelativePosition = when (second) {
            RelativePosition.BEFORE -> RelativePosition.BEFORE
            RelativePosition.ON -> when (first) {
                RelativePosition.BEFORE -> RelativePosition.BEFORE
                RelativePosition.ON -> RelativePosition.ON
                RelativePosition.AFTER -> RelativePosition.AFTER
            }
            RelativePosition.AFTER -> RelativePosition.AFTER
        }

        @JvmStatic
        fun scrollModifier(
            modifier: Modifier,
            state: ScrollState,
            reverseScrolling: Boolean,
            flingBehavior: FlingBehavior?,
            enabled: Boolean,
            isVertical: Boolean
        ): Modifier {
            // One entry point for both axes; reverseScrolling flips which end of the chosen axis
            // counts as the start.
            return if (isVertical) modifier.verticalScroll(state, enabled, flingBehavior, reverseScrolling)
            else modifier.horizontalScroll(state, enabled, flingBehavior, reverseScrolling)
        }

        /**
         * Splits text at ICU word boundaries for the default locale and keeps only segments
         * containing a letter or digit, dropping space and punctuation segments. Example: "Hi, 42
         * cats!" gives [Hi, 42, cats]; blank text returns an empty list without creating an
         * iterator.
         */
        @JvmStatic
        fun splitWords(text: String): List<String> {
            if (text.isBlank()) return emptyList()
            val iterator = BreakIterator.getWordInstance(Locale.getDefault())
            iterator.setText(text)
            val words = mutableListOf<String>()
            var start = iterator.first()
            var end = iterator.next()
            // Each boundary pair (start, end) is one segment; start moves to the previous end
            // until the iterator reports DONE.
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

        fun packSize(size: Rect): Size {
            // Rect stores edges and Size wants extents, so a rect from (10,20) to (110,70) gives
            // 100 by 50.
            return Size(size.right - size.left, size.bottom - size.top)
        }

        /**
         * Flattens a rule for storage: the scope becomes a kind string plus an optional pattern,
         * and the wire format and reasoning echo become JSON strings that toThinkingRule reads
         * back. The rule's kind is not stored.
         */
        @JvmStatic
        fun toProviderThinkingRuleEntity(
            rule: ThinkingRule,
            id: String,
            instanceId: String,
            order: Int,
        ): ProviderThinkingRuleEntity {
            // Only these two scope types can be stored; any other StringPredicate makes the
            // mapping throw.
            val (scopeKind, scopePattern) = when (val s = rule.scope) {
                is AllModelsScope -> "allModels" to null
                is ModelPatternScope -> "modelPattern" to s.name
                else -> throw NoWhenBranchMatchedException()
            }
            // Null when the rule has no wire format, since thinkingConfigToJson returns null for
            // null.
            val wireFormatJson = thinkingConfigToJson(rule.wireFormat)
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

        /**
         * Rebuilds a rule from a stored row; each rule loaded here comes back as CUSTOM because
         * the row has no kind field, and the row id becomes the rule id.
         */
        @JvmStatic
        fun toThinkingRule(e: ProviderThinkingRuleEntity): ThinkingRule {
            // Any scope kind other than modelPattern, an unrecognised one included, loads as all
            // models; a modelPattern row with no pattern gets "*".
            val s: StringPredicate = if (e.scopeKind == "modelPattern") ModelPatternScope(e.scopePattern ?: "*") else AllModelsScope.INSTANCE
            val cfg = parseThinkingConfig(e.wireFormatJson)
            val reasoningEchoJson = e.reasoningEchoJson
            var echo: ReasoningEcho? = null
            // A malformed echo JSON is dropped and the rule loads without an echo; a missing
            // fieldName defaults to reasoning_content and an unknown timing to EVERY_TURN.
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
                ThinkingRuleKind.CUSTOM,
                s,
                cfg,
                echo,
                e.label,
                e.id,
            )
        }

        /**
         * Checks a detached ECDSA P-256 signature over a blob and reports either the first failing
         * condition or the fingerprint of the key that verified it, logging the outcome either
         * way. NoSuchAlgorithmException can escape from the SHA-256 digest lookup, while any
         * failure inside a single key's verification only counts as a non-match.
         */
        @Throws(NoSuchAlgorithmException::class)
        @JvmStatic
        fun verifySignature(
            nonce: String,
            rawBlob: ByteArray,
            signatureB64: String?,
            keys: List<TrustedKey>,
            sigNonce: String?,
            sigAlg: String?,
            mode: String,
        ): VerifyResult {
            // Conditions are tested in this order, so with no keys the result is no_keys even if
            // the signature is also missing. A null algorithm is accepted as the supported one,
            // and an absent or blank signed nonce skips the nonce comparison.
            val result: VerifyResult = when {
                keys.isEmpty() -> VerifyResult("no_keys")
                sigAlg != null && sigAlg != "ecdsa-p256-sha256" -> VerifyResult("unsupported_alg")
                signatureB64 == null || signatureB64.isBlank() -> VerifyResult("missing")
                !(sigNonce == null || sigNonce.isBlank() || sigNonce == nonce) -> VerifyResult("nonce_mismatch")
                else -> {
                    val sig = try {
                        // Whitespace is removed and the MIME decoder is used, so a signature
                        // wrapped over several lines still decodes; a decode error becomes
                        // bad_signature.
                        Base64.getMimeDecoder().decode(signatureB64.filterNot { it.isWhitespace() })
                    } catch (_: Throwable) {
                        null
                    }
                    if (sig == null) VerifyResult("bad_signature") else {
                        val digest = MessageDigest.getInstance("SHA-256").digest(rawBlob)
                        // The signed message is three lines: a fixed prefix, the nonce, and the
                        // blob's SHA-256 as 64 lowercase hex characters, where a digest byte 0x0a
                        // contributes "0a"; it is encoded as UTF-8 before verification.
                        val input = "PRIVIREN-RIS/1\n" + nonce + "\n" + digest.joinToString("") { String.format("%02x", it) }
                        val inputBytes = input.toByteArray(Charsets.UTF_8)
                        // Keys are tried in list order and the first that verifies supplies the
                        // fingerprint; a key that throws, such as one of an unsuitable type,
                        // counts as no match.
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
            // Only the first 8 nonce characters go into the success log line; a failure without a
            // reason is logged as bad_signature.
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
         * activity-compose's PredictiveBackHandler under the name its compiled caller
         * (ToggleChipUi) uses.
         */
        @Composable
        @JvmStatic
        fun BackHandler(enabled: Boolean, onBack: suspend (Flow<BackEventCompat>) -> Unit) =
            androidx.activity.compose.PredictiveBackHandler(enabled, onBack)

        /** foundation's rememberScrollState() (initial 0), called with the caller's composer. */
        @JvmStatic
        fun rememberDefaultScrollState(composer: androidx.compose.runtime.Composer): ScrollState =
            ScrollHelpers.rememberScrollState(composer)

        /**
         * Vertical scrolling, not reversed and enabled, with the default fling behavior; the same
         * call as scrollHorizontal apart from the orientation flag.
         */
        @JvmStatic
        fun scrollModifierWithFling(modifier: Modifier, state: ScrollState): Modifier {
            return scrollModifier(modifier, state, false, null, true, true)
        }

        /**
         * Writing a MutableState value schedules recomposition of every composable that read it.
         */
        @JvmStatic
        fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        /**
         * True only on the event where the pointer goes from pressed to released; consumption is
         * not checked, so a consumed release still counts.
         */
        fun changedToUp(change: PointerInputChange): Boolean {
            return !change.pressed && change.previousPressed
        }

        /**
         * A new press that nothing has consumed yet; changedToDownIgnoreConsumed drops the
         * consumption condition.
         */
        fun changedToDown(change: PointerInputChange): Boolean {
            return !change.isConsumed && change.pressed && !change.previousPressed
        }

        fun changedToDownIgnoreConsumed(change: PointerInputChange): Boolean {
            return change.pressed && !change.previousPressed
        }

        /**
         * Registers a composable destination for route on this graph: the destination is built for
         * the graph's ComposeNavigator, each named argument is attached, and the four transitions
         * are set, with the pop transitions defaulting to the enter and exit ones. The size
         * transform is set to null.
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
            // destination adds the built node to the graph, so nothing is registered until this
            // call.
            destination(builder)
        }

        /**
         * Inverse of thinkingConfigToJson: null or blank input, malformed JSON and an unknown type
         * all give null rather than throwing. Missing fields take defaults: an empty offValue
         * becomes null, boolean_toggle uses path thinking, extra_body_toggle uses
         * thinking.enabled, anthropic style becomes ADAPTIVE, gemini floor 128 with canDisable
         * true, and custom_path gets an empty path.
         */
        @JvmStatic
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
                        val values = linkedMapOf<EffortLevel, String>()
                        // Entries whose key is not an effort level name are skipped instead of
                        // failing the whole config.
                        o.optJSONObject("values")?.let { valuesObj ->
                            valuesObj.keys().forEach { name ->
                                val effort = runCatching { EffortLevel.valueOf(name) }.getOrNull() ?: return@forEach
                                values[effort] = valuesObj.optString(name)
                            }
                        }
                        CustomPath(
                            o.optString("path", ""),
                            values,
                            o.optString("offValue", "").ifEmpty { null },
                        )
                    }
                    else -> null
                }
            } catch (_: Exception) {
                null
            }
        }

        // R8-merged library calls that the compiled callers make through AppUtils: each member
        // calls the library function it stands for.
        @JvmStatic fun checkParameterNotNull(value: Any?, paramName: String) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName)
        /**
         * Throws NullPointerException naming the expression when value is null, otherwise returns
         * normally.
         */
        @JvmStatic fun requireNonNullNamed(value: Any?, expression: String) = kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression)
        /**
         * Two nulls are equal; otherwise the first argument's equals decides.
         */
        @JvmStatic fun objectsEqual(a: Any?, b: Any?): Boolean = kotlin.jvm.internal.Intrinsics.areEqual(a, b)
        /**
         * Color(Long) keeps the low 32 ARGB bits and moves them into the upper 32 bits of the
         * packed value, the form Compose uses for sRGB colors; 0xFF000000 becomes
         * 0xFF00000000000000, which is negative as a Long.
         */
        @JvmStatic fun shiftToHighBits(argb: Long): Long = Color(argb).value.toLong()
        /**
         * The launcher icon the user picked (the appearance screen's icon state): the variant whose name is stored as
         * selected_icon_id in app_icon_prefs (where the icon switch saves it), Auto when none is.
         */
        @JvmStatic fun readSelectedAppIcon(context: Context): AppIconVariant {
            val id = context.getSharedPreferences("app_icon_prefs", Context.MODE_PRIVATE).getString("selected_icon_id", null)
            // A stored name that matches no variant also falls back to Auto.
            return AppIconVariant.entries.firstOrNull { it.name == id } ?: AppIconVariant.Auto
        }
        /**
         * Vertical scrolling with the library defaults for enabled, fling and reverse direction.
         */
        @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
        /** A string resource's toast: the text read through the first context, shown through the second. */
        @JvmStatic fun showToast(context: Context, resId: Int, toastContext: Context, duration: Int) =
            android.widget.Toast.makeText(toastContext, context.getString(resId), duration).show()
        /** A non-null parameter check, then the trimmed text. */
        @JvmStatic fun checkAndTrim(value: String?, paramName: String, text: String): String {
            // Only value is checked; the returned string comes from text, which is trimmed whether
            // or not it is the same string as value.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName)
            return text.trim()
        }
    }
}
