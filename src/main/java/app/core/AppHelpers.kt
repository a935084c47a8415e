/*
 * Top-level helpers for the Compose UI and the agent tools, compiled into the multifile JVM class
 * AppHelpers: lazily built vector icons kept in mutable top-level caches, text-layout math for
 * ellipsized lines and caret placement, coroutine Job lookups, code-point tests, deep-link parsing
 * into AppRoute values, locale setup for older Android versions, unit and coordinate conversions,
 * and a file-edit tool. The icon getters fill their cache field on first read and return that
 * instance afterwards. packPoint, rectFromOffsetAndSize and getLineIndexAt share one packing, with
 * x in the high 32 bits of a Long and y in the low 32. executeFileEdit runs as one chain: check
 * the JSON arguments, resolve and read the file, count matches, check the write quota, then write
 * and maybe audit.
 */
@file:JvmName("AppHelpers")
@file:JvmMultifileClass

package app.core

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.text.Layout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.priviren.app.R
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import org.json.JSONObject
import app.SnapshotBuilder
import app.core.logDeviceFsAudit as logFsAudit
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.MultiParagraph

/**
 * Each cache is null until its getter first runs and then holds the built icon; they are plain
 * vars, so setting one back to null makes the next getter read build a new icon.
 */
var descriptionIconCache: ImageVector? = null
var extraIconCache: ImageVector? = null
var spareIconCache: ImageVector? = null
var forumIconCache: ImageVector? = null
var reserveIconCache: ImageVector? = null
var keyboardArrowDownIconCache: ImageVector? = null
var micIconCache: ImageVector? = null

/**
 * Throws the Job's own cancellation exception when the context has a Job that is no longer active,
 * which covers both cancelled and completed jobs; a context without a Job never throws.
 */
@OptIn(InternalCoroutinesApi::class)
fun ensureActive(context: CoroutineContext) {
    val job = context[Job]
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

val cachedIconB: ImageVector
    get() {
        // After the first read the builder below is skipped and the same ImageVector instance is
        // returned.
        descriptionIconCache?.let { return it }
        return ImageVector.Builder(
            name = "Filled.Description",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            // Coordinates are in the 24 by 24 viewport declared above, which matches the 24dp
            // default size, so one path unit draws as one dp at default size.
            path(fill = SolidColor(Color.Black), strokeLineJoin = StrokeJoin.Bevel) {
                moveTo(14f, 2f)
                lineTo(6f, 2f)
                curveToRelative(-1.1f, 0f, -1.99f, 0.9f, -1.99f, 2f)
                lineTo(4f, 20f)
                curveToRelative(0f, 1.1f, 0.89f, 2f, 1.99f, 2f)
                lineTo(18f, 22f)
                curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                lineTo(20f, 8f)
                lineToRelative(-6f, -6f)
                close()
                moveTo(16f, 18f)
                lineTo(8f, 18f)
                verticalLineToRelative(-2f)
                horizontalLineToRelative(8f)
                verticalLineToRelative(2f)
                close()
                moveTo(16f, 14f)
                lineTo(8f, 14f)
                verticalLineToRelative(-2f)
                horizontalLineToRelative(8f)
                verticalLineToRelative(2f)
                close()
                moveTo(13f, 9f)
                lineTo(13f, 3.5f)
                lineTo(18.5f, 9f)
                lineTo(13f, 9f)
                close()
            }
        }.build().also { descriptionIconCache = it }
    }

/**
 * Returns 0 unless the line is ellipsized, runs left to right and starts at a negative x;
 * otherwise the result is the overhang past the left edge plus the width left over to the right of
 * the ellipsis end, halved for centered paragraphs.
 */
fun ellipsisLeftOffset(layout: Layout, line: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(line)
    if (layout.getEllipsisCount(line) > 0 &&
        layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT &&
        lineLeft < 0f
    ) {
        val lineStart = layout.getLineStart(line)
        val ellipsisStartRelative = layout.getEllipsisStart(line)
        val ellipsisStartAbs = lineStart + ellipsisStartRelative
        // Subtracting lineLeft makes the ellipsis position relative to the start of the line, not
        // to the layout's left edge.
        val baseEllipsisLeft = layout.getPrimaryHorizontal(ellipsisStartAbs) - lineLeft
        val totalEllipsisRight = baseEllipsisLeft + paint.measureText("")
        val alignment = layout.getParagraphAlignment(line)
        val extraWidth = if (alignment == Layout.Alignment.ALIGN_CENTER) {
            Math.abs(lineLeft) + (layout.getWidth() - totalEllipsisRight) / 2f
        } else {
            Math.abs(lineLeft) + (layout.getWidth().toFloat() - totalEllipsisRight)
        }
        return extraWidth
    }
    return 0f
}

/**
 * The right-to-left counterpart of ellipsisLeftOffset: it returns 0 unless the line is ellipsized,
 * runs right to left and extends past the layout width.
 */
fun ellipsisRightOffset(layout: Layout, line: Int, paint: Paint): Float {
    if (layout.getEllipsisCount(line) > 0) {
        val direction = layout.getParagraphDirection(line)
        if (direction == Layout.DIR_RIGHT_TO_LEFT && layout.getWidth().toFloat() < layout.getLineRight(line)) {
            val lineStart = layout.getLineStart(line)
            val ellipsisStartRelative = layout.getEllipsisStart(line)
            val ellispsisStartAbs = lineStart + ellipsisStartRelative
            val baseEllipsisLeft = layout.getPrimaryHorizontal(ellispsisStartAbs)
            // Measured from the ellipsis start to the line's right end, so this is the width of
            // the cut tail rather than an absolute x position.
            val ellipsisWidth = layout.getLineRight(line) - baseEllipsisLeft
            val totalEllipsisWidth = ellipsisWidth + paint.measureText("")
            val alignment = layout.getParagraphAlignment(line)
            // width minus lineRight is negative here because the branch only runs when lineRight
            // exceeds width; centered paragraphs subtract half of the leftover width instead of
            // all of it.
            val extraWidth = if (alignment == Layout.Alignment.ALIGN_CENTER) {
                (layout.getWidth().toFloat() - layout.getLineRight(line)) - (layout.getWidth().toFloat() - totalEllipsisWidth) / 2f
            } else {
                (layout.getWidth().toFloat() - layout.getLineRight(line)) -
                    (layout.getWidth().toFloat() - totalEllipsisWidth)
            }
            return extraWidth
        }
    }
    return 0f
}

val forumIcon: ImageVector
    get() {
        // Same caching scheme as cachedIconB, backed by forumIconCache.
        forumIconCache?.let { return it }
        return ImageVector.Builder(
            name = "Outlined.Forum",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            path(fill = SolidColor(Color.Black), strokeLineJoin = StrokeJoin.Bevel) {
                moveTo(15f, 4f)
                verticalLineToRelative(7f)
                lineTo(5.17f, 11f)
                lineTo(4f, 12.17f)
                lineTo(4f, 4f)
                horizontalLineToRelative(11f)
                moveToRelative(1f, -2f)
                lineTo(3f, 2f)
                curveToRelative(-0.55f, 0f, -1f, 0.45f, -1f, 1f)
                verticalLineToRelative(14f)
                lineToRelative(4f, -4f)
                horizontalLineToRelative(10f)
                curveToRelative(0.55f, 0f, 1f, -0.45f, 1f, -1f)
                lineTo(17f, 3f)
                curveToRelative(0f, -0.55f, -0.45f, -1f, -1f, -1f)
                close()
                moveTo(21f, 6f)
                horizontalLineToRelative(-2f)
                verticalLineToRelative(9f)
                lineTo(6f, 15f)
                verticalLineToRelative(2f)
                curveToRelative(0f, 0.55f, 0.45f, 1f, 1f, 1f)
                horizontalLineToRelative(11f)
                lineToRelative(4f, 4f)
                lineTo(22f, 7f)
                curveToRelative(0f, -0.55f, -0.45f, -1f, -1f, -1f)
                close()
            }
        }.build().also { forumIconCache = it }
    }

/**
 * Fails with IllegalStateException, showing the whole context in the message, when no Job is
 * present; isJobActive and cancelJob treat that case leniently instead.
 */
fun requireJob(context: CoroutineContext): Job {
    return context[Job] ?: error("Current context doesn't contain Job in it: $context")
}

val keyboardArrowDownIcon: ImageVector
    get() {
        // Same caching scheme as cachedIconB, backed by keyboardArrowDownIconCache.
        keyboardArrowDownIconCache?.let { return it }
        return ImageVector.Builder(
            name = "Filled.KeyboardArrowDown",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            path(fill = SolidColor(Color.Black), strokeLineJoin = StrokeJoin.Bevel) {
                moveTo(7.41f, 8.59f)
                lineTo(12f, 13.17f)
                lineToRelative(4.59f, -4.58f)
                lineTo(18f, 10f)
                lineToRelative(-6f, 6f)
                lineToRelative(-6f, -6f)
                lineToRelative(1.41f, -1.41f)
                close()
            }
        }.build().also { keyboardArrowDownIconCache = it }
    }

/**
 * Picks the line for a caret at offset; when the offset sits exactly on a line boundary,
 * preferPrevious decides which of the two touching lines wins.
 */
fun getLineForCaretOffset(layout: Layout, offset: Int, preferPrevious: Boolean): Int {
    // Offsets before the text clamp to the first line and offsets at or past its end clamp to the
    // last, so the boundary logic below only sees interior offsets.
    if (offset <= 0) return 0
    if (offset >= layout.getText().length) return layout.getLineCount() - 1

    var line = layout.getLineForOffset(offset)
    val lineStart = layout.getLineStart(line)
    val lineEnd = layout.getLineEnd(line)
    val isAtBoundary = lineStart == offset || lineEnd == offset

    if (isAtBoundary) {
        if (lineStart == offset) {
            if (preferPrevious) {
                line--
            }
        } else if (!preferPrevious) {
            line++
        }
    }
    return line
}

val micIcon: ImageVector
    get() {
        // Same caching scheme as cachedIconB, backed by micIconCache.
        micIconCache?.let { return it }
        return ImageVector.Builder(
            name = "Filled.Mic",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            path(fill = SolidColor(Color.Black), strokeLineJoin = StrokeJoin.Bevel) {
                moveTo(12f, 14f)
                curveToRelative(1.66f, 0f, 2.99f, -1.34f, 2.99f, -3f)
                lineTo(15f, 5f)
                curveToRelative(0f, -1.66f, -1.34f, -3f, -3f, -3f)
                reflectiveCurveTo(9f, 3.34f, 9f, 5f)
                verticalLineToRelative(6f)
                curveToRelative(0f, 1.66f, 1.34f, 3f, 3f, 3f)
                close()
                moveTo(17.3f, 11f)
                curveToRelative(0f, 3f, -2.54f, 5.1f, -5.3f, 5.1f)
                reflectiveCurveTo(6.7f, 14f, 6.7f, 11f)
                lineTo(5f, 11f)
                curveToRelative(0f, 3.41f, 2.72f, 6.23f, 6f, 6.72f)
                lineTo(11f, 21f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(-3.28f)
                curveToRelative(3.28f, -0.48f, 6f, -3.3f, 6f, -6.72f)
                horizontalLineToRelative(-1.7f)
                close()
            }
        }.build().also { micIconCache = it }
    }

/**
 * The cast is checked only against Function2, since its type arguments are erased, so a lambda
 * with other parameter types fails with ClassCastException when invoked rather than at the cast;
 * the Int argument is always 1.
 */
fun renderContent(composer: Composer, content: Function2<*, *, *>) {
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
}

/**
 * A context with no Job counts as active, so callers outside any Job keep running.
 */
fun isJobActive(context: CoroutineContext): Boolean {
    return context[Job]?.isActive ?: true
}

/**
 * True only for the seven Unicode punctuation categories; symbol categories such as currency or
 * math signs return false.
 */
fun isPunctuation(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
        type == Character.DASH_PUNCTUATION.toInt() ||
        type == Character.END_PUNCTUATION.toInt() ||
        type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.OTHER_PUNCTUATION.toInt() ||
        type == Character.START_PUNCTUATION.toInt()
}

/**
 * Widens Character.isWhitespace by also accepting code point 160, which that method does not
 * report as whitespace.
 */
fun isWhitespaceOrNbsp(codePoint: Int): Boolean {
    return Character.isWhitespace(codePoint) || codePoint == 160
}

/**
 * Code point 0x0A has type CONTROL rather than a separator type, so it needs its own check to be
 * kept out.
 */
fun isSpaceNotLineBreak(codePoint: Int): Boolean {
    if (!isWhitespaceOrNbsp(codePoint)) return false
    val type = Character.getType(codePoint)
    return type != Character.PARAGRAPH_SEPARATOR.toInt() &&
           type != Character.LINE_SEPARATOR.toInt() &&
           codePoint != 0x0A
}

/**
 * Returns the length left after padding; when bit 8 of flags is set one more unit is taken off
 * first. Example: length 10, flags 8, padding 4 gives 9 minus 4, which is 5, while padding 10
 * throws.
 */
@Throws(IOException::class)
fun subtractPadding(length: Int, flags: Int, padding: Int): Int {
    var remaining = length
    if ((flags and 8) != 0) {
        remaining -= 1
    }
    // Equal values pass and return 0; only padding strictly larger than what remains is a protocol
    // error.
    if (padding > remaining) {
        throw IOException("PROTOCOL_ERROR padding $padding > remaining length $remaining")
    }
    return remaining - padding
}

/**
 * Null input stays null, and a list that maps to nothing returns null, so callers never get an
 * empty list back.
 */
fun normalizeNames(list: List<String>?): List<String>? {
    if (list == null) return null
    val mapped = list.map { name -> stripIoSuffixes(name) }
    val normalized = mapped.toList()
    return normalized.takeIf { it.isNotEmpty() }
}

/**
 * Lowercases with Locale.ROOT so the result does not depend on the device language. The suffixes
 * come off in this order, one each: "a_output_input" becomes "a", but "a_input_output" becomes
 * "a_input".
 */
fun stripIoSuffixes(s: String): String {
    val lowercase = s.lowercase(Locale.ROOT)
    return lowercase.removeSuffix("_input").removeSuffix("_output")
}

/**
 * Only the aether and minis schemes are routed; a null URI, any other scheme or a missing host
 * gives None, and the host picks the route family.
 */
fun parseAppRoute(uri: Uri?): AppRoute {
    if (uri == null) return None
    val scheme = uri.scheme
    if (scheme != "aether" && scheme != "minis") return None
    val host = uri.host ?: return None
    val path = uri.path ?: ""
    // Paths are matched differently per host: action strips one leading slash, views needs the
    // exact "/alarm", and settings and session split on slashes and drop empty segments.
    return when (host) {
        "action" -> when (path.removePrefix("/")) {
            "camera_chat" -> CameraChat
            "new_chat" -> NewChat
            "voice_chat" -> VoiceChat
            else -> None
        }
        "share" -> Share
        "views" -> when (path) {
            "/alarm" -> AlarmView
            else -> None
        }
        "open_terminal" -> OpenTerminal(uri.getQueryParameter("init_command"))
        "settings" -> {
            val trimmedPath = uri.path?.trim('/') ?: ""
            if (trimmedPath.isEmpty()) {
                SettingsRoot("settings")
            } else {
                val pathSegments = trimmedPath.split('/').filter { it.isNotEmpty() }
                val pageId = pathSegments.firstOrNull()
                if (pageId == null) {
                    SettingsRoot("settings")
                } else {
                    val arg = pathSegments.getOrNull(1)?.takeIf { !it.isBlank() }
                    when (pageId) {
                        "storage" -> SettingsRoot("storage")
                        "providers" -> if (arg != null) SettingsRoot("provider/$arg") else SettingsRoot("providers")
                        "model-groups", "model_groups" -> if (arg != null) SettingsRoot("model_group/$arg") else SettingsRoot("model_groups")
                        "mounted_folders", "mounts", "mount_external", "mounted-folders", "mount-external" -> SettingsRoot("mounted_folders")
                        "usage-stats", "usage", "usage_stats" -> SettingsRoot("sessions")
                        "logs" -> {
                            // Side effect before returning: the tab query value, null included, is
                            // written into GroupId.requestedTab for the logs screen to read.
                            val tab = uri.getQueryParameter("tab")
                            GroupId.requestedTab.value = tab
                            SettingsRoot("logs")
                        }
                        "about" -> SettingsRoot("about")
                        "permissions" -> Permissions
                        "appearance" -> SettingsRoot("appearance")
                        "background" -> SettingsRoot("background")
                        "memory" -> SettingsRoot("memory")
                        "skills" -> SettingsRoot("skills")
                        "shared-folders", "shared_folders" -> SettingsRoot("shared_folders")
                        "rootfs", "mirrors", "rootfs-management", "rootfs_management" -> SettingsRoot("rootfs_management")
                        "environments" -> {
                            // Without a non-empty create_key this opens the env_vars page; with
                            // one it returns a create request whose missing value and note become
                            // empty strings.
                            val key = uri.getQueryParameter("create_key")
                            if (key.isNullOrEmpty()) {
                                SettingsRoot("env_vars")
                            } else {
                                CreateEnvironmentVariable(key, uri.getQueryParameter("create_value") ?: "", uri.getQueryParameter("create_note") ?: "")
                            }
                        }
                        else -> SettingsRoot("settings")
                    }
                }
            }
        }
        "session" -> {
            val pathSegments = path.removePrefix("/").split('/').filter { it.isNotEmpty() }
            val sessionId = pathSegments.firstOrNull()
            if (sessionId.isNullOrBlank()) {
                None
            } else if (pathSegments.size == 1) {
                OpenSession(sessionId)
            } else {
                val nodeUri = "/" + pathSegments.drop(1).joinToString("/")
                OpenHtmlPreview(sessionId, nodeUri, uri.getQueryParameter("title") ?: "")
            }
        }
        else -> None
    }
}

/**
 * On API 33 and above the context is returned unchanged; below that the stored app_language
 * preference is applied through a configuration context.
 */
fun applyAppLocale(base: Context): Context {
    if (Build.VERSION.SDK_INT >= 33) {
        return base
    }
    val prefs = base.getSharedPreferences("appearance_prefs", Context.MODE_PRIVATE)
    val language = prefs.getString("app_language", "") ?: ""
    if (language.isEmpty()) {
        return base
    }
    // A non-empty but blank value such as spaces yields null here, so base is returned unchanged.
    val locale: Locale? = if (language.isBlank()) {
        null
    } else if (!language.contains('-') && !language.contains('_')) {
        Locale(language)
    } else {
        // Underscores become hyphens so forLanguageTag accepts them; for example "pt_BR" is read
        // as the tag "pt-BR".
        Locale.forLanguageTag(language.replace('_', '-'))
    }
    if (locale == null) {
        return base
    }
    val configuration = Configuration(base.resources.configuration)
    // Both the JVM default Locale and the default LocaleList are changed process-wide, not only
    // for the returned context.
    Locale.setDefault(locale)
    val locales = LocaleList(locale)
    LocaleList.setDefault(locales)
    configuration.setLocales(locales)
    return base.createConfigurationContext(configuration)
}

/**
 * Stores the raw bits of x in the high 32 bits and of y in the low 32; getLineIndexAt reads
 * positions in this same layout.
 */
fun packPoint(point: PointF): Long {
    val x = point.x
    val y = point.y
    // The mask stops a negative y bit pattern from sign-extending into the high half and
    // overwriting x.
    return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
           (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
}

/**
 * Does nothing when the context has no Job.
 */
fun cancelJob(context: CoroutineContext, cause: CancellationException?) {
    context[Job]?.cancel(cause)
}

/**
 * Suspends until the job has fully completed after cancellation, so work in its finally blocks has
 * finished when this returns.
 */
suspend fun joinJob(job: Job) {
    job.cancel(null)
    job.join()
}

/**
 * Sizes a hash table so expectedSize entries fit under a 0.75 load factor; for example 12 gives
 * ceil(16.0), which is 16, and sizes below 3 just add one.
 */
fun capacityFor(expectedSize: Int): Int {
    return when {
        expectedSize < 3 -> {
            if (expectedSize < 0) {
                throw IllegalArgumentException("expectedSize cannot be negative but was: $expectedSize")
            }
            expectedSize + 1
        }
        // From 2^30 upward, dividing by 0.75 would pass Int.MAX_VALUE, so the result is capped
        // there.
        expectedSize < 1073741824 -> {
            Math.ceil(expectedSize / 0.75).toInt()
        }
        else -> Int.MAX_VALUE
    }
}

/**
 * target.convert(1, source) is how many target units fit in one source unit and truncates to 0
 * when the source unit is finer. In that case the value is divided instead: 1500 ms to seconds
 * divides by 1000 and gives 1.5, while 2 seconds to ms multiplies by 1000 and gives 2000.
 */
fun convertDoubleDuration(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    val target = targetUnit.toTimeUnit()
    val source = sourceUnit.toTimeUnit()
    val converted = target.convert(1L, source)
    return if (converted > 0L) {
        value * converted.toDouble()
    } else {
        value / source.convert(1L, target).toDouble()
    }
}

/**
 * TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE instead
 * of overflowing, so 1999 ms becomes 1 second.
 */
fun convertTime(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}

/**
 * Math.round on a Float rounds halves upward, so an edge at -1.5 becomes -1 and one at 1.5 becomes
 * 2.
 */
fun toRoundedIntRect(rect: Rect): IntRect {
    val left = Math.round(rect.left)
    val top = Math.round(rect.top)
    val right = Math.round(rect.right)
    val bottom = Math.round(rect.bottom)
    return IntRect(left, top, right, bottom)
}

/**
 * Both Longs hold x in the high 32 bits and y in the low 32 as ints; size holds width and height.
 * Example: offset (10, 20) and size (30, 40) give IntRect(10, 20, 40, 60).
 */
fun rectFromOffsetAndSize(offset: Long, size: Long): IntRect {
    val x1 = (offset shr 32).toInt()
    val y1 = (offset and 0xFFFFFFFFL).toInt()
    val x2 = (size shr 32).toInt() + x1
    val y2 = (size and 0xFFFFFFFFL).toInt() + y1
    return IntRect(x1, y1, x2, y2)
}

/**
 * All four edges are inclusive, so a point on the right or bottom edge counts as inside.
 */
fun containsPoint(rect: Rect, x: Float, y: Float): Boolean {
    return x in rect.left..rect.right && y in rect.top..rect.bottom
}

/**
 * Returns the line index under the packed position, or -1 when the point lies outside the line's
 * vertical extent or the paragraph width by more than the touch slop; a null ViewConfiguration
 * means no slop.
 */
fun getLineIndexAt(paragraphs: MultiParagraph, position: Long, tolerance: ViewConfiguration?): Int {
    val effectiveTolerance = tolerance?.touchSlop ?: 0.0f
    val y = java.lang.Float.intBitsToFloat((position and 0xFFFFFFFFL).toInt())
    val x = java.lang.Float.intBitsToFloat((position shr 32).toInt())
    var line = paragraphs.getLineForVerticalPosition(y)

    // Check if the position is actually inside the bounds of the found line (plus/minus tolerance)
    if (y < paragraphs.getLineTop(line) - effectiveTolerance || y > paragraphs.getLineBottom(line) + effectiveTolerance ||
        x < -effectiveTolerance || x > paragraphs.width + effectiveTolerance) {
        line = -1
    }
    return line
}

/**
 * A tool call's result (ToolResult4: output, success, title) built as the Kotlin file tools build it,
 * ToolResult(output, success, toolTitle = ...); the name ToolResult itself is the message's content part.
 */
fun ToolResult(output: String, success: Boolean, toolTitle: String = ""): ToolResult4 = ToolResult4(output, toolTitle, success)

/**
 * Every failure, including malformed JSON or an I/O error, is returned as an unsuccessful
 * ToolResult4 instead of being thrown.
 */
fun executeFileEdit(context: Context, argsJson: String, sessionId: String): ToolResult4 {
    return try {
        val args = JSONObject(argsJson)
        val path = args.optString("path", "")
        val oldStr = args.optString("old_string", "")
        // An empty new_string is allowed and deletes the matched text; only old_string must be
        // non-empty.
        val newStr = args.optString("new_string", "")
        val replaceAll = args.optBoolean("replace_all", false)
        val toolTitle = args.optString("tool_title", "file_edit")

        if (path.isBlank()) return ToolResult("Error: 'path' is required", false, toolTitle = toolTitle)
        if (oldStr.isEmpty()) return ToolResult("Error: 'old_string' is required and cannot be empty", false, toolTitle = toolTitle)

        // Read-only mounted paths are rejected before path resolution, so such files are never
        // opened.
        if (FileLocator.isSharedStoragePath(path)) {
            return ToolResult(
                "Error: $path is inside a read-only mounted folder and cannot be modified. " +
                "Toggle writability in Settings → Mount External Folders if this is a mistake.",
                false, toolTitle = toolTitle
            )
        }

        val file = FileLocator.resolveFile(context, sessionId, path)
            ?: return ToolResult("Error: Cannot resolve path: $path", false, toolTitle = toolTitle)

        if (!file.exists()) {
            return ToolResult("Error: File not found: $path", false, toolTitle = toolTitle)
        }

        val original = file.readText(Charsets.UTF_8)

        // Count occurrences
        var count = 0
        // Matches are counted without overlap because the search resumes after each match; "aa" is
        // found twice in "aaaa", not three times.
        var searchFrom = 0
        while (true) {
            val idx = original.indexOf(oldStr, searchFrom)
            if (idx < 0) break
            count++
            searchFrom = idx + oldStr.length
        }

        if (count == 0) {
            return ToolResult("Error: old_string not found in $path", false, toolTitle = toolTitle)
        }

        // Without replace_all the edit needs a unique match, so only a single occurrence is
        // replaced silently.
        if (count > 1 && !replaceAll) {
            return ToolResult(
                "Error: old_string found $count times in $path. " +
                    "Use replace_all=true to replace all occurrences, or provide a more specific old_string that matches exactly once.",
                false, toolTitle = toolTitle
            )
        }

        val updated = if (replaceAll) {
            original.replace(oldStr, newStr)
        } else {
            original.replaceFirst(oldStr, newStr)
        }

        // The quota check uses the UTF-8 byte size of the whole new content, and writeText also
        // encodes UTF-8 by default, so the checked size matches what gets written.
        val newBytes = updated.toByteArray(Charsets.UTF_8)
        val quotaErr = SnapshotBuilder.checkWriteQuota(sessionId, context, path, newBytes.size.toLong())
        if (quotaErr != null) return ToolResult("Error: $quotaErr", false, toolTitle = toolTitle)

        file.writeText(updated)
        val replacementCount = if (replaceAll) count else 1
        val msg = "Edited $path ($replacementCount replacement(s), ${updated.length} bytes)"
        // The audit entry is written only after a successful write and only for paths that
        // DangerousCommandRules treats as shared storage.
        val fsAudit = DangerousCommandRules.isSharedStoragePath(path)
        if (fsAudit) logFsAudit("file_edit", sessionId, path, "edit ok ($replacementCount replacement(s))", AuditStatus.APPLIED)
        ToolResult(output = msg, success = true, toolTitle = toolTitle)
    } catch (e: Exception) {
        // toolTitle is out of scope in this handler, so errors caught here carry the default empty
        // title rather than the requested one.
        ToolResult("Error editing file: ${e.message}", false)
    }
}
