/*
 * Collects top-level helpers that Java code sees as static methods of NodeUtils. They cover
 * reflection conversions from KClass to Java classes, small array, view-tree and range arithmetic,
 * lazily built vector icons, two Compose screens for memory files, and a tool that reads a file
 * for an agent session. Each icon getter checks its own nullable global first; otherwise it builds
 * the ImageVector once and stores it, so later calls return the same instance. readFileForTool
 * resolves the path, probes for binary content, slices lines and caps the output by characters.
 * For paths that isDeviceFsPath accepts, it then writes an audit entry through logDeviceFsAudit,
 * which catches and only logs its own failures.
 */
@file:JvmName("NodeUtils")

package app.core

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.CancellationSignal
import android.view.View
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
import app.core.ThrowHelpers.throwIllegalArgument
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathNode.Close
import androidx.compose.ui.graphics.vector.PathNode.LineTo
import androidx.compose.ui.graphics.vector.PathNode.MoveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
import androidx.compose.ui.graphics.vector.DefaultFillType
import app.core.FileCacheStore as MemoryFileRepository
import app.core.DangerousCommandRules.isSharedStoragePath as isDeviceFsPath

@JvmField
var cachedIconA: ImageVector? = null

/**
 * Cache for getEditIcon; it stays null until the first call builds the vector.
 */
@JvmField
var editIcon: ImageVector? = null

@JvmField
var cachedIconC: ImageVector? = null

@JvmField
var cachedIconD: ImageVector? = null

/**
 * Cache for getInfoIcon, filled on its first call.
 */
@JvmField
var infoIcon: ImageVector? = null

/**
 * Cache for getKeyboardArrowRightIcon, which chevronRightIcon also reads through.
 */
@JvmField
var keyboardArrowRightIcon: ImageVector? = null

/**
 * Cache for getLanguageIcon, filled on its first call.
 */
@JvmField
var languageIcon: ImageVector? = null

@JvmField
var cachedIconH: ImageVector? = null

/**
 * Cache for getMovieCreationIcon, filled on its first call.
 */
@JvmField
var movieCreationIcon: ImageVector? = null

/**
 * Casts the receiver to the runtime's class-backed container and returns its jClass unchanged. A
 * primitive KClass such as Int::class therefore yields the primitive int class, unlike
 * toBoxedClass.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
    return (this as ClassBasedDeclarationContainer).jClass as Class<T>
}

/**
 * Returns the Java class with primitives replaced by wrapper types: Int::class maps through the
 * name "int" to java.lang.Integer, and "void" maps to java.lang.Void. A non-primitive class comes
 * back as it is.
 */
val KClass<*>.toBoxedClass: Class<*>
    get() {
        val jClass = (this as ClassBasedDeclarationContainer).jClass
        return if (!jClass.isPrimitive) {
            jClass
        } else {
            // Matches on the primitive's Java name; the else branch returns any name not listed
            // unchanged.
            when (jClass.name) {
                "double" -> Double::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "void" -> Void::class.java
                "boolean" -> Boolean::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "short" -> Short::class.javaObjectType
                else -> jClass
            }
        }
    }

/**
 * Sets os[fromIndex] up to, but not including, os[toIndex] to null. An empty or reversed range
 * does nothing, and an index outside the array throws ArrayIndexOutOfBoundsException.
 */
fun fillNulls(os: Array<Any?>, fromIndex: Int, toIndex: Int) {
    var i = fromIndex
    while (i < toIndex) {
        os[i] = null
        i++
    }
}

/**
 * Both bounds must be at least 1, and minLines may not exceed maxLines. So (1, 1) passes, (0, 3)
 * fails the first check and (4, 2) fails the second, each through throwIllegalArgument with its
 * own message.
 */
fun validateLineRange(minLines: Int, maxLines: Int) {
    if (!(minLines > 0 && maxLines > 0)) {
        throwIllegalArgument("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero")
    }
    if (!(minLines <= maxLines)) {
        throwIllegalArgument("minLines " + minLines + " must be less than or equal to maxLines " + maxLines)
    }
}

/**
 * Packs two floats into one Long by their raw IEEE bits: f fills the high 32 bits and f2 the low
 * 32. For f = 1.0f (bits 0x3F800000) and f2 = 0f, the result is 0x3F80000000000000.
 */
fun packFloats(f: Float, f2: Float): Long {
    val l = java.lang.Float.floatToRawIntBits(f).toLong()
    // The mask keeps a negative f2, whose bits sign-extend in toLong, from setting the high half.
    return (java.lang.Float.floatToRawIntBits(f2).toLong() and 4294967295L) or (l shl 32)
}

/**
 * Walks upward from view2's parent and returns true once an ancestor is the same object as view's
 * direct parent. It therefore tests whether view's parent lies on view2's ancestor chain. If view
 * has no parent, no non-null ancestor can match and the result is false.
 */
fun haveCommonParent(view: View, view2: View): Boolean {
    var parent1: ViewParent? = view2.parent
    while (parent1 != null) {
        if (parent1 === view.parent) {
            return true
        }
        parent1 = parent1.parent
    }
    return false
}

/**
 * Compares os[offset until offset + length] with list element by element using equals. A length
 * that differs from list.size returns false before any index is read, while a window running past
 * the end of os throws.
 */
fun rangeEquals(os: Array<Any?>, offset: Int, length: Int, list: List<Any?>): Boolean {
    if (length != list.size) return false
    for (i in 0 until length) {
        if (os[offset + i] != list[i]) {
            return false
        }
    }
    return true
}

/**
 * Maps value to an offset against the range start..end, and the two tests swap roles when reverse
 * is set. The cases below trace the code with start = 10 and end = 50, so the width end - start is
 * 40.
 */
fun computeScrollDelta(value: Int, start: Int, end: Int, reverse: Boolean): Int {
    if (start < end) {
        // First test: forward needs value >= start, reverse needs value < width. Forward 25
        // returns 25 - 10 = 15; reverse 25 passes because 40 > 25 and returns 25 unchanged.
        if (if (!reverse) start <= value else end - start > value) {
            if (reverse) {
                return value
            }
            return value - start
        }
        // The second test swaps the conditions. Forward 5 fails the first test but 40 > 5, so 5 is
        // returned unchanged; reverse 45 fails 40 > 45 but 10 <= 45, so it returns 45 - 10 = 35.
        if (if (reverse) start <= value else end - start > value) {
            if (!reverse) {
                return value
            }
            return value - start
        }
        // A forward value failing both tests gives 0, for example start 100, end 110 and value 50.
        // A reverse value failing both falls through to end - start, which is 10 for the same
        // numbers.
        if (!reverse) {
            return 0
        }
    } else if (reverse) {
        return 0
    }
    return end - start
}

/**
 * Returns the cached chevron if there is one; otherwise it builds a 24 by 24 dp vector on a
 * 24-unit viewport. autoMirror lets the icon flip in right-to-left layouts.
 */
fun getKeyboardArrowRightIcon(): ImageVector {
    keyboardArrowRightIcon?.let { return it }
    val builder = ImageVector.Builder(
        "AutoMirrored.Filled.KeyboardArrowRight", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = true
    )
    @Suppress("UNUSED_VARIABLE")
    val fillType = DefaultFillType
    val brush = SolidColor(Color(Color2.black.toULong()))
    // The initial capacity of 32 is only a size hint; the list holds eight nodes, three absolute
    // points and three relative legs, closed by Close.
    val pathData = ArrayList<PathNode>(32).apply {
        add(MoveTo(8.59f, 16.59f))
        add(LineTo(13.17f, 12.0f))
        add(LineTo(8.59f, 7.41f))
        add(LineTo(10.0f, 6.0f))
        add(RelativeLineTo(6.0f, 6.0f))
        add(RelativeLineTo(-6.0f, 6.0f))
        add(RelativeLineTo(-1.41f, -1.41f))
        add(Close)
    }
    // Fill uses the non-zero rule at full alpha. No stroke brush is passed, so the stroke settings
    // have no visible effect and only the fill draws.
    builder.addPath(
        pathData = pathData,
        pathFillType = PathFillType.NonZero,
        name = "",
        fill = brush,
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1.0f
    )
    // The vector is stored before it is returned, so the next call takes the early return.
    return builder.build().also { keyboardArrowRightIcon = it }
}

/**
 * Same cache-or-build pattern without auto-mirroring; it draws a single closed subpath through
 * PathBuilder and stores the result in movieCreationIcon.
 */
fun getMovieCreationIcon(): ImageVector {
    movieCreationIcon?.let { return it }
    val builder = ImageVector.Builder("Filled.MovieCreation", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
    @Suppress("UNUSED_VARIABLE")
    val fillType = DefaultFillType
    val brush = SolidColor(Color(Color2.black.toULong()))
    // PathBuilder turns each call into a PathNode, and relative steps offset from the current
    // point. For example, from (18, 4) lineToRelative(2, 4) reaches (20, 8), and the following
    // horizontalLineToRelative(-3) moves to (17, 8).
    val path = PathBuilder()
    path.moveTo(18.0f, 4.0f)
    path.lineToRelative(2.0f, 4.0f)
    path.horizontalLineToRelative(-3.0f)
    path.lineToRelative(-2.0f, -4.0f)
    path.horizontalLineToRelative(-2.0f)
    path.lineToRelative(2.0f, 4.0f)
    path.horizontalLineToRelative(-3.0f)
    path.lineToRelative(-2.0f, -4.0f)
    path.horizontalLineTo(8.0f)
    path.lineToRelative(2.0f, 4.0f)
    path.horizontalLineTo(7.0f)
    path.lineTo(5.0f, 4.0f)
    path.horizontalLineTo(4.0f)
    path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
    path.lineTo(2.0f, 18.0f)
    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    path.horizontalLineToRelative(16.0f)
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.verticalLineTo(4.0f)
    path.horizontalLineToRelative(-4.0f)
    path.close()
    builder.addPath(
        pathData = path.nodes,
        pathFillType = PathFillType.NonZero,
        name = "",
        fill = brush,
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1.0f
    )
    return builder.build().also { movieCreationIcon = it }
}

/**
 * Builds two closed subpaths in one node list, using shared helpers for their closing steps, and
 * caches the vector in editIcon.
 */
fun getEditIcon(): ImageVector {
    editIcon?.let { return it }
    val builder = ImageVector.Builder("Filled.Edit", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
    @Suppress("UNUSED_VARIABLE")
    val fillType = DefaultFillType
    val brush = SolidColor(Color(Color2.black.toULong()))
    val path = PathBuilder()
    path.moveTo(3.0f, 17.25f)
    path.verticalLineTo(21.0f)
    path.horizontalLineToRelative(3.75f)
    path.lineTo(17.81f, 9.94f)
    // From (17.81, 9.94), steps 3.75 back on both axes to (14.06, 6.19), then returns to the (3,
    // 17.25) start and closes the first subpath.
    appendRelativeLineLineAndClose(path, -3.75f, -3.75f, 3.0f, 17.25f)
    path.moveTo(20.71f, 7.04f)
    path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
    path.lineToRelative(-2.34f, -2.34f)
    path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
    path.lineToRelative(-1.83f, 1.83f)
    // Goes 3.75 right and 3.75 down, then 1.83 right and 1.83 up, and closes the second subpath
    // begun at (20.71, 7.04).
    appendRelativeLinesAndClose(path, 3.75f, 3.75f, 1.83f, -1.83f)
    builder.addPath(
        pathData = path.nodes,
        pathFillType = PathFillType.NonZero,
        name = "",
        fill = brush,
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1.0f
    )
    return builder.build().also { editIcon = it }
}

/**
 * Builds closed subpaths starting at (12, 2), (13, 17) and (13, 9) in one non-zero fill, and
 * caches the vector in infoIcon.
 */
fun getInfoIcon(): ImageVector {
    infoIcon?.let { return it }
    val builder = ImageVector.Builder("Filled.Info", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
    @Suppress("UNUSED_VARIABLE")
    val fillType = DefaultFillType
    val brush = SolidColor(Color(Color2.black.toULong()))
    val path = startPathAt(12.0f, 2.0f)
    path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
    // reflectiveCurveToRelative mirrors the previous curve's second control point about the
    // current point, so only the new second control point and the end offset are given.
    path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
    path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
    path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
    path.close()
    path.moveTo(13.0f, 17.0f)
    path.horizontalLineToRelative(-2.0f)
    path.verticalLineToRelative(-6.0f)
    path.horizontalLineToRelative(2.0f)
    path.verticalLineToRelative(6.0f)
    path.close()
    path.moveTo(13.0f, 9.0f)
    // Expands to a relative horizontal line of -2, a line to (11, 7), then a relative horizontal
    // line of +2, in the order of the helper's parameters.
    appendHorizontalLineHorizontal(path, -2.0f, 11.0f, 7.0f, 2.0f)
    path.verticalLineToRelative(2.0f)
    path.close()
    builder.addPath(
        pathData = path.nodes,
        pathFillType = PathFillType.NonZero,
        name = "",
        fill = brush,
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1.0f
    )
    return builder.build().also { infoIcon = it }
}

/**
 * Builds the outlined variant: an outer outline followed by many small closed subpaths. Each one
 * begins with moveTo or with a helper that closes the previous subpath and moves on.
 */
fun getLanguageIcon(): ImageVector {
    languageIcon?.let { return it }
    val builder = ImageVector.Builder("Outlined.Language", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
    @Suppress("UNUSED_VARIABLE")
    val fillType = DefaultFillType
    val brush = SolidColor(Color(Color2.black.toULong()))
    val path = startPathAt(11.99f, 2.0f)
    path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
    path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
    path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
    path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
    path.close()
    path.moveTo(18.92f, 8.0f)
    path.horizontalLineToRelative(-2.95f)
    path.curveToRelative(-0.32f, -1.25f, -0.78f, -2.45f, -1.38f, -3.56f)
    path.curveToRelative(1.84f, 0.63f, 3.37f, 1.91f, 4.33f, 3.56f)
    path.close()
    path.moveTo(12.0f, 4.04f)
    path.curveToRelative(0.83f, 1.2f, 1.48f, 2.53f, 1.91f, 3.96f)
    path.horizontalLineToRelative(-3.82f)
    path.curveToRelative(0.43f, -1.43f, 1.08f, -2.76f, 1.91f, -3.96f)
    path.close()
    path.moveTo(4.26f, 14.0f)
    path.curveTo(4.1f, 13.36f, 4.0f, 12.69f, 4.0f, 12.0f)
    path.reflectiveCurveToRelative(0.1f, -1.36f, 0.26f, -2.0f)
    path.horizontalLineToRelative(3.38f)
    path.curveToRelative(-0.08f, 0.66f, -0.14f, 1.32f, -0.14f, 2.0f)
    path.reflectiveCurveToRelative(0.06f, 1.34f, 0.14f, 2.0f)
    // Finishes the current subpath with a line to (4.26, 14) and a close, then moves to (5.08, 16)
    // to start the next one.
    appendLineCloseAndMove(path, 4.26f, 14.0f, 5.08f, 16.0f)
    path.horizontalLineToRelative(2.95f)
    path.curveToRelative(0.32f, 1.25f, 0.78f, 2.45f, 1.38f, 3.56f)
    path.curveToRelative(-1.84f, -0.63f, -3.37f, -1.9f, -4.33f, -3.56f)
    // Closes the subpath begun at (5.08, 16), moves to (8.03, 8) and draws a line to (5.08, 8);
    // the next curve continues from that point.
    appendCloseMoveAndLine(path, 8.03f, 8.0f, 5.08f, 8.0f)
    path.curveToRelative(0.96f, -1.66f, 2.49f, -2.93f, 4.33f, -3.56f)
    path.curveTo(8.81f, 5.55f, 8.35f, 6.75f, 8.03f, 8.0f)
    path.close()
    path.moveTo(12.0f, 19.96f)
    path.curveToRelative(-0.83f, -1.2f, -1.48f, -2.53f, -1.91f, -3.96f)
    path.horizontalLineToRelative(3.82f)
    path.curveToRelative(-0.43f, 1.43f, -1.08f, 2.76f, -1.91f, 3.96f)
    // Same close-move-line sequence: it ends the subpath begun at (12, 19.96) and draws from
    // (14.34, 14) to (9.66, 14).
    appendCloseMoveAndLine(path, 14.34f, 14.0f, 9.66f, 14.0f)
    path.curveToRelative(-0.09f, -0.66f, -0.16f, -1.32f, -0.16f, -2.0f)
    path.reflectiveCurveToRelative(0.07f, -1.35f, 0.16f, -2.0f)
    path.horizontalLineToRelative(4.68f)
    path.curveToRelative(0.09f, 0.65f, 0.16f, 1.32f, 0.16f, 2.0f)
    path.reflectiveCurveToRelative(-0.07f, 1.34f, -0.16f, 2.0f)
    path.close()
    path.moveTo(14.59f, 19.56f)
    path.curveToRelative(0.6f, -1.11f, 1.06f, -2.31f, 1.38f, -3.56f)
    path.horizontalLineToRelative(2.95f)
    path.curveToRelative(-0.96f, 1.65f, -2.49f, 2.93f, -4.33f, 3.56f)
    path.close()
    path.moveTo(16.36f, 14.0f)
    path.curveToRelative(0.08f, -0.66f, 0.14f, -1.32f, 0.14f, -2.0f)
    path.reflectiveCurveToRelative(-0.06f, -1.34f, -0.14f, -2.0f)
    path.horizontalLineToRelative(3.38f)
    path.curveToRelative(0.16f, 0.64f, 0.26f, 1.31f, 0.26f, 2.0f)
    path.reflectiveCurveToRelative(-0.1f, 1.36f, -0.26f, 2.0f)
    path.horizontalLineToRelative(-3.38f)
    path.close()
    builder.addPath(
        pathData = path.nodes,
        pathFillType = PathFillType.NonZero,
        name = "",
        fill = brush,
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1.0f
    )
    return builder.build().also { languageIcon = it }
}

// Path steps the icon builders share (R8 outlined them into this class); each name lists its steps in order.
private fun startPathAt(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

private fun appendHorizontalLineHorizontal(path: PathBuilder, dx: Float, x: Float, y: Float, dx2: Float) {
    path.horizontalLineToRelative(dx)
    path.lineTo(x, y)
    path.horizontalLineToRelative(dx2)
}

private fun appendRelativeLineLineAndClose(path: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) {
    path.lineToRelative(dx, dy)
    path.lineTo(x, y)
    path.close()
}

private fun appendRelativeLinesAndClose(path: PathBuilder, dx: Float, dy: Float, dx2: Float, dy2: Float) {
    path.lineToRelative(dx, dy)
    path.lineToRelative(dx2, dy2)
    path.close()
}

private fun appendCloseMoveAndLine(path: PathBuilder, x: Float, y: Float, x2: Float, y2: Float) {
    path.close()
    path.moveTo(x, y)
    path.lineTo(x2, y2)
}

private fun appendLineCloseAndMove(path: PathBuilder, x: Float, y: Float, x2: Float, y2: Float) {
    path.lineTo(x, y)
    path.close()
    path.moveTo(x2, y2)
}

/** MaterialTheme.typography read through the composer, for the Java callers that read its text styles. */
fun getLocalAppStyle(composer: androidx.compose.runtime.Composer): androidx.compose.material3.Typography = Theme.typography(composer)

/** MaterialTheme.colorScheme read through the composer, for the Java callers that read colour roles from it. */
fun getLocalTypography(composer: androidx.compose.runtime.Composer): androidx.compose.material3.ColorScheme = Theme.colors(composer)

/** MaterialTheme.typography under the name SettingsLambda's text rows call it by. */
fun typography(composer: androidx.compose.runtime.Composer): androidx.compose.material3.Typography = Theme.typography(composer)

/** MaterialTheme.colorScheme under the name SettingsLambda's text rows call it by. */
fun colors(composer: androidx.compose.runtime.Composer): androidx.compose.material3.ColorScheme = Theme.colors(composer)

/**
 * Editor screen for one memory file. text and loadError are remembered states shared by the top
 * bar and the body. The LaunchedEffect keyed on label reruns loadMemoryFile whenever label changes
 * and cancels any load still running for the old label.
 */
@Composable
fun drawMemorySaveScreen(
    label: String,
    enabled: Boolean,
    memoryRepository: MemoryFileRepository,
    onBack: () -> Unit
) {
    val text = remember { mutableStateOf("") }
    val loadError = remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    // Resolved during composition, where stringResource must be called, and passed down as a plain
    // String.
    val successMessage = stringResource(R.string.memory_save_toast)
    LaunchedEffect(label) {
        loadMemoryFile(memoryRepository, label, text)
    }
    Scaffold(
        topBar = {
            MemoryEditorTopBar(label, onBack, memoryRepository, context, successMessage, text, loadError)
        },
        content = { padding ->
            MemoryEditorBody(padding, enabled, text, loadError)
        }
    )
}

/**
 * Lists memory files and handles deletion. files is filled by loadMemoryFiles, and pendingDelete
 * holds the name awaiting confirmation. A non-null value shows the AlertDialog, and dismissing the
 * dialog resets the value to null.
 */
@Composable
fun drawMemorySettingsScreen(
    memoryRepository: MemoryFileRepository,
    onBack: () -> Unit,
    onOpenMemory: (String, Boolean) -> Unit
) {
    val files = remember { mutableStateOf(emptyList<MemoryFileInfo>()) }
    val pendingDelete = remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    // Read from private shared preferences once for the screen's lifetime, defaulting to true when
    // the key is absent. Since remember has no key, later writes made elsewhere are not reread
    // here.
    val enabled = remember {
        val prefs = context.applicationContext.getSharedPreferences("aether_memory_prefs", Context.MODE_PRIVATE)
        mutableStateOf(prefs.getBoolean("memory.global.enabled", true))
    }
    // Keyed on Unit, so the load runs once when the screen enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        loadMemoryFiles(memoryRepository, files)
    }
    SettingsWidgets.scaffold(
        title = stringResource(R.string.memory_title),
        onBack = onBack,
        content = {
            MemorySettingsContent(context, enabled, files, onOpenMemory, pendingDelete)
        }
    )
    if (pendingDelete.value != null) {
        AlertDialog(
            onDismissRequest = { pendingDelete.value = null },
            confirmButton = { DeleteMemoryConfirmButton(memoryRepository, pendingDelete, files) },
            dismissButton = { DeleteMemoryDismissButton(pendingDelete) },
            title = { DeleteMemoryTitle(pendingDelete) },
            text = deleteMemoryDialogText
        )
    }
}

/** Room's observed query (RoomScreen's room, member and session rows): re-runs [callable] whenever one of [tableNames] changes. */
fun createReactiveFlow(db: androidx.room.RoomDatabase, tableNames: Array<String>, callable: java.util.concurrent.Callable<Any?>): kotlinx.coroutines.flow.Flow<Any?> =
    androidx.room.CoroutinesRoom.createFlow(db, false, tableNames, callable)

/**
 * Appends one agent-side entry with a random UUID, the current time, the session and the tool. The
 * path or command and the result are each cut to their first 2000 characters. An applied time is
 * set only when status is APPLIED.
 */
fun logDeviceFsAudit(
    tool: String?,
    sessionId: String?,
    pathOrCommand: String,
    result: String,
    status: AuditStatus?
) {
    try {
        // A null instance becomes an exception carrying a setup hint, which the catch below logs
        // instead of passing to the caller.
        val log = AuditLog.instance
            ?: throw IllegalStateException("ConfigAuditLog not initialized; call init() from Application.onCreate")
        // The arguments are positional, so their order must stay in step with ConfigAuditEntry's
        // constructor.
        val entry = ConfigAuditEntry(
            UUID.randomUUID().toString(),
            System.currentTimeMillis(),
            AuditActor.AGENT,
            sessionId,
            tool,
            pathOrCommand.take(2000),
            "null",
            result.take(2000),
            if (status == AuditStatus.APPLIED) System.currentTimeMillis() else null,
            status,
            null,
            null,
            AuditSource.DEVICE_FS
        )
        log.append(entry)
    } catch (t: Throwable) {
        // Audit is best-effort; never let it fail the caller.
        AppLog.i("DeviceFsAudit", "device_fs audit skipped (" + tool + "): " + t.message)
    }
}

/**
 * Builds a [ToolResult] containing file content for a tool call,
 * with line-based pagination and safety limits.
 *
 * JSON args:
 * - `path` (required): file path
 * - `tool_title` (optional): display title for the tool call (default `file_read`)
 * - `offset` (optional): 1-based line number to start reading from (default 1)
 * - `lines` (optional): number of lines to read (default all remaining)
 * - `max_length` (optional): max character budget for output (default 15000, at most 80000)
 * - `direction` (optional): `head` (default) reads from offset; `tail` reads the last `lines` lines
 */
fun readFileForTool(
    context: Context,
    argsJson: String,
    sessionId: String
): ToolResult4 {
    // Any exception from JSON parsing, resolving, slicing or reading becomes a failed result with
    // the exception message. That result carries no toolTitle.
    try {
        val args = JSONObject(argsJson)
        val path = args.optString("path", "")
        val title = args.optString("tool_title", "file_read")
        // Offsets below 1 are raised to 1, so 0 or -5 both read from the first line.
        var startLine = args.optInt("offset", 1).coerceAtLeast(1)
        // The budget is only capped above at 80000. A zero value makes any non-empty slice count
        // as over budget.
        val maxChars = args.optInt("max_length", 15_000).coerceAtMost(80_000)
        val direction = args.optString("direction", "head")

        // path is required
        if (path.isBlank()) return ToolResult(
            output = "Error: 'path' is required",
            success = false,
            toolTitle = title
        )

        // A null resolution, a missing file and a directory each return their own failure before
        // the file is opened.
        val srcFile = FileLocator.resolve(context, sessionId, path)
        if (srcFile == null) return ToolResult(
            output = "Error: Cannot resolve path: $path",
            success = false,
            toolTitle = title
        )
        if (!srcFile.exists()) return ToolResult(
            output = "Error: File not found: $path",
            success = false,
            toolTitle = title
        )
        if (srcFile.isDirectory) return ToolResult(
            output = "Error: Path is a directory: $path",
            success = false,
            toolTitle = title
        )

        val fileSize = srcFile.length()

        // Binary detection: a null byte in the first chunk marks the file as binary
        val isBinary = FileInputStream(srcFile).use { input ->
            val probe = ByteArray(8192.coerceAtMost(fileSize.toInt()))
            // The probe holds at most 8192 bytes, or the whole file if it is smaller. An empty
            // file gives a zero-length buffer, read returns 0 and the file counts as text. Only
            // the n bytes actually read are checked for a zero byte.
            val n = input.read(probe)
            if (n > 0) {
                probe.take(n).any { it.toInt() == 0 }
            } else false
        }

        // A binary file still reports success, but the output is only a header with its size.
        if (isBinary) {
            return ToolResult(
                output = "[$path | $fileSize bytes | binary file — cannot display contents]",
                success = true,
                toolTitle = title
            )
        }

        // Read text content
        val content = srcFile.readLines()
        val lines = content
        // readLines loads the whole file as UTF-8 lines; the line counts and slice indices below
        // all come from this list.
        val totalLines = lines.size

        // Resolve optional line count
        val lineCount = if (args.has("lines")) args.optInt("lines") else null

        // direction: "head" (default) reads from offset; "tail" reads the last N lines
        val startIdx: Int
        val endIdx: Int
        // Tail example: 100 lines with lines = 10 give startIdx 90, endIdx 100 and startLine 91.
        // Without lines, the whole file is taken, and a count above the total clamps the start to
        // 0. Any offset passed is replaced in this mode.
        if (direction == "tail") {
            val startFrom = totalLines - (lineCount ?: totalLines)
            startIdx = startFrom.coerceAtLeast(0)
            endIdx = totalLines
            startLine = startIdx + 1
        } else {
            startIdx = (startLine - 1).coerceIn(0, totalLines)
            endIdx = if (lineCount != null) (startIdx + lineCount).coerceAtMost(totalLines) else totalLines
        }
        val selectedLines = lines.subList(startIdx, endIdx)

        var resultText = selectedLines.joinToString("\n")
        // endLine is 1-based and inclusive. An empty slice gives startLine - 1, so the header
        // reads, for example, "showing 7-6".
        var endLine = startLine + selectedLines.size - 1
        var truncated = false
        var nextOffset: Int? = null

        // Only output over the character budget is trimmed, and it is cut back to whole lines
        // where a newline allows.
        if (resultText.length > maxChars) {
            if (direction == "tail") {
                // Cap the tail by trimming chars from the start of the slice.
                resultText = resultText.takeLast(maxChars)
                // The last maxChars characters are kept, then the partial first line is dropped if
                // a newline comes before the final character. keptLines newlines mean keptLines +
                // 1 lines: with endLine 100 and 3 newlines, startLine becomes 97. With no newline,
                // the text is the tail of a single line.
                val firstNl = resultText.indexOf('\n')
                if (firstNl in 0 until resultText.length - 1) resultText = resultText.substring(firstNl + 1)
                val keptLines = resultText.count { it == '\n' }
                startLine = endLine - keptLines
                truncated = true
            } else {
                // Cap the head at a line boundary so the "next offset" is stable.
                resultText = resultText.take(maxChars)
                // Example with maxChars 10 and lines "aaaa", "bbbb", "cccc": take(10) gives
                // "aaaa\nbbbb\n", and cutting at the last newline (index 9) leaves "aaaa\nbbbb".
                // That is one newline, so from offset 1 endLine is 2 and nextOffset is 3. A first
                // line longer than the budget has no newline to cut at and stays as a cut piece.
                val lastNl = resultText.lastIndexOf('\n')
                if (lastNl > 0) resultText = resultText.substring(0, lastNl)
                endLine = startLine + resultText.count { it == '\n' }
                // nextOffset is set only when the file has lines beyond endLine; otherwise the
                // header suggests a smaller lines value instead.
                if (endLine < totalLines) nextOffset = endLine + 1
                truncated = true
            }
        }

        // The header always leads the output and reports the shown range, for example "[notes.txt
        // | 120 bytes | 6 lines | showing 5-6 of 6]".
        val header = buildString {
            append("[$path | $fileSize bytes | $totalLines lines | showing $startLine-$endLine of $totalLines")
            if (truncated) {
                append(" | truncated at $maxChars chars")
                if (nextOffset != null) {
                    append(", next_offset=$nextOffset")
                } else {
                    append(", retry with a smaller lines value")
                }
            }
            append("]")
        }

        val result = ToolResult(
            output = "$header\n$resultText",
            success = true,
            toolTitle = title
        )

        // Audit reads of device file-system paths.
        if (isDeviceFsPath(path)) {
            // Only a successful text read reaches this point; binary results and errors return
            // earlier and write no audit entry.
            logDeviceFsAudit("file_read", sessionId, path, "read ok ($fileSize bytes)", AuditStatus.APPLIED)
        }

        return result
    } catch (e: Exception) {
        return ToolResult(
            output = "Error reading file: ${e.message}",
            success = false
        )
    }
}

/** The drawer row's trailing chevron (DrawerItemRow). */
fun chevronRightIcon(): ImageVector = getKeyboardArrowRightIcon()
