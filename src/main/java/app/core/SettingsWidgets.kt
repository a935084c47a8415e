@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)

package app.core

import android.content.Context
import android.database.Cursor
import android.graphics.Path
import android.media.MediaPlayer
import androidx.collection.MutableIntList
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimation
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.newInstance
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.room.util.TableInfo.ForeignKeyWithSequence
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.priviren.app.R
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.ProviderThinkingRuleEntity
import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.db.TeamRoomEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.TreeMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

object SettingsWidgets {
    /** Widest the settings content grows on large screens. */
    private object Dimens {
        /**
         * Default contentMaxWidth for SettingsScaffold and for its aliases scaffold and
         * settingsScaffold.
         */
        val contentMaxWidth = 640.dp
    }

    /** Spacer(modifier), for the Java callers that pass the composer first. */
    @JvmStatic
    fun ColumnBox(composer: androidx.compose.runtime.Composer, modifier: Modifier) = Spacers.spacer(composer, modifier)

    /**
     * Does the same forwarding as ColumnBox under the lowercase name; Spacers.spacer receives the
     * composer exactly as it was passed.
     */
    @JvmStatic
    fun spacer(composer: androidx.compose.runtime.Composer, modifier: Modifier) = Spacers.spacer(composer, modifier)

    /**
     * The icon builders below fill these lazily: each is null until its builder's first call, and
     * every later call returns the stored ImageVector. They are public and mutable, so setting one
     * back to null makes the next call rebuild the icon.
     */
    var openInBrowserIconCache: ImageVector? = null
    var photoLibraryIconCache: ImageVector? = null
    var sharedIconCache: ImageVector? = null
    var scheduleIconCache: ImageVector? = null
    var searchIconCache: ImageVector? = null

    /**
     * Sums the byte lengths of every regular file under this path, recursing through
     * subdirectories; directory entries add nothing. A missing path gives 0, and a plain file
     * gives its own length, because walkTopDown also yields the start file.
     */
    @JvmStatic
    fun File.getDirectorySizeForSettings(): Long {
        var size = 0L
        if (exists()) {
            walkTopDown().forEach { f ->
                if (f.isFile) size += f.length()
            }
        }
        return size
    }

    /**
     * Credits each regular file under filesDir to the name of its immediate parent directory and
     * keeps only the names in packDirNames. A file inside a subfolder of a pack is credited to
     * that subfolder's name, so it is dropped unless that name is also in the set; a matching
     * directory name at any depth is counted. Names with no files never appear, rather than
     * mapping to 0, and the map keeps first-seen walk order.
     */
    @JvmStatic
    fun sizesByPackDirName(
        filesDir: File,
        packDirNames: Set<String>,
    ): Map<String, Long> {
        if (!filesDir.exists()) return emptyMap()
        val sizes = linkedMapOf<String, Long>()
        filesDir.walkTopDown().forEach { node ->
            if (!node.isFile) return@forEach
            // parentFile is null only for a path with no parent component, and such a file is
            // skipped.
            val parent = node.parentFile ?: return@forEach
            val packDirName = parent.name
            if (!packDirNames.contains(packDirName)) return@forEach
            // Example: files of 100 and 250 bytes in one folder whose name is in the set give that
            // name 350.
            sizes[packDirName] = node.length() + (sizes[packDirName] ?: 0L)
        }
        return sizes
    }

    /**
     * Resets every item, then launches one coroutine per item in scope, each running runQuickTest
     * for that item. The tests run concurrently and nothing here waits for them; their results
     * arrive through each item's status and elapsedMs state.
     */
    @JvmStatic
    fun startQuickTests(
        scope: CoroutineScope,
        context: Context,
        model: ModelEntry3,
        client: QuickTestClient,
        items: SnapshotStateList<QuickTestItem>,
    ) {
        // All items are reset before the first launch. Every card then shows Running with a
        // cleared time before any test starts, and QuickTestSheet's allFinished turns false at
        // once.
        for (item in items) {
            item.status.value = QuickTestStatus.Running
            item.elapsedMs.value = 0L
        }
        for (item in items) {
            AppLog.d("QuickTest", "[QuickTest] start model=" + model.info().id + " kind=" + item.kind)
            scope.launch { runQuickTest(item, model, client, context) }
        }
    }

    /**
     * Synthesizes text into a temporary WAV file in the cache directory and returns its bytes, or
     * null on failure. The file name carries the current time in milliseconds, so calls made in
     * different milliseconds use different files.
     */
    @JvmStatic
    suspend fun synthesizeTestClip(context: Context, text: String): ByteArray? {
        val file = File(context.cacheDir, "quicktest-clip-" + System.currentTimeMillis() + ".wav")
        return try {
            // withTimeoutOrNull gives null after 15 000 ms, and the file is read only when the
            // result is exactly true; null, false and a timeout all end in null.
            val ok = withTimeoutOrNull(15000L) { synthesizeSpeechToFile(context, text, file) }
            if (ok == true) file.readBytes() else null
        } catch (e: Exception) {
            AppLog.i("QuickTest", "[QuickTest] test clip synthesis failed: " + e.message)
            null
        } finally {
            // The temporary file is deleted on every path, including success, after its bytes have
            // been read; runCatching stops a failed delete from replacing the result.
            runCatching { file.delete() }
        }
    }

    /**
     * Material3 list item colors with a transparent container, so the row shows whatever surface
     * lies behind it; every other color keeps the ListItemDefaults value. Java sees this as
     * listItemColors.
     */
    @Composable
    @JvmStatic
    @JvmName("listItemColors")
    fun transparentListItemColors(): ListItemColors = ListItemDefaults.colors(containerColor = Color.Transparent)

    /** Pushes [value] onto a max-heap unless it already sits at the top or at the end. */
    @JvmStatic
    fun addToHeap(heap: MutableIntList, value: Int) {
        // Only the root and the last slot are checked for an equal value, so a duplicate sitting
        // elsewhere in the heap is still added. popHeap removes every copy of the maximum, so
        // repeated maxima come out in a single pop.
        if (heap.size != 0 && (heap[0] == value || heap[heap.size - 1] == value)) {
            return
        }
        // Sift-up: the new value starts in the new last slot and climbs while it is larger than
        // its parent, and each parent moves down into the slot the value left.
        var index = heap.size
        heap.add(value)
        while (index > 0) {
            // ((index + 1) ushr 1) - 1 equals (index - 1) / 2 for index >= 1: slots 1 and 2 have
            // parent 0, and slot 5 has parent 2.
            val parent = ((index + 1) ushr 1) - 1
            val parentValue = heap[parent]
            // An equal value stops the climb, so a newcomer equal to its parent stays below it.
            if (value <= parentValue) break
            heap[index] = parentValue
            index = parent
        }
        // Example: adding 9 to [7, 3] moves 7 down to slot 2 and writes 9 at slot 0, giving [9, 3,
        // 7]; adding 5 instead stops at once, giving [7, 3, 5].
        heap[index] = value
    }

    /**
     * Unpacks an Offset stored in a Long, with x in the upper 32 bits and y in the lower, each as
     * raw Float bits, and returns an angle in degrees. The result is minus atan2(x, y), measured
     * from the positive y axis: (0, 1) gives 0 and (1, 0) gives -90.
     */
    @JvmStatic
    fun angleOfOffset(l: Long): Float {
        val x: Float = Float.fromBits((l shr 32).toInt())
        val y: Float = Float.fromBits((l and 0xFFFFFFFF).toInt())
        // The zero offset has no direction, so it returns 0 explicitly.
        if (x == 0f && y == 0f) return 0f
        return -atan2(x, y) * 180f / 3.1415927f
    }

    /**
     * Animates a Float from initialValue to targetValue with animationSpec and calls block with
     * the value and velocity on every frame. It suspends until the animation finishes.
     * runAnimation receives Long.MIN_VALUE as the start time, so the animation begins on the next
     * frame of the context's frame clock.
     */
    @JvmStatic
    suspend fun animate(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float = 0f,
        animationSpec: AnimationSpec<Float> = spring(),
        block: (value: Float, velocity: Float) -> Unit,
    ) {
        val typeConverter = Float.VectorConverter
        // The initial velocity becomes a one-dimensional vector, so it can seed both the animation
        // and the state.
        val initialVelocityVector = typeConverter.convertToVector(initialVelocity)
            ?: typeConverter.convertToVector(initialValue).newInstance()
        val animation = TargetBasedAnimation(
            animationSpec,
            typeConverter,
            initialValue,
            targetValue,
            initialVelocityVector,
        )
        // A fresh AnimationState is created here and never handed out, so callers see values only
        // through block.
        runAnimation(
            AnimationState(typeConverter, initialValue, initialVelocityVector),
            animation,
            Long.MIN_VALUE,
        ) {
            // The velocity vector is converted back to a Float before block receives it.
            block(value, typeConverter.convertFromVector(velocityVector))
        }
    }

    /**
     * Frame loop shared by animate, animateStateTo and animateStateDecay. When startTimeNanos is
     * Long.MIN_VALUE it waits for the next frame and uses that frame's time as the start;
     * otherwise startTimeNanos is the start and the first frame is applied immediately. It then
     * awaits one frame at a time, each handled by doAnimationFrame, until the scope stops running,
     * and every frame is written into state through updateState.
     */
    @JvmStatic
    suspend fun <T, V : AnimationVector> runAnimation(
        state: AnimationState<T, V>,
        animation: Animation<T, V>,
        startTimeNanos: Long,
        block: AnimationScope<T, V>.() -> Unit,
    ) {
        // The value and velocity at play time 0 seed the AnimationScope, so the first frame starts
        // from the animation's own initial point.
        val initialValue = animation.getValueFromNanos(0L)
        val initialVelocityVector = animation.getVelocityVectorFromNanos(0L)
        // Assigned by the first frame, either inside the frame callback or directly in the
        // sequential branch. The loop below and the cancellation path both read it.
        var lateInitScope: AnimationScope<T, V>? = null
        try {
            if (startTimeNanos == Long.MIN_VALUE) {
                // The duration scale comes from the coroutine context's MotionDurationScale and
                // defaults to 1.
                val durationScale = durationScale(coroutineContext)
                // On the first frame, the frame time becomes both the start time and the last
                // frame time of a new scope. The scope's cancel action marks the state as not
                // running.
                val onFrame: (Long) -> Unit = { frameTimeNanos ->
                    val scope = AnimationScope(
                        initialValue,
                        animation.typeConverter,
                        initialVelocityVector,
                        frameTimeNanos,
                        animation.targetValue,
                        frameTimeNanos,
                        true,
                    ) { state.isRunning = false }
                    doAnimationFrame(scope, frameTimeNanos, durationScale, animation, state, block)
                    lateInitScope = scope
                }
                if (animation.isInfinite) {
                    // No infinite animation policy is expected in this context.
                    if (coroutineContext[InfiniteAnimationPolicy] != null) {
                        throw ClassCastException()
                    }
                    coroutineContext.monotonicFrameClock.withFrameNanos(onFrame)
                } else {
                    coroutineContext.monotonicFrameClock.withFrameNanos { onFrame(it) }
                }
            } else {
                // Sequential case: the given start time is used without waiting, so the first
                // frame is computed for that time at once. animateStateTo and animateStateDecay
                // pass the state's last frame time here, so a new animation continues on the same
                // timeline.
                val scope = AnimationScope(
                    initialValue,
                    animation.typeConverter,
                    initialVelocityVector,
                    startTimeNanos,
                    animation.targetValue,
                    startTimeNanos,
                    true,
                ) { state.isRunning = false }
                doAnimationFrame(scope, startTimeNanos, durationScale(coroutineContext), animation, state, block)
                lateInitScope = scope
            }
            // lateInitScope is non-null here because both branches above assign it. The loop ends
            // when doAnimationFrame finds the animation finished or when the scope's isRunning is
            // otherwise cleared.
            while (lateInitScope!!.isRunning) {
                // The scale is read again before every frame, so a change to the context's
                // MotionDurationScale factor takes effect on the next frame.
                val durationScale = durationScale(coroutineContext)
                val onFrame: (Long) -> Unit = { frameTimeNanos ->
                    doAnimationFrame(lateInitScope!!, frameTimeNanos, durationScale, animation, state, block)
                }
                if (animation.isInfinite) {
                    if (coroutineContext[InfiniteAnimationPolicy] != null) {
                        throw ClassCastException()
                    }
                    coroutineContext.monotonicFrameClock.withFrameNanos(onFrame)
                } else {
                    coroutineContext.monotonicFrameClock.withFrameNanos { onFrame(it) }
                }
            }
        } catch (e: CancellationException) {
            // On cancellation the scope stops. The state is marked stopped only if its last frame
            // came from this run, so a newer animation already driving the same state is not
            // disturbed. The exception is rethrown so that cancellation still propagates.
            lateInitScope?.isRunning = false
            if (lateInitScope != null && lateInitScope!!.lastFrameTimeNanos == state.lastFrameTimeNanos) {
                state.isRunning = false
            }
            throw e
        }
    }

    /**
     * Runs a decay animation from the state's current value and velocity, with no target; it ends
     * when the decay spec reports it has finished. With sequentialAnimation true it starts at the
     * state's last frame time instead of waiting for the next frame.
     */
    @JvmStatic
    suspend fun <T, V : AnimationVector> animateStateDecay(
        state: AnimationState<T, V>,
        animationSpec: DecayAnimationSpec<T>,
        sequentialAnimation: Boolean,
        block: AnimationScope<T, V>.() -> Unit,
    ) {
        val animation = DecayAnimation(animationSpec, state.typeConverter, state.value, state.velocityVector)
        runAnimation(
            state,
            animation,
            if (sequentialAnimation) state.lastFrameTimeNanos else Long.MIN_VALUE,
            block,
        )
    }

    /**
     * Animates a Float state from its current value and velocity to targetValue, so an interrupted
     * animation hands its momentum to the next one. The state is updated in place on every frame,
     * and block runs after each update.
     */
    @JvmStatic
    suspend fun animateStateTo(
        state: AnimationState<Float, AnimationVector1D>,
        targetValue: Float,
        animationSpec: AnimationSpec<Float> = spring(),
        sequentialAnimation: Boolean,
        block: AnimationScope<Float, AnimationVector1D>.() -> Unit = {},
    ) {
        val animation = TargetBasedAnimation(
            animationSpec,
            state.typeConverter,
            state.value,
            targetValue,
            state.velocityVector,
        )
        runAnimation(
            state,
            animation,
            if (sequentialAnimation) state.lastFrameTimeNanos else Long.MIN_VALUE,
            block,
        )
    }

    /**
     * Averages the positions of the pointers that are down in both the current and the previous
     * event, so pointers just pressed or just lifted do not shift the centroid. useCurrent chooses
     * current or previous positions. With no qualifying pointer it returns Offset.Unspecified.
     * Example: qualifying pointers at (0, 0) and (10, 20) give (5, 10).
     */
    @JvmStatic
    fun calculateCentroid(event: PointerEvent, useCurrent: Boolean): Offset {
        val changes = event.changes
        var centroid = Offset.Zero
        var count = 0
        for (index in 0 until changes.size) {
            val change = changes[index]
            if (change.pressed && change.previousPressed) {
                centroid += if (useCurrent) change.position else change.previousPosition
                count++
            }
        }
        return if (count == 0) Offset.Unspecified else centroid / count.toFloat()
    }

    /**
     * Mean distance of the same qualifying pointers from their centroid, or 0 when there are none.
     * Example: (0, 0) and (6, 8) have centroid (3, 4) and each lies 5 from it, giving 5; a single
     * pointer gives 0.
     */
    @JvmStatic
    fun calculateCentroidSize(event: PointerEvent, useCurrent: Boolean): Float {
        val centroid = calculateCentroid(event, useCurrent)
        var distanceToCentroid = 0f
        if (centroid == Offset.Unspecified) {
            return 0f
        }
        val changes = event.changes
        var count = 0
        for (index in 0 until changes.size) {
            val change = changes[index]
            if (change.pressed && change.previousPressed) {
                val position = if (useCurrent) change.position else change.previousPosition
                distanceToCentroid = (position - centroid).getDistance() + distanceToCentroid
                count++
            }
        }
        // count is at least 1 here, because a specified centroid needs at least one pointer
        // passing the same filter.
        return distanceToCentroid / count
    }

    /**
     * Rounds up to the next whole number: 2.1 gives 3 and -2.9 gives -2. roundToInt clamps values
     * outside the Int range and throws IllegalArgumentException for NaN.
     */
    @JvmStatic
    fun ceilToInt(value: Float): Int = ceil(value).roundToInt()

    /**
     * Throws IllegalArgumentException unless both size and step are greater than zero, and returns
     * normally otherwise.
     */
    @JvmStatic
    fun checkWindowSizeStep(size: Int, step: Int) {
        if (size <= 0 || step <= 0) {
            val message = if (size != step) {
                "Both size $size and step $step must be greater than zero."
            } else {
                "size $size must be greater than zero."
            }
            throw IllegalArgumentException(message)
        }
    }

    /**
     * Adds a clickable only when enabled is true, so a disabled row gets no click handler, ripple
     * or click semantics at all, rather than a disabled clickable. Java sees this as rowClick.
     */
    @JvmStatic
    @JvmName("rowClick")
    fun Modifier.clickableIf(enabled: Boolean, onClick: () -> Unit): Modifier =
        if (enabled) this.then(Modifier.clickable(onClick = onClick)) else this

    /**
     * Clamps both ends of a packed range (start in the upper 32 bits, end in the lower, the layout
     * packRange builds) to 0..size. If nothing changes, the same Long is returned. Example: size 5
     * with start 2 and end 9 gives packRange(2, 5). Each end is clamped on its own, so start 7 and
     * end 3 give (5, 3) and their order is not enforced.
     */
    @JvmStatic
    @JvmName("constrain")
    fun coerceRange(size: Int, range: Long): Long {
        val start = (range shr 32).toInt()
        var coercedStart = if (start < 0) 0 else start
        if (coercedStart > size) coercedStart = size
        val end = (range and 0xFFFFFFFFL).toInt()
        var coercedEnd = if (end < 0) 0 else end
        if (coercedEnd > size) coercedEnd = size
        if (coercedStart == start && coercedEnd == end) {
            return range
        }
        return packRange(coercedStart, coercedEnd)
    }

    @JvmStatic
    fun platformThreadId(): Long = Thread.currentThread().id

    /**
     * Advances scope to frameTimeNanos. It computes the play time, samples value and velocity from
     * animation, stops the scope once the animation reports it has finished, copies the scope into
     * state, and only then runs block, so block sees the state already updated.
     */
    @JvmStatic
    fun <T, V : AnimationVector> doAnimationFrame(
        scope: AnimationScope<T, V>,
        frameTimeNanos: Long,
        durationScale: Float,
        animation: Animation<T, V>,
        state: AnimationState<T, V>,
        block: AnimationScope<T, V>.() -> Unit,
    ) {
        // A duration scale of 0 jumps straight to the animation's full duration, so the first
        // frame is also the last. Otherwise the elapsed time is divided by the scale: start 1 000
        // 000 ns, frame 17 000 000 ns and scale 2 give a play time of 8 000 000 ns.
        val playTimeNanos = if (durationScale == 0f) {
            animation.durationNanos
        } else {
            ((frameTimeNanos - scope.startTimeNanos) / durationScale).toLong()
        }
        scope.lastFrameTimeNanos = frameTimeNanos
        scope.value = animation.getValueFromNanos(playTimeNanos)
        scope.velocityVector = animation.getVelocityVectorFromNanos(playTimeNanos)
        // finishedTimeNanos takes the frame time, not the play time, so it is on the same clock as
        // lastFrameTimeNanos.
        if (animation.isFinishedFromNanos(playTimeNanos)) {
            scope.finishedTimeNanos = scope.lastFrameTimeNanos
            scope.isRunning = false
        }
        updateState(scope, state)
        block(scope)
    }

    /** Appends the arc from (x0, y0) to (x1, y1) to [path] as cubic bezier segments. */
    @JvmStatic
    fun drawArcSegments(
        path: AndroidPath,
        x0: Double,
        y0: Double,
        x1: Double,
        y1: Double,
        a: Double,
        b: Double,
        theta: Double,
        isMoreThanHalf: Boolean,
        isPositiveArc: Boolean,
    ) {
        var startX = x0
        var startY = y0
        // theta is the ellipse's x-axis rotation in degrees and is converted to radians here.
        val thetaRadians = theta / 180 * 3.141592653589793
        val cosTheta = cos(thetaRadians)
        val sinTheta = sin(thetaRadians)
        // The endpoints are rotated by -theta and divided by the radii, which maps the ellipse
        // onto a unit circle. The centre is found in that space and then mapped back.
        val x0p = (startY * sinTheta + startX * cosTheta) / a
        val y0p = (startY * cosTheta + -startX * sinTheta) / b
        val x1p = (y1 * sinTheta + x1 * cosTheta) / a
        val y1p = (y1 * cosTheta + -x1 * sinTheta) / b
        val dx = x0p - x1p
        val dy = y0p - y1p
        val two = 2.0
        val xm = (x0p + x1p) / two
        val ym = (y0p + y1p) / two
        // Squared chord length on the unit circle; equal endpoints draw nothing.
        val dsq = dy * dy + dx * dx
        if (dsq == 0.0) {
            return
        }
        // For a unit circle, 1/d² - 1/4 is the squared distance from the chord's midpoint to the
        // centre divided by d². A negative value means the chord is longer than the diameter 2, so
        // the radii are too small to reach the end point.
        val disc = 1.0 / dsq - 0.25
        if (disc < 0.0) {
            // Both radii are scaled up by about half the chord length and the arc is drawn again.
            // The divisor just under 2 makes the retry's chord slightly shorter than the diameter,
            // so its disc is not negative. Example: a chord of 3 scales both radii by about 1.5.
            val adjust = (sqrt(dsq) / 1.99999).toFloat().toDouble()
            drawArcSegments(path, startX, startY, x1, y1, a * adjust, b * adjust, theta, isMoreThanHalf, isPositiveArc)
            return
        }
        val s = sqrt(disc)
        val sdx = dx * s
        val sdy = s * dy
        val cx: Double
        val cy: Double
        // There are two possible centres, one on each side of the chord, each offset from the
        // midpoint by s times the chord turned a quarter turn. Comparing isMoreThanHalf with
        // isPositiveArc picks the one that yields the requested large or small arc in the
        // requested direction.
        if (isMoreThanHalf == isPositiveArc) {
            cx = xm - sdy
            cy = ym + sdx
        } else {
            cx = xm + sdy
            cy = ym - sdx
        }
        var eta0 = atan2(y0p - cy, x0p - cx)
        var sweep = atan2(y1p - cy, x1p - cx) - eta0
        // The raw angle difference lies between -2π and 2π. When its sign disagrees with
        // isPositiveArc it is shifted by one full turn, so the arc runs the requested way.
        if (isPositiveArc != (sweep >= 0.0)) {
            if (sweep > 0.0) {
                sweep -= 6.283185307179586
            } else {
                sweep += 6.283185307179586
            }
        }
        // The centre is scaled by the radii and rotated by theta back into path coordinates.
        val scaledCx = cx * a
        val scaledCy = cy * b
        val centerX = scaledCx * cosTheta - scaledCy * sinTheta
        val centerY = scaledCy * cosTheta + scaledCx * sinTheta
        val four = 4.0
        // One cubic per eighth of a turn (π/4), or part of one: a sweep of 1.6π gives ceil(6.4) =
        // 7 segments.
        val segmentCount = ceil(abs(sweep * four / 3.141592653589793)).toInt()
        val cosTheta1 = cos(thetaRadians)
        val sinTheta1 = sin(thetaRadians)
        val cosEta0 = cos(eta0)
        val sinEta0 = sin(eta0)
        val negA = -a
        val negACos = negA * cosTheta1
        val bSin = b * sinTheta1
        val negASin = negA * sinTheta1
        val bCos = b * cosTheta1
        val anglePerSegment = sweep / segmentCount
        // ep1 is the derivative of the ellipse point with respect to the angle at the segment
        // start; it sets the direction of the first control point.
        var ep1x = negACos * sinEta0 - bSin * cosEta0
        var segment = 0
        var ep1y = cosEta0 * bCos + sinEta0 * negASin
        while (segment < segmentCount) {
            val eta1 = eta0 + anglePerSegment
            val sinEta1 = sin(eta1)
            val cosEta1 = cos(eta1)
            val e2x = a * cosTheta1 * cosEta1 + centerX - bSin * sinEta1
            val e2y = bCos * sinEta1 + (a * sinTheta1 * cosEta1 + centerY)
            val ep2x = negACos * sinEta1 - bSin * cosEta1
            val ep2y = cosEta1 * bCos + sinEta1 * negASin
            val delta = eta1 - eta0
            val tanDiff2 = tan(delta / two)
            val sinDelta = sin(delta)
            // alpha is the length factor for approximating an elliptical arc of angle delta with
            // one cubic: sin(delta) × (√(4 + 3·tan²(delta/2)) − 1) / 3.
            val alpha = (sqrt(3.0 * tanDiff2 * tanDiff2 + four) - 1) * sinDelta / 3
            // The first control point leaves the start along ep1, and the second approaches the
            // end backwards along ep2, both scaled by alpha. The curve ends exactly on the ellipse
            // point e2.
            path.internalPath.cubicTo(
                (ep1x * alpha + startX).toFloat(),
                (ep1y * alpha + startY).toFloat(),
                (e2x - alpha * ep2x).toFloat(),
                (e2y - alpha * ep2y).toFloat(),
                e2x.toFloat(),
                e2y.toFloat(),
            )
            // The segment's end point and its derivative become the next segment's start, so
            // consecutive segments join without a kink.
            segment++
            startX = e2x
            startY = e2y
            eta0 = eta1
            ep1y = ep2y
            ep1x = ep2x
        }
    }

    /**
     * Compares two packed values by their raw bits, so two packed floats that compare equal as
     * numbers but differ in bits, such as 0f and -0f, count as different.
     */
    @JvmStatic
    fun equalPacked(a: Long, b: Long) = a == b

    /**
     * Returns the scale factor of the MotionDurationScale element in context, or 1 when there is
     * none. A negative factor makes check throw IllegalStateException. Java sees this as
     * densityScale.
     */
    @JvmStatic
    @JvmName("densityScale")
    fun durationScale(context: CoroutineContext): Float {
        val scale = context[MotionDurationScale]?.scaleFactor ?: 1f
        check(scale >= 0f) { "negative scale factor" }
        return scale
    }

    /**
     * Builds a 24 by 24 black-filled icon from a single path on the first call and stores it in
     * openInBrowserIconCache; later calls return that same instance.
     */
    @JvmStatic
    fun openInBrowserIcon(): ImageVector {
        openInBrowserIconCache?.let { return it }
        val path = PathBuilder()
        path.moveTo(19.0f, 4.0f)
        path.lineTo(5.0f, 4.0f)
        path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.verticalLineToRelative(12.0f)
        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
        path.horizontalLineToRelative(4.0f)
        path.verticalLineToRelative(-2.0f)
        path.lineTo(5.0f, 18.0f)
        path.lineTo(5.0f, 8.0f)
        path.horizontalLineToRelative(14.0f)
        path.verticalLineToRelative(10.0f)
        path.horizontalLineToRelative(-4.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(4.0f)
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.lineTo(21.0f, 6.0f)
        path.curveToRelative(0.0f, -1.1f, -0.89f, -2.0f, -2.0f, -2.0f)
        // close() ends the outer frame. The arrow begins a second subpath within the same path
        // data, so both are filled together.
        path.close()
        path.moveTo(12.0f, 10.0f)
        path.lineToRelative(-4.0f, 4.0f)
        path.horizontalLineToRelative(3.0f)
        path.verticalLineToRelative(6.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineToRelative(-6.0f)
        path.horizontalLineToRelative(3.0f)
        path.lineToRelative(-4.0f, -4.0f)
        path.close()
        val icon = ImageVector.Builder(
            name = "Filled.OpenInBrowser",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).addPath(
            pathData = path.nodes,
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f,
        ).build()
        openInBrowserIconCache = icon
        return icon
    }

    /**
     * Play/pause control with a size label for an audio result. The bytes are written to a cache
     * file that MediaPlayer reads from. One MediaPlayer lives while the control stays in
     * composition, and leaving composition releases it and deletes the file.
     */
    @Composable
    @JvmStatic
    fun QuickTestAudioPlayer(bytes: ByteArray) {
        val context = LocalContext.current
        val isPlaying = remember { mutableStateOf(false) }
        // Remembered without a key, so the same player is reused when bytes change;
        // playQuickTestAudio resets it before each use.
        val player = remember { MediaPlayer() }
        // Keyed by the array, so new bytes write a new file. The name uses the array's hashCode,
        // which for a ByteArray depends on the array's identity, not its contents.
        val file = remember(bytes) {
            val target = File(context.cacheDir, "quicktest-audio-" + bytes.hashCode() + ".bin")
            target.writeBytes(bytes)
            target
        }
        // Runs prepareQuickTestAudio once for each file. It is cancelled when the file changes or
        // the control leaves composition.
        LaunchedEffect(file) { prepareQuickTestAudio(player, file, isPlaying) }
        // Keyed on Unit, so the effect is set up once and its cleanup runs only when the control
        // leaves composition.
        DisposableEffect(Unit) {
            onDispose {
                player.release()
                file.delete()
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(
                onClick = {
                    if (isPlaying.value) {
                        player.pause()
                        isPlaying.value = false
                    } else {
                        playQuickTestAudio(player, file, isPlaying)
                    }
                },
            ) {
                Icon(
                    imageVector = if (isPlaying.value) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = null,
                )
            }
            // Size in kibibytes with one decimal place: 2048 bytes shows 2.0 KB. String.format
            // uses the default locale, so the decimal separator can be a comma.
            Text(
                text = String.format("%.1f KB", bytes.size / 1024.0),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    /**
     * Follows the same build-once pattern as openInBrowserIcon and caches the result in
     * photoLibraryIconCache. The one path holds three closed subpaths: an outer rounded frame, a
     * shape inside it, and an L-shaped edge behind it.
     */
    @JvmStatic
    fun photoLibraryIcon(): ImageVector {
        photoLibraryIconCache?.let { return it }
        val path = PathBuilder()
        path.moveTo(22.0f, 16.0f)
        path.lineTo(22.0f, 4.0f)
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.lineTo(8.0f, 2.0f)
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.verticalLineToRelative(12.0f)
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.horizontalLineToRelative(12.0f)
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.close()
        path.moveTo(11.0f, 12.0f)
        path.lineToRelative(2.03f, 2.71f)
        path.lineTo(16.0f, 11.0f)
        path.lineToRelative(4.0f, 5.0f)
        path.lineTo(8.0f, 16.0f)
        path.lineToRelative(3.0f, -4.0f)
        path.close()
        path.moveTo(2.0f, 6.0f)
        path.verticalLineToRelative(14.0f)
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.horizontalLineToRelative(14.0f)
        path.verticalLineToRelative(-2.0f)
        path.lineTo(4.0f, 20.0f)
        path.lineTo(4.0f, 6.0f)
        path.lineTo(2.0f, 6.0f)
        path.close()
        val icon = ImageVector.Builder(
            name = "Filled.PhotoLibrary",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).addPath(
            pathData = path.nodes,
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f,
        ).build()
        photoLibraryIconCache = icon
        return icon
    }

    /**
     * Plays file from the beginning. Any exception in the sequence is logged at info level and
     * leaves isPlaying false instead of propagating.
     */
    @JvmStatic
    fun playQuickTestAudio(player: MediaPlayer, file: File, isPlaying: MutableState<Boolean>) {
        val error = runCatching {
            // reset returns the player to its idle state, which setDataSource requires, whatever
            // state an earlier run or error left it in.
            player.reset()
            player.setDataSource(file.absolutePath)
            player.setOnCompletionListener { isPlaying.value = false }
            // prepare is synchronous, so the calling thread waits here until the player is ready.
            player.prepare()
            player.start()
            // isPlaying turns true only after start succeeds; the completion listener set above
            // clears it when the clip ends.
            isPlaying.value = true
        }.exceptionOrNull()
        if (error != null) {
            AppLog.i("QuickTest", "[QuickTest] audio playback failed: " + error.message)
            isPlaying.value = false
        }
    }

    /**
     * Builds the icon once and caches it in scheduleIconCache, like the other icon builders. It
     * adds two paths separately: the ring drawn with PathBuilder, and the hands written directly
     * as PathNode objects.
     */
    @JvmStatic
    fun scheduleIcon(): ImageVector {
        scheduleIconCache?.let { return it }
        val path = PathBuilder()
        path.moveTo(11.99f, 2.0f)
        path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
        path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
        path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
        path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
        path.close()
        path.moveTo(12.0f, 20.0f)
        path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
        path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
        path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
        path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
        path.close()
        val hands = ArrayList<PathNode>(32)
        hands.add(PathNode.MoveTo(12.5f, 7.0f))
        hands.add(PathNode.HorizontalTo(11.0f))
        hands.add(PathNode.RelativeVerticalTo(6.0f))
        hands.add(PathNode.RelativeLineTo(5.25f, 3.15f))
        hands.add(PathNode.RelativeLineTo(0.75f, -1.23f))
        hands.add(PathNode.RelativeLineTo(-4.5f, -2.67f))
        hands.add(PathNode.Close)
        val icon = ImageVector.Builder(
            name = "Filled.Schedule",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).addPath(
            pathData = path.nodes,
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f,
        ).addPath(
            pathData = hands,
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f,
        ).build()
        scheduleIconCache = icon
        return icon
    }

    /**
     * Bottom sheet that runs quick tests for model. It derives up to three test kinds from the
     * model's declared modalities, starts them once per model key and shows their results;
     * allFinished tells the content whether any test is still running.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun QuickTestSheet(model: ModelEntry3, client: QuickTestClient, onDismiss: () -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val modelKey = model.key
        // Keyed by model.key, so opening the sheet for another model builds a fresh item list.
        val items = remember(modelKey) {
            val list = SnapshotStateList<QuickTestItem>()
            val info = model.info()
            // Modalities are compared in lower case, and a null list counts as empty.
            val outputs = (info.outputModalities ?: emptyList()).map { it.lowercase() }
            val inputs = (info.inputModalities ?: emptyList()).map { it.lowercase() }
            val kinds = ArrayList<QuickTestKind>()
            // Kinds are added in a fixed order: image output, audio output, audio input, then
            // text. Example: outputs [Text, Image] and inputs [audio] give IMAGE_GEN,
            // TRANSCRIPTION and TEXT.
            if (outputs.contains("image")) {
                kinds.add(QuickTestKind.IMAGE_GEN)
            }
            if (outputs.contains("audio")) {
                kinds.add(QuickTestKind.SPEECH_OUT)
            }
            if (inputs.contains("audio")) {
                kinds.add(QuickTestKind.TRANSCRIPTION)
            }
            // Text is tested when outputs are empty or include text.
            if (outputs.isEmpty() || outputs.contains("text")) {
                kinds.add(QuickTestKind.TEXT)
            }
            // Reached only when outputs are non-empty but name none of image, audio or text (for
            // example only video) and audio is not an input; TEXT is used anyway.
            if (kinds.isEmpty()) {
                kinds.add(QuickTestKind.TEXT)
            }
            // At most three items are created. When image output, audio output, audio input and
            // text all apply, TEXT is the kind dropped.
            for (kind in kinds.take(3)) {
                list.add(QuickTestItem(kind))
            }
            list
        }
        // True once no item is Running. derivedStateOf recomputes when the statuses it read
        // change.
        val allFinished = remember {
            derivedStateOf { items.all { it.status.value !is QuickTestStatus.Running } }
        }
        // Runs once per model key. The tests are launched in the remembered scope rather than in
        // the effect's own scope, so they are cancelled only when the sheet leaves composition.
        LaunchedEffect(modelKey) {
            startQuickTests(scope, context, model, client, items)
        }
        // skipPartiallyExpanded makes the sheet open fully expanded, with no half-height stop.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        ) {
            QuickTestSheetContent(items, scope, context, model, client, onDismiss, allFinished)
        }
    }

    /**
     * Builds the icon once and caches it in searchIconCache, like the other icon builders. The
     * path has two closed subpaths, the outer outline and the inner circle.
     */
    @JvmStatic
    fun searchIcon(): ImageVector {
        searchIconCache?.let { return it }
        val path = PathBuilder()
        path.moveTo(15.5f, 14.0f)
        path.horizontalLineToRelative(-0.79f)
        path.lineToRelative(-0.28f, -0.27f)
        path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
        path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
        path.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
        path.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
        path.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
        path.lineToRelative(0.27f, 0.28f)
        path.verticalLineToRelative(0.79f)
        path.lineToRelative(5.0f, 4.99f)
        path.lineTo(20.49f, 19.0f)
        path.lineToRelative(-4.99f, -5.0f)
        path.close()
        path.moveTo(9.5f, 14.0f)
        path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
        path.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
        path.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
        path.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
        path.close()
        val icon = ImageVector.Builder(
            name = "Outlined.Search",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).addPath(
            pathData = path.nodes,
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f,
        ).build()
        searchIconCache = icon
        return icon
    }

    /** Returns how many bytes at the end of [bytes] form an incomplete UTF-8 sequence. */
    @JvmStatic
    @JvmName("trailingIncompleteUtf8Bytes")
    fun incompleteUtf8TailLength(bytes: ByteArray): Int {
        val length = bytes.size
        var result = 0
        // An empty array has no incomplete tail.
        if (length == 0) {
            return 0
        }
        // Scans backwards over continuation bytes (10xxxxxx) to the nearest lead byte, looking at
        // no more than three continuation bytes.
        var index = length - 1
        var continuationCount = 0
        while (index >= 0) {
            // Three continuation bytes already complete the longest sequence, four bytes, so the
            // scan stops here and the result stays 0.
            if (continuationCount >= 3) {
                break
            }
            val b = bytes[index].toInt()
            if ((b and 0xC0) == 0x80) {
                index--
                continuationCount++
                continue
            }
            // The lead byte's high bits give the full sequence length: 0xxxxxxx is 1 byte,
            // 110xxxxx is 2, 1110xxxx is 3 and 11110xxx is 4. Anything else is not a valid lead.
            val expected = when {
                (b and 0x80) == 0 -> 1
                (b and 0xE0) == 0xC0 -> 2
                (b and 0xF0) == 0xE0 -> 3
                (b and 0xF8) == 0xF0 -> 4
                else -> -1
            }
            // An invalid lead byte gives 0 rather than a tail length.
            if (expected <= 0) {
                return 0
            }
            // available counts the lead byte plus the continuation bytes after it. Example: an
            // array ending in E2 82 has available 2 against a 3-byte lead, so 2 bytes are
            // incomplete; ending in E2 82 AC it is complete and gives 0. Continuation bytes with
            // no lead before them end the loop with 0.
            val available = length - index
            if (available < expected) {
                result = available
            }
            break
        }
        return result
    }

    /**
     * Builds a SemanticsNode for layoutNode from the first SemanticsModifierNode in its modifier
     * chain. The search walks the chain from head, follows only nodes and delegates whose kindSet
     * has bit 8 set, and descends depth-first into DelegatingNode delegates. The layout node must
     * contain such a node, because found!! throws NullPointerException otherwise.
     */
    @JvmStatic
    fun createSemanticsNode(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode {
        var node: Modifier.Node? = layoutNode.nodes.head
        var found: Modifier.Node? = null
        if ((node!!.aggregateChildKindSet and 8) != 0) {
            outer@ while (node != null) {
                if ((node.kindSet and 8) != 0) {
                    var current: Modifier.Node? = node
                    var stack: MutableVector<Modifier.Node>? = null
                    while (current != null) {
                        if (current is SemanticsModifierNode) {
                            found = current
                            break@outer
                        }
                        // Delegates with the bit are collected from the delegate chain. If there
                        // is exactly one, current simply moves to it; if there are two or more,
                        // they all go on stack, which is created holding up to 16 entries and
                        // grows beyond that when needed.
                        if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                            var delegate = current.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 8) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls(16), 0)
                                        }
                                        if (current != null) {
                                            stack.add(current)
                                            current = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // With exactly one matching delegate, current already points at it and
                            // the inner loop continues there without using stack.
                            if (count == 1) {
                                continue
                            }
                        }
                        // Otherwise the next candidate is popped from stack, last pushed first. An
                        // empty stack ends the search inside this chain node.
                        current = if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
                    }
                }
                // Once a node's aggregateChildKindSet lacks bit 8, the walk along the chain stops.
                if ((node.aggregateChildKindSet and 8) == 0) {
                    break
                }
                node = node.child
            }
        }
        val semanticsNode = found!!.node
        // collapsedSemantics is used when present; otherwise an empty SemanticsConfiguration is
        // used.
        val config = layoutNode.collapsedSemantics ?: SemanticsConfiguration()
        return SemanticsNode(semanticsNode, mergingEnabled, layoutNode, config)
    }

    /**
     * isTeamPathInternal and teamSubpathOrNull match this prefix case-insensitively, and they
     * accept paths under TEAM_ROOT in the same places.
     */
    val TEAM_PREFIX = "team:"
    /**
     * The root is matched exactly or when followed by a slash, never as a bare text prefix, so a
     * sibling name that merely begins with the same text is not a team path.
     */
    val TEAM_ROOT = "/var/aether/team"

    /**
     * True for a trimmed path that starts with TEAM_PREFIX in any case, equals TEAM_ROOT, or lies
     * under TEAM_ROOT followed by a slash. It only classifies the path; teamSubpathOrNull is what
     * checks the segments.
     */
    @JvmStatic
    fun isTeamPathInternal(path: String): Boolean {
        val trimmed = path.trim()
        return trimmed.startsWith(TEAM_PREFIX, ignoreCase = true) || trimmed == TEAM_ROOT ||
            trimmed.startsWith("$TEAM_ROOT/")
    }

    /**
     * Storage screen for one chat session. It shows the session's size split between session files
     * and media, and offers a clear action behind a confirm dialog. loadSessionStorage fills the
     * remembered states, and the content and the dialog's buttons read and write those same
     * states. Java sees this as SessionListScreen.
     */
    @Composable
    @JvmStatic
    @JvmName("SessionListScreen")
    fun SessionStorageScreen(
        sessionId: String,
        chatDao: ChatDao,
        onBack: () -> Unit,
        onOpenFile: (String) -> Unit,
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val session = remember { mutableStateOf<ChatSessionEntity?>(null) }
        val sessionBytes = remember { mutableLongStateOf(0L) }
        val mediaBytes = remember { mutableLongStateOf(0L) }
        val clearing = remember { mutableStateOf(false) }
        val showClearDialog = remember { mutableStateOf(false) }
        // sessionsDir and mediaDir are File values under filesDir, built again on each
        // composition; creating them does not touch the disk.
        val sessionsDir = File(context.filesDir, "aether-sessions")
        val mediaDir = File(context.filesDir, "media")
        // Keyed on Unit, so loading runs once each time the screen enters composition.
        LaunchedEffect(Unit) {
            loadSessionStorage(scope, chatDao, sessionId, sessionsDir, mediaDir, session, sessionBytes, mediaBytes)
        }
        // total feeds both hasData, which the content uses, and the dialog text. Before anything
        // loads both sizes are 0, so hasData is false.
        val total = mediaBytes.longValue + sessionBytes.longValue
        val hasData = total > 0L
        // Until the session row loads, or when there is none, the title falls back to Session.
        val title = session.value?.title ?: "Session"
        SettingsScaffold(
            title = title,
            onBack = onBack,
        ) {
            SessionStorageContent(
                context,
                onOpenFile,
                sessionsDir,
                sessionId,
                sessionBytes,
                mediaBytes,
                hasData,
                clearing,
                showClearDialog,
                total,
            )
        }
        // The dialog is part of the screen's composition and shows whenever showClearDialog is
        // true; dismissing it only clears that flag.
        if (showClearDialog.value) {
            AlertDialog(
                onDismissRequest = { showClearDialog.value = false },
                confirmButton = {
                    SessionClearConfirmButton(
                        scope,
                        sessionsDir,
                        sessionId,
                        mediaDir,
                        showClearDialog,
                        clearing,
                        sessionBytes,
                        mediaBytes,
                        context,
                        total,
                    )
                },
                dismissButton = { DialogDismissButton(showClearDialog) },
                title = SessionStorageTexts.clearTitle,
                text = { SessionClearText(context, total) },
            )
        }
    }

    /**
     * Applies the DSL block to a new NavOptionsBuilder, then copies its settings into the
     * underlying builder before building. A popUpTo route takes precedence over a popUpTo id, and
     * inclusive and saveState go with whichever one is used.
     */
    @JvmStatic
    fun buildNavOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
        val options = NavOptionsBuilder()
        optionsBuilder(options)
        val builder = options.builder
        builder.setLaunchSingleTop(options.launchSingleTop)
        builder.setRestoreState(options.restoreState)
        val route = options.popUpToRoute
        if (route != null) {
            builder.setPopUpTo(route, options.inclusive, options.saveState)
        } else {
            builder.setPopUpTo(options.popUpToId, options.inclusive, options.saveState)
        }
        return builder.build()
    }

    /**
     * Pads content 16 dp sideways and 12 dp vertically and fills the width, with no background or
     * shape, unlike SettingsSection.
     */
    @Composable
    @JvmStatic
    fun SettingsGroup(
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        Column(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth(),
        ) {
            content()
        }
    }

    /**
     * Turns a team path into a subpath relative to TEAM_ROOT, or null when the path is not a team
     * path or cannot be used. Examples: team:docs/./a.txt gives docs/a.txt; TEAM_ROOT followed by
     * /x//y gives x/y; team:../etc, team: on its own and TEAM_ROOT on its own all give null.
     */
    @JvmStatic
    fun teamSubpathOrNull(path: String?): String? {
        val raw = path?.trim().orEmpty()
        // Null, empty and blank input all give null.
        if (raw.isEmpty()) return null

        val sub = when {
            // The prefix is matched case-insensitively and removed by its length, so TEAM: is
            // handled the same as team:.
            raw.startsWith(TEAM_PREFIX, ignoreCase = true) -> raw.substring(TEAM_PREFIX.length)
            // The root must match exactly or be followed by a slash. A path that only shares the
            // root's leading text falls to else, which returns null from the whole function.
            raw == TEAM_ROOT || raw.startsWith("$TEAM_ROOT/") -> raw.removePrefix(TEAM_ROOT)
            else -> return null
        }

        // Empty segments from repeated, leading or trailing slashes are dropped, and so are .
        // segments.
        val segments = sub.split('/')
            .filter { it.isNotEmpty() && it != "." }
        if (segments.isEmpty()) return null
        if (segments.any { it == ".." }) return null // no parent traversal
        // A backslash or NUL character inside any segment rejects the whole path instead of being
        // removed.
        if (segments.any { it.contains('\\') || it.contains('\u0000') }) return null
        // The segments are rejoined with single slashes and no leading or trailing slash.
        return segments.joinToString("/")
    }

    /**
     * Single-choice row: tapping anywhere on it calls onSelect, and a check mark in the primary
     * color marks the selected row. The caller keeps track of which row is selected.
     */
    @Composable
    @JvmStatic
    fun SettingsSelectRow(
        title: String,
        selected: Boolean,
        onSelect: () -> Unit,
        leading: (@Composable () -> Unit)? = null,
        showDivider: Boolean = true,
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp)
                    .clickable(onClick = onSelect)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Leading content is followed by a 12 dp gap; without it the title starts at the
                // row padding.
                if (leading != null) {
                    leading()
                    Spacer(Modifier.width(12.dp))
                }
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // Only the selected row shows the icon, with the fixed English description
                // Selected.
                if (selected) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = "Selected",
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                }
            }
            // The divider starts 16 dp in and stops 14 dp before the end; it is 0.5 dp high in
            // outlineVariant at half alpha.
            if (showDivider) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 14.dp)
                        .height(0.5.dp)
                        .background(MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f), RectangleShape),
                )
            }
        }
    }

    /**
     * Base row behind the switch, value and alias rows: an optional leading slot or tinted icon, a
     * title with an optional subtitle, optional trailing content and an optional chevron.
     * showChevron defaults to whether onClick is set, and the row is clickable only when onClick
     * is non-null.
     */
    @Composable
    @JvmStatic
    @JvmName("SettingsItem")
    fun SettingsItem(
        title: String,
        subtitle: String? = null,
        subtitleColor: Color? = null,
        icon: ImageVector? = null,
        iconBackground: Color = MaterialTheme.colorScheme.primary,
        onClick: (() -> Unit)? = null,
        showChevron: Boolean = onClick != null,
        showDivider: Boolean = true,
        titleColor: Color = MaterialTheme.colorScheme.onSurface,
        trailing: (@Composable () -> Unit)? = null,
        leading: (@Composable () -> Unit)? = null,
        minHeight: Dp = 56.dp,
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = minHeight)
                    .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // leading takes precedence over icon: when both are given, the icon is not drawn.
                if (leading != null) {
                    Box(Modifier.size(30.dp), contentAlignment = Alignment.Center) {
                        leading()
                    }
                    Spacer(Modifier.width(14.dp))
                } else if (icon != null) {
                    // The icon is drawn white at 18 dp on a 30 dp rounded square filled with
                    // iconBackground.
                    Box(
                        Modifier
                            .size(30.dp)
                            .background(iconBackground, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = Color.White,
                        )
                    }
                    Spacer(Modifier.width(14.dp))
                }
                // The text column takes the remaining width. Titles wrap to two lines and
                // subtitles to three before they ellipsize.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                ) {
                    Text(
                        text = title,
                        color = titleColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            color = subtitleColor ?: MaterialTheme.colorScheme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                // Trailing content gets an 8 dp gap before it, and the chevron after it gets 4 dp.
                if (trailing != null) {
                    Spacer(Modifier.width(8.dp))
                    trailing()
                }
                if (showChevron) {
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                    )
                }
            }
            if (showDivider) {
                // The divider lines up with the text: 14 dp row padding + 30 dp icon box + 14 dp
                // spacer = 58 dp. Rows with neither an icon nor a leading slot start it at 14 dp.
                val start = if (icon == null && leading == null) 14.dp else 58.dp
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = start, end = 14.dp)
                        .height(0.5.dp)
                        .background(MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f), RectangleShape),
                )
            }
        }
    }

    /**
     * Reads the .aetherpack.json that writePackProvenance writes and returns its publishedAt and
     * version. It returns null when the file is absent, cannot be read, is not valid JSON, or
     * carries a different schema value.
     */
    @JvmStatic
    fun readInstalledPackProvenance(packDir: File): PackProvenance? {
        val metaFile = File(packDir, ".aetherpack.json")
        if (!metaFile.isFile) return null
        return runCatching {
            val text = metaFile.readText(Charsets.UTF_8)
            val obj = JSONObject(text)
            // Because runCatching is inline, this return exits the whole function. Through the opt
            // getters, a missing version reads as an empty string and a missing publishedAt as 0.
            if (obj.optString("schema") != "priviren.pack.prov.1") return null
            val version = obj.optString("version")
            val publishedAt = obj.optLong("publishedAt")
            PackProvenance(publishedAt, version)
        }.getOrNull()
    }

    /**
     * Material3 Scaffold with the settings top bar and an optional floating action button. The
     * body receives the scaffold padding along with contentMaxWidth and scrollable through
     * SettingsScaffoldBody. Java sees this as titledScaffold.
     */
    @Composable
    @JvmStatic
    @JvmName("titledScaffold")
    fun SettingsScaffold(
        title: String,
        subtitle: String? = null,
        onBack: () -> Unit,
        actions: (@Composable () -> Unit)? = null,
        titleAccessory: (@Composable () -> Unit)? = null,
        centered: Boolean = false,
        floatingActionButton: (@Composable () -> Unit)? = null,
        scrollable: Boolean = true,
        contentMaxWidth: Dp = Dimens.contentMaxWidth,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // The top bar receives every title option. floatingActionButton is invoked only when
        // given, and otherwise the slot stays empty.
        Scaffold(
            topBar = { SettingsTopBar(centered, subtitle, title, titleAccessory, onBack, actions) },
            floatingActionButton = { floatingActionButton?.invoke() },
            containerColor = MaterialTheme.colorScheme.background,
        ) { padding ->
            SettingsScaffoldBody(padding, contentMaxWidth, scrollable, content)
        }
    }

    /**
     * Reads rows with id, seq, from and to columns into Room's ForeignKeyWithSequence and returns
     * them in that type's natural order. The cursor is read from its current position to the end
     * and is not closed here.
     */
    @JvmStatic
    fun readPragmaRows(cursor: Cursor): List<ForeignKeyWithSequence> {
        val idIndex = cursor.getColumnIndex("id")
        val seqIndex = cursor.getColumnIndex("seq")
        val fromIndex = cursor.getColumnIndex("from")
        val toIndex = cursor.getColumnIndex("to")
        val out = mutableListOf<ForeignKeyWithSequence>()
        while (cursor.moveToNext()) {
            out.add(
                ForeignKeyWithSequence(
                    cursor.getInt(idIndex),
                    cursor.getInt(seqIndex),
                    cursor.getString(fromIndex),
                    cursor.getString(toIndex),
                ),
            )
        }
        // sorted() returns a new list, so the order of rows in the cursor does not matter.
        return out.sorted()
    }

    /**
     * Rounded card of rows with an optional header above and an optional footer below, with 24 dp
     * of space above each section. Java sees this as InfoRow.
     */
    @Composable
    @JvmStatic
    @JvmName("InfoRow")
    fun SettingsSection(
        header: String? = null,
        footer: String? = null,
        modifier: Modifier = Modifier,
        headerTrailing: (@Composable () -> Unit)? = null,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
        ) {
            if (header != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 32.dp, end = 32.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The header text goes through sectionHeaderText and is shown semibold in
                    // labelSmall with 0.5 sp letter spacing; headerTrailing follows it at the
                    // row's end.
                    Text(
                        text = sectionHeaderText(header),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.5.sp,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    headerTrailing?.invoke()
                }
            }
            // The card is clipped to a 14 dp rounded shape before the background is drawn, so both
            // the fill and the children's drawing stay inside the corners.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(MaterialTheme.colorScheme.surfaceContainerLowest, RectangleShape),
            ) {
                content()
            }
            if (footer != null) {
                Text(
                    text = footer,
                    modifier = Modifier.padding(start = 32.dp, top = 8.dp, end = 32.dp, bottom = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    lineHeight = 16.sp,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    /**
     * InfoRow for the Java callers that pass the content as rememberComposableLambda's result (a ComposableLambda,
     * which javac does not take for a ColumnScope content function): the same section.
     */
    @Composable
    @JvmStatic
    @JvmName("InfoRow")
    fun SettingsSection(
        header: String? = null,
        footer: String? = null,
        modifier: Modifier = Modifier,
        headerTrailing: (@Composable () -> Unit)? = null,
        content: androidx.compose.runtime.internal.ComposableLambda,
    ) = SettingsSection(header, footer, modifier, headerTrailing) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }

    @JvmStatic
    fun readIndexInfoColumns(
        db: SupportSQLiteDatabase,
        indexName: String,
        isUnique: Boolean,
    ): TableInfo.Index? {
        val query = "PRAGMA index_xinfo(`$indexName`)"
        // use closes the cursor on every exit, including the early return.
        db.query(query).use { cursor ->
            val seqnoColumnIndex = cursor.getColumnIndex("seqno")
            val cidColumnIndex = cursor.getColumnIndex("cid")
            val nameColumnIndex = cursor.getColumnIndex("name")
            val descColumnIndex = cursor.getColumnIndex("desc")
            if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
                return null
            }
            // The TreeMaps, keyed by seqno, put the columns in index order whatever order the rows
            // arrive in. Both maps use the same keys, so names and orders stay aligned.
            val indexColumns = TreeMap<Int, String>()
            val columnOrders = TreeMap<Int, String>()
            while (cursor.moveToNext()) {
                val cid = cursor.getInt(cidColumnIndex)
                if (cid < 0) {
                    // Skip entries that are not table columns (cid < 0).
                    continue
                }
                val seq = cursor.getInt(seqnoColumnIndex)
                val columnName = cursor.getString(nameColumnIndex)
                // A desc value greater than 0 means DESC; any other value, including 0, means ASC.
                val order = if (cursor.getInt(descColumnIndex) > 0) "DESC" else "ASC"
                indexColumns[seq] = columnName
                columnOrders[seq] = order
            }
            return TableInfo.Index(
                indexName,
                isUnique,
                indexColumns.values.toList(),
                columnOrders.values.toList(),
            )
        }
    }

    /**
     * Material3 Switch with the minimum interactive size turned off, so it takes only its own size
     * instead of being padded out to the minimum touch target. SettingsSwitchItem supplies the
     * larger touch area by making the whole row clickable when enabled. Java sees this as toggle.
     */
    @Composable
    @JvmStatic
    @JvmName("toggle")
    fun SettingsSwitch(
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: SwitchColors = SwitchDefaults.colors(),
    ) {
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = modifier,
                enabled = enabled,
                colors = colors,
            )
        }
    }

    /**
     * Gives the same result as teamSubpathOrNull.
     */
    @JvmStatic
    fun normalizeTeamSubpathOrNull(raw: String?): String? = teamSubpathOrNull(raw)

    /**
     * SettingsItem with a switch in the trailing slot; tapping either the row or the switch
     * reports the new value through onCheckedChange. When disabled, the row has no click handler
     * and the switch is disabled as well. Java sees this as SwitchRow.
     */
    @Composable
    @JvmStatic
    @JvmName("SwitchRow")
    fun SettingsSwitchItem(
        title: String,
        subtitle: String? = null,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        subtitleColor: Color? = null,
        icon: ImageVector? = null,
        iconBackground: Color = MaterialTheme.colorScheme.primary,
        enabled: Boolean = true,
        showDivider: Boolean = true,
    ) {
        val onClick: (() -> Unit)? = if (enabled) {
            // Remembered per onCheckedChange and checked, so the row's lambda always flips the
            // current value: with checked true, a tap calls onCheckedChange(false).
            remember(onCheckedChange, checked) { { onCheckedChange(!checked) } }
        } else {
            null
        }
        // No chevron is shown, even when the row is clickable.
        SettingsItem(
            title = title,
            subtitle = subtitle,
            subtitleColor = subtitleColor,
            icon = icon,
            iconBackground = iconBackground,
            onClick = onClick,
            showChevron = false,
            showDivider = showDivider,
            trailing = {
                SettingsSwitch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
            },
        )
    }

    /**
     * SettingsItem with a text value shown in valueColor at the trailing side, and a chevron only
     * when onClick is set. Java sees this as valueRow.
     */
    @Composable
    @JvmStatic
    @JvmName("valueRow")
    fun SettingsValueItem(
        title: String,
        value: String,
        subtitle: String? = null,
        icon: ImageVector? = null,
        iconBackground: Color = MaterialTheme.colorScheme.primary,
        valueColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        onClick: (() -> Unit)? = null,
        showDivider: Boolean,
    ) {
        SettingsItem(
            title = title,
            subtitle = subtitle,
            icon = icon,
            iconBackground = iconBackground,
            onClick = onClick,
            showChevron = onClick != null,
            showDivider = showDivider,
            trailing = {
                Text(
                    text = value,
                    color = valueColor,
                    style = MaterialTheme.typography.bodyMedium,
                )
            },
        )
    }

    /**
     * Replaces the stored thinking rules for providerId: first deletes them all, then upserts each
     * given rule in list order. An empty list leaves the provider with no rules. Java sees this as
     * insertThinkingRules.
     */
    @JvmStatic
    @JvmName("insertThinkingRules")
    suspend fun replaceThinkingRules(
        dao: ProviderDao,
        providerId: String,
        rules: ArrayList<ProviderThinkingRuleEntity>,
    ) {
        dao.deleteThinkingRules(providerId)
        for (rule in rules) {
            dao.upsertThinkingRule(rule)
        }
    }

    /**
     * Composable with no children, measured by SpacerMeasurePolicy; the rows in this object size
     * it through modifier, for example Modifier.width(12.dp).
     */
    @Composable
    @JvmStatic
    fun Spacer(modifier: Modifier) {
        Layout(modifier = modifier, measurePolicy = SpacerMeasurePolicy)
    }

    /**
     * Small status mark for a test: a spinner while Running, the error icon for Failed, and for
     * any other status a check mark followed by the elapsed time when that is above 0. Example:
     * 1530 ms shows 1.5s.
     */
    @Composable
    @JvmStatic
    fun QuickTestStatusBadge(item: QuickTestItem) {
        when (item.status.value) {
            is QuickTestStatus.Running -> {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            }
            is QuickTestStatus.Failed -> {
                Icon(
                    imageVector = Icons.Filled.Error,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.error,
                )
            }
            else -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    val elapsed = item.elapsedMs
                    if (elapsed.value > 0L) {
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = String.format("%.1fs", elapsed.value / 1000.0),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
    }

    /** Removes every occurrence of the heap's maximum and returns it. */
    @JvmStatic
    fun popHeap(heap: MutableIntList): Int {
        // heap[0] is read before any check, so the heap must not be empty.
        val top = heap[0]
        // Each pass moves the last element to the root and sifts it down. Passes repeat while the
        // root still equals the removed maximum, so every copy comes out. Example: [9, 9, 4]
        // returns 9 and leaves [4].
        while (heap.size != 0 && heap[0] == top) {
            heap[0] = heap.last()
            heap.removeAt(heap.size - 1)
            val size = heap.size
            // Only the first size/2 slots have a left child; slot i has children 2i + 1 and 2i +
            // 2.
            val half = size ushr 1
            var index = 0
            while (index < half) {
                val current = heap[index]
                val right = (index + 1) * 2
                val left = right - 1
                val leftValue = heap[left]
                if (right < size) {
                    val rightValue = heap[right]
                    // The larger child moves up when it beats current; when the two children are
                    // equal, the left one is taken.
                    if (rightValue > leftValue) {
                        if (rightValue > current) {
                            heap[index] = rightValue
                            heap[right] = current
                            index = right
                            continue
                        }
                        break
                    }
                }
                // The sift stops once the left child is not larger, which also covers the case
                // with no right child.
                if (leftValue <= current) {
                    break
                }
                heap[index] = leftValue
                heap[left] = current
                index = left
            }
        }
        return top
    }

    /**
     * App-wide storage screen. It loads the app, cache and per-session sizes once through
     * loadStorageUsage and shows them with an entry for each session and one for the rootfs
     * screen. loading starts true and is passed to both the loader and the content.
     */
    @Composable
    @JvmStatic
    fun StorageScreen(
        chatDao: ChatDao,
        onBack: () -> Unit,
        onRootfsClick: () -> Unit,
        onOpenSession: (String) -> Unit,
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val loading = remember { mutableStateOf(true) }
        val appBytes = remember { mutableLongStateOf(0L) }
        val cacheBytes = remember { mutableLongStateOf(0L) }
        val sessions = remember { mutableStateOf<List<SessionStorageInfo>>(emptyList()) }
        LaunchedEffect(Unit) {
            loadStorageUsage(scope, loading, context, chatDao, appBytes, cacheBytes, sessions)
        }
        // Sum of each session's session bytes and media bytes, recomputed on every composition
        // from the loaded list.
        var sessionTotal = 0L
        for (info in sessions.value) {
            sessionTotal += info.sessionBytes + info.mediaBytes
        }
        SettingsScaffold(
            title = stringResource(R.string.storage_title),
            onBack = onBack,
        ) {
            StorageContent(context, onRootfsClick, sessionTotal, appBytes, cacheBytes, loading, sessions, onOpenSession)
        }
    }

    /**
     * Joins file:, TEAM_ROOT, a slash and rel. rel is appended as given, without the checks
     * teamSubpathOrNull makes. Example: docs/a.txt gives file: followed by TEAM_ROOT/docs/a.txt.
     */
    @JvmStatic
    fun teamFileUri(rel: String): String = "file:" + "$TEAM_ROOT/".plus(rel)

    /**
     * Row with a 21 dp circle in color, then the title and the value, plus a chevron when onClick
     * is set. Java sees this as StorageRow.
     */
    @Composable
    @JvmStatic
    @JvmName("StorageRow")
    fun SettingsLegendRow(
        color: Color,
        title: String,
        value: String,
        onClick: (() -> Unit)? = null,
        showDivider: Boolean,
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    Modifier
                        .size(21.dp)
                        .clip(CircleShape)
                        .background(color, RectangleShape),
                )
                Spacer(Modifier.width(12.dp))
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge,
                )
                Text(
                    text = value,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                if (onClick != null) {
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                    )
                }
            }
            if (showDivider) {
                // Unlike the other rows' dividers, this one has no end padding and runs to the end
                // edge.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp)
                        .height(0.5.dp)
                        .background(MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f), RectangleShape),
                )
            }
        }
    }

    /**
     * Replays vector PathNodes into target's Android path, turning relative, shorthand and arc
     * commands into absolute drawing calls. It tracks the current point, the last control point
     * and the start of the current subpath, since relative, reflective and close commands depend
     * on them.
     */
    @JvmStatic
    fun applyPathNodes(nodes: List<PathNode>, target: AndroidPath) {
        // The fill type is read before rewind and set again afterwards, so the path keeps its
        // even-odd or non-zero rule.
        val fillType = if (target.internalPath.fillType == Path.FillType.EVEN_ODD) {
            PathFillType.EvenOdd
        } else {
            PathFillType.NonZero
        }
        val path = target.internalPath
        path.rewind()
        target.fillType = fillType
        // previousNode decides whether reflective commands mirror the last control point. An empty
        // list makes it Close, and the loop then does nothing.
        var previousNode: PathNode = if (nodes.isEmpty()) PathNode.Close else nodes[0]
        var currentX = 0f
        var currentY = 0f
        var ctrlX = 0f
        var ctrlY = 0f
        var segmentStartX = 0f
        var segmentStartY = 0f
        for (index in 0 until nodes.size) {
            when (val node = nodes[index]) {
                is PathNode.Close -> {
                    // Close returns the pen to the subpath start and puts the control point there
                    // too.
                    path.close()
                    currentX = segmentStartX
                    ctrlX = currentX
                    currentY = segmentStartY
                    ctrlY = currentY
                }
                is PathNode.RelativeMoveTo -> {
                    currentX += node.dx
                    currentY += node.dy
                    path.rMoveTo(node.dx, node.dy)
                    segmentStartX = currentX
                    segmentStartY = currentY
                }
                is PathNode.MoveTo -> {
                    currentX = node.x
                    currentY = node.y
                    // MoveTo starts a new subpath, so its point is remembered for a later Close.
                    target.moveTo(currentX, currentY)
                    segmentStartY = currentY
                    segmentStartX = currentX
                }
                is PathNode.RelativeLineTo -> {
                    path.rLineTo(node.dx, node.dy)
                    currentX += node.dx
                    currentY += node.dy
                }
                is PathNode.LineTo -> {
                    currentY = node.y
                    target.lineTo(node.x, currentY)
                    currentX = node.x
                }
                is PathNode.RelativeHorizontalTo -> {
                    path.rLineTo(node.dx, 0f)
                    currentX += node.dx
                }
                is PathNode.HorizontalTo -> {
                    target.lineTo(node.x, currentY)
                    currentX = node.x
                }
                is PathNode.RelativeVerticalTo -> {
                    path.rLineTo(0f, node.dy)
                    currentY += node.dy
                }
                is PathNode.VerticalTo -> {
                    target.lineTo(currentX, node.y)
                    currentY = node.y
                }
                is PathNode.RelativeCurveTo -> {
                    path.rCubicTo(node.dx1, node.dy1, node.dx2, node.dy2, node.dx3, node.dy3)
                    ctrlX = node.dx2 + currentX
                    ctrlY = node.dy2 + currentY
                    currentX += node.dx3
                    currentY += node.dy3
                }
                is PathNode.CurveTo -> {
                    path.cubicTo(node.x1, node.y1, node.x2, node.y2, node.x3, node.y3)
                    ctrlX = node.x2
                    ctrlY = node.y2
                    currentX = node.x3
                    currentY = node.y3
                }
                is PathNode.RelativeReflectiveCurveTo -> {
                    val reflectX: Float
                    val reflectY: Float
                    // The first control point mirrors the previous second control point about the
                    // current point, as a relative offset: current (10, 10) and control (8, 6)
                    // give (2, 4). After a command that is not a curve, the offset is (0, 0),
                    // which puts the control point on the current point.
                    if (previousNode.isCurve) {
                        reflectX = currentX - ctrlX
                        reflectY = currentY - ctrlY
                    } else {
                        reflectX = 0f
                        reflectY = 0f
                    }
                    path.rCubicTo(reflectX, reflectY, node.dx1, node.dy1, node.dx2, node.dy2)
                    ctrlX = node.dx1 + currentX
                    ctrlY = node.dy1 + currentY
                    currentX += node.dx2
                    currentY += node.dy2
                }
                is PathNode.ReflectiveCurveTo -> {
                    // Absolute form of the same mirroring: current (10, 10) and control (8, 6)
                    // give (12, 14). The result is written into currentX and currentY only for
                    // this call, and both move to the end point right after.
                    if (previousNode.isCurve) {
                        currentX = currentX * 2f - ctrlX
                        currentY = 2f * currentY - ctrlY
                    }
                    path.cubicTo(currentX, currentY, node.x1, node.y1, node.x2, node.y2)
                    ctrlX = node.x1
                    ctrlY = node.y1
                    currentX = node.x2
                    currentY = node.y2
                }
                is PathNode.RelativeQuadTo -> {
                    path.rQuadTo(node.dx1, node.dy1, node.dx2, node.dy2)
                    ctrlX = node.dx1 + currentX
                    ctrlY = node.dy1 + currentY
                    currentX += node.dx2
                    currentY += node.dy2
                }
                is PathNode.QuadTo -> {
                    path.quadTo(node.x1, node.y1, node.x2, node.y2)
                    ctrlX = node.x1
                    ctrlY = node.y1
                    currentX = node.x2
                    currentY = node.y2
                }
                is PathNode.RelativeReflectiveQuadTo -> {
                    val reflectX: Float
                    val reflectY: Float
                    // The same mirroring for quadratics, applied only after a quad command. The
                    // mirrored point is also stored as the control point for the next reflective
                    // quad.
                    if (previousNode.isQuad) {
                        reflectX = currentX - ctrlX
                        reflectY = currentY - ctrlY
                    } else {
                        reflectX = 0f
                        reflectY = 0f
                    }
                    path.rQuadTo(reflectX, reflectY, node.dx, node.dy)
                    ctrlX = reflectX + currentX
                    ctrlY = reflectY + currentY
                    currentX += node.dx
                    currentY += node.dy
                }
                is PathNode.ReflectiveQuadTo -> {
                    if (previousNode.isQuad) {
                        currentX = currentX * 2f - ctrlX
                        currentY = 2f * currentY - ctrlY
                    }
                    path.quadTo(currentX, currentY, node.x, node.y)
                    ctrlX = currentX
                    currentX = node.x
                    ctrlY = currentY
                    currentY = node.y
                }
                is PathNode.RelativeArcTo -> {
                    // arcStartDx and arcStartDy are offsets of the arc's end point from the
                    // current point; drawArcSegments draws from the current point to that end.
                    val arcEndX = node.arcStartDx + currentX
                    val arcEndY = node.arcStartDy + currentY
                    drawArcSegments(
                        target,
                        currentX.toDouble(),
                        currentY.toDouble(),
                        arcEndX.toDouble(),
                        arcEndY.toDouble(),
                        node.horizontalEllipseRadius.toDouble(),
                        node.verticalEllipseRadius.toDouble(),
                        node.theta.toDouble(),
                        node.isMoreThanHalf,
                        node.isPositiveArc,
                    )
                    // After an arc, the control point is set to the arc's end, so a following
                    // reflective curve gets no mirrored tangent.
                    currentY = arcEndY
                    ctrlY = currentY
                    currentX = arcEndX
                    ctrlX = currentX
                }
                is PathNode.ArcTo -> {
                    drawArcSegments(
                        target,
                        currentX.toDouble(),
                        currentY.toDouble(),
                        node.arcStartX.toDouble(),
                        node.arcStartY.toDouble(),
                        node.horizontalEllipseRadius.toDouble(),
                        node.verticalEllipseRadius.toDouble(),
                        node.theta.toDouble(),
                        node.isMoreThanHalf,
                        node.isPositiveArc,
                    )
                    currentX = node.arcStartX
                    ctrlX = currentX
                    currentY = node.arcStartY
                    ctrlY = currentY
                }
            }
            // Recorded after the node is handled, so the next node sees this one as its
            // predecessor.
            previousNode = nodes[index]
        }
    }

    /**
     * Copies one frame's results from scope into state: value, velocity, finish time, last frame
     * time and the running flag. The velocity is copied element by element into state's existing
     * vector instead of replacing the vector object.
     */
    @JvmStatic
    fun <T, V : AnimationVector> updateState(scope: AnimationScope<T, V>, state: AnimationState<T, V>) {
        state.value = scope.value
        val target = state.velocityVector
        val source = scope.velocityVector
        val size = target.size
        for (index in 0 until size) {
            target[index] = source[index]
        }
        state.finishedTimeNanos = scope.finishedTimeNanos
        state.lastFrameTimeNanos = scope.lastFrameTimeNanos
        state.isRunning = scope.isRunning
    }

    /**
     * Reads a Boolean state's value; Java sees this as isTrue.
     */
    @JvmStatic
    @JvmName("isTrue")
    fun readFlag(state: MutableState<Boolean>): Boolean = state.value

    /**
     * Writes pack metadata as JSON to .aetherpack.json inside packDir, creating the directory
     * first if needed, and returns whether the whole write finished without an exception. The
     * schema string must match the one readInstalledPackProvenance checks, or the file reads back
     * as null.
     */
    @JvmStatic
    fun writePackProvenance(packDir: File, install: PackManifest, installedAt: Long): Boolean {
        return runCatching {
            packDir.mkdirs()
            val meta = File(packDir, ".aetherpack.json")
            val obj = JSONObject()
            obj.put("schema", "priviren.pack.prov.1")
            obj.put("packId", install.packId)
            obj.put("version", install.version)
            obj.put("publishedAt", install.publishedAt)
            obj.put("sigKid", install.keyId)
            obj.put("purpose", install.purpose)
            obj.put("installedAt", installedAt)
            // writeText replaces any existing contents of the file.
            meta.writeText(obj.toString(), Charsets.UTF_8)
        }.isSuccess
    }

    /**
     * Starts a save or clear of a room's team brief. Nothing happens when repo is null or saving
     * is already true. Otherwise it marks saving, clears the message and launches TeamRoomLoader
     * in scope with all of the screen's states.
     */
    @JvmStatic
    fun saveTeamBrief(
        scope: CoroutineScope,
        saving: MutableState<Boolean>,
        message: MutableState<String?>,
        brief: MutableState<String>,
        draft: MutableState<String>,
        room: MutableState<TeamRoomEntity?>,
        updatedBy: MutableState<String?>,
        entries: MutableState<List<TeamBriefRevision>>,
        selectedEntry: MutableState<TeamBriefRevision?>,
        confirmEntry: MutableState<TeamBriefRevision?>,
        repo: MemoryWriter?,
        roomId: String,
        savedText: String,
        clearedText: String,
        clear: Boolean,
    ) {
        if (repo == null) {
            return
        }
        if (readFlag(saving)) {
            return
        }
        // saving is set before the launch, so a second call made before the coroutine starts sees
        // it and returns.
        saving.value = true
        message.value = null
        scope.launch {
            // The first commit's save (TeamRoomLoader): the message shows clearedText after a
            // clear, savedText after a save.
            @Suppress("UNCHECKED_CAST")
            TeamRoomLoader(
                clear, repo, roomId, clearedText, savedText, brief as MutableState<Any?>, draft as MutableState<Any?>,
                room as MutableState<Any?>, updatedBy as MutableState<Any?>, entries as MutableState<Any?>,
                selectedEntry as MutableState<Any?>, confirmEntry as MutableState<Any?>, message as MutableState<Any?>,
                saving as MutableState<Any?>,
            )()
        }
    }

    /**
     * Card for one test item: a header row with the kind icon, the localized kind label and the
     * status badge, and the result below it.
     */
    @Composable
    @JvmStatic
    fun QuickTestCard(item: QuickTestItem) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceContainerLowest, RoundedCornerShape(12.dp))
                .padding(12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val icon = when (item.kind) {
                    QuickTestKind.IMAGE_GEN -> Icons.Outlined.Image
                    QuickTestKind.SPEECH_OUT -> Icons.Outlined.RecordVoiceOver
                    QuickTestKind.TRANSCRIPTION -> Icons.Outlined.Mic
                    QuickTestKind.TEXT -> {
                        // The text-fields icon is built once, on the first TEXT card, and kept in
                        // OutlinedIconCache.textFields for every later card.
                        var cached = OutlinedIconCache.textFields
                        if (cached == null) {
                            val path = PathBuilder()
                            path.moveTo(2.5f, 4.0f)
                            path.verticalLineToRelative(3.0f)
                            path.horizontalLineToRelative(5.0f)
                            path.verticalLineToRelative(12.0f)
                            path.horizontalLineToRelative(3.0f)
                            path.lineTo(10.5f, 7.0f)
                            path.horizontalLineToRelative(5.0f)
                            path.lineTo(15.5f, 4.0f)
                            path.horizontalLineToRelative(-13.0f)
                            path.close()
                            path.moveTo(21.5f, 9.0f)
                            path.horizontalLineToRelative(-9.0f)
                            path.verticalLineToRelative(3.0f)
                            path.horizontalLineToRelative(3.0f)
                            path.verticalLineToRelative(7.0f)
                            path.horizontalLineToRelative(3.0f)
                            path.verticalLineToRelative(-7.0f)
                            path.horizontalLineToRelative(3.0f)
                            path.lineTo(21.5f, 9.0f)
                            path.close()
                            cached = ImageVector.Builder(
                                name = "Outlined.TextFields",
                                defaultWidth = 24.0.dp,
                                defaultHeight = 24.0.dp,
                                viewportWidth = 24.0f,
                                viewportHeight = 24.0f,
                            ).addPath(
                                pathData = path.nodes,
                                fill = SolidColor(Color.Black),
                                fillAlpha = 1.0f,
                                strokeAlpha = 1.0f,
                                strokeLineWidth = 1.0f,
                                strokeLineJoin = StrokeJoin.Bevel,
                                strokeLineMiter = 1.0f,
                            ).build()
                            OutlinedIconCache.textFields = cached
                        }
                        cached
                    }
                }
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
                Spacer(Modifier.width(8.dp))
                val label = when (item.kind) {
                    QuickTestKind.IMAGE_GEN -> R.string.quicktest_kind_image
                    QuickTestKind.SPEECH_OUT -> R.string.quicktest_kind_speech
                    QuickTestKind.TRANSCRIPTION -> R.string.quicktest_kind_transcription
                    QuickTestKind.TEXT -> R.string.quicktest_kind_text
                }
                Text(
                    text = stringResource(label),
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,
                )
                QuickTestStatusBadge(item)
            }
            Spacer(Modifier.height(8.dp))
            QuickTestResult(item)
        }
    }

    /**
     * Shows what a test produced: a testing label while it runs, the reply text, an image preview,
     * an audio player, or the failure message.
     */
    @Composable
    @JvmStatic
    fun QuickTestResult(item: QuickTestItem) {
        when (val status = item.status.value) {
            is QuickTestStatus.Running -> {
                Text(
                    text = stringResource(R.string.quicktest_testing),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            is QuickTestStatus.TextResult -> {
                Text(text = status.text, style = MaterialTheme.typography.bodyMedium)
            }
            is QuickTestStatus.ImageResult -> {
                val bytes = status.bytes
                // Decoding is remembered per byte array, so recomposition does not decode again.
                // Any exception from BitmapDecoder gives null and leads to the byte-count text
                // below.
                val bitmap = remember(bytes) {
                    runCatching { BitmapDecoder.decode(512, 8388608L, status.bytes) }.getOrNull()
                }
                if (bitmap != null) {
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 220.dp)
                            .background(MaterialTheme.colorScheme.surfaceContainerHigh, RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Fit,
                    )
                } else {
                    Text(
                        text = "Received " + status.bytes.size + " bytes (couldn't decode preview)",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            is QuickTestStatus.AudioResult -> {
                QuickTestAudioPlayer(status.bytes)
            }
            is QuickTestStatus.Failed -> {
                Text(
                    text = status.message,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    /**
     * Packs start into the upper 32 bits and end into the lower 32, the layout coerceRange reads.
     * Example: packRange(2, 5) is 2 × 2³² + 5 = 8589934597. A negative start or end throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun packRange(start: Int, end: Int): Long {
        require(start >= 0 && end >= 0) {
            "start and end cannot be negative. [start: $start, end: $end]"
        }
        return (end.toLong() and 0xFFFFFFFFL) or (start.toLong() shl 32)
    }

    /** Bit 1: the upper 3x3 is identity; bit 0: no translation and w is 1. */
    @JvmStatic
    fun matrixIdentityFlags(values: FloatArray): Int {
        var flags = 0
        // An array with fewer than 16 values gives 0.
        if (values.size >= 16) {
            val isScaleIdentity = if (values[0] == 1f && values[1] == 0f && values[2] == 0f &&
                values[4] == 0f && values[5] == 1f && values[6] == 0f &&
                values[8] == 0f && values[9] == 0f && values[10] == 1f
            ) {
                1
            } else {
                0
            }
            if (values[12] == 0f && values[13] == 0f && values[14] == 0f && values[15] == 1f) {
                flags = 1
            }
            // Example: an identity matrix gives 3; identity with values[12] set to 5 gives 2; a
            // scale of 2 at values[0] with no translation gives 1.
            flags = flags or (isScaleIdentity shl 1)
        }
        return flags
    }

    // The names the Java callers use for the members above (each calls the member it names).

    @JvmStatic
    fun Spacer(composer: androidx.compose.runtime.Composer, modifier: Modifier) = Spacers.spacer(composer, modifier)

    /**
     * Holds transparentListItemColors as a composable lambda, so listItemColors can call it with a
     * composer passed in from Java and 0 as the second argument.
     */
    private val transparentColors: @Composable () -> ListItemColors = { transparentListItemColors() }

    /** transparentListItemColors for the Java callers that pass only the composer. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun listItemColors(composer: androidx.compose.runtime.Composer): ListItemColors =
        (transparentColors as Any as (androidx.compose.runtime.Composer, Int) -> ListItemColors)(composer, 0)

    /**
     * Returns the same transparent colors as listItemColors under another Java name.
     */
    @JvmStatic
    fun itemColors(composer: androidx.compose.runtime.Composer): ListItemColors = listItemColors(composer)

    /**
     * Returns ListItemColors, the same transparent list item colors as listItemColors.
     */
    @JvmStatic
    fun defaultTextStyle(composer: androidx.compose.runtime.Composer): ListItemColors = listItemColors(composer)

    /** isTeamPathInternal and normalizeTeamSubpathOrNull under the names their callers use. */
    @JvmStatic
    fun isTeamPath(path: String): Boolean = isTeamPathInternal(path)

    /**
     * Gives the same result as teamSubpathOrNull and normalizeTeamSubpathOrNull.
     */
    @JvmStatic
    fun normalizeTeamPath(raw: String?): String? = teamSubpathOrNull(raw)

    /**
     * Composable lowercase alias of Spacer with the same modifier.
     */
    @JvmStatic
    @Composable
    fun spacer(modifier: Modifier) = Spacer(modifier)

    /**
     * Passes every argument, in order, to SettingsScaffold.
     */
    @JvmStatic
    @JvmName("scaffold")
    @Composable
    fun scaffold(title: String, subtitle: String? = null, onBack: () -> Unit, actions: (@Composable () -> Unit)? = null, titleAccessory: (@Composable () -> Unit)? = null, centered: Boolean = false, floatingActionButton: (@Composable () -> Unit)? = null, scrollable: Boolean = true, contentMaxWidth: Dp = Dimens.contentMaxWidth, content: @Composable ColumnScope.() -> Unit) =
        SettingsScaffold(title, subtitle, onBack, actions, titleAccessory, centered, floatingActionButton, scrollable, contentMaxWidth, content)

    /**
     * Does the same copy as updateState.
     */
    @JvmStatic
    fun <T, V : AnimationVector> copyAnimationState(scope: AnimationScope<T, V>, state: AnimationState<T, V>) = updateState(scope, state)

    /**
     * Does the same frame step as doAnimationFrame, with the same arguments.
     */
    @JvmStatic
    fun <T, V : AnimationVector> updateAnimationState(
        scope: AnimationScope<T, V>,
        frameTimeNanos: Long,
        durationScale: Float,
        animation: Animation<T, V>,
        state: AnimationState<T, V>,
        block: AnimationScope<T, V>.() -> Unit,
    ) = doAnimationFrame(scope, frameTimeNanos, durationScale, animation, state, block)

    /**
     * Forwards to Spacers.spacer, as ColumnBox does.
     */
    @JvmStatic
    fun BottomSpacer(composer: androidx.compose.runtime.Composer, modifier: Modifier) = Spacers.spacer(composer, modifier)

    /** The text-fields icon of QuickTestCard; OutlinedIconCache.textFields reads and writes it. */
    @JvmField
    var textFieldIconCache: ImageVector? = null

    /**
     * Passes every argument, in the same order, to SettingsItem.
     */
    @JvmStatic
    @JvmName("SettingsEntry")
    @Composable
    fun SettingsEntry(title: String, subtitle: String? = null, subtitleColor: Color? = null, icon: ImageVector? = null, iconBackground: Color = MaterialTheme.colorScheme.primary, onClick: (() -> Unit)? = null, showChevron: Boolean = onClick != null, showDivider: Boolean = true, titleColor: Color = MaterialTheme.colorScheme.onSurface, trailing: (@Composable () -> Unit)? = null, leading: (@Composable () -> Unit)? = null, minHeight: Dp = 56.dp) =
        SettingsItem(title, subtitle, subtitleColor, icon, iconBackground, onClick, showChevron, showDivider, titleColor, trailing, leading, minHeight)

    /**
     * Passes every argument, in the same order, to SettingsItem.
     */
    @JvmStatic
    @JvmName("actionRow")
    @Composable
    fun actionRow(title: String, subtitle: String? = null, subtitleColor: Color? = null, icon: ImageVector? = null, iconBackground: Color = MaterialTheme.colorScheme.primary, onClick: (() -> Unit)? = null, showChevron: Boolean = onClick != null, showDivider: Boolean = true, titleColor: Color = MaterialTheme.colorScheme.onSurface, trailing: (@Composable () -> Unit)? = null, leading: (@Composable () -> Unit)? = null, minHeight: Dp = 56.dp) =
        SettingsItem(title, subtitle, subtitleColor, icon, iconBackground, onClick, showChevron, showDivider, titleColor, trailing, leading, minHeight)

    /**
     * Takes trailing and leading as plain functions of a Composer and an Int. Each is wrapped in a
     * composable lambda that calls it with the current composer and 0 before being handed to
     * SettingsItem.
     */
    @JvmStatic
    @JvmName("row")
    @Composable
    fun row(title: String, subtitle: String? = null, subtitleColor: Color? = null, icon: ImageVector? = null, iconBackground: Color = MaterialTheme.colorScheme.primary, onClick: (() -> Unit)? = null, showChevron: Boolean = onClick != null, showDivider: Boolean = true, titleColor: Color = MaterialTheme.colorScheme.onSurface, trailing: Function2<androidx.compose.runtime.Composer, Int, Any?>? = null, leading: Function2<androidx.compose.runtime.Composer, Int, Any?>? = null, minHeight: Dp = 56.dp) =
        SettingsItem(title, subtitle, subtitleColor, icon, iconBackground, onClick, showChevron, showDivider, titleColor, trailing?.let { { it.invoke(androidx.compose.runtime.currentComposer, 0) } }, leading?.let { { it.invoke(androidx.compose.runtime.currentComposer, 0) } }, minHeight)

    /**
     * Wraps trailing and leading the same way as row and passes everything to SettingsItem.
     */
    @JvmStatic
    @JvmName("settingsItem")
    @Composable
    fun settingsItem(title: String, subtitle: String? = null, subtitleColor: Color? = null, icon: ImageVector? = null, iconBackground: Color = MaterialTheme.colorScheme.primary, onClick: (() -> Unit)? = null, showChevron: Boolean = onClick != null, showDivider: Boolean = true, titleColor: Color = MaterialTheme.colorScheme.onSurface, trailing: Function2<androidx.compose.runtime.Composer, Int, Any?>? = null, leading: Function2<androidx.compose.runtime.Composer, Int, Any?>? = null, minHeight: Dp = 56.dp) =
        SettingsItem(title, subtitle, subtitleColor, icon, iconBackground, onClick, showChevron, showDivider, titleColor, trailing?.let { { it.invoke(androidx.compose.runtime.currentComposer, 0) } }, leading?.let { { it.invoke(androidx.compose.runtime.currentComposer, 0) } }, minHeight)

    /**
     * Passes every argument, in the same order, to SettingsItem.
     */
    @JvmStatic
    @JvmName("actionItem")
    @Composable
    fun actionItem(title: String, subtitle: String? = null, subtitleColor: Color? = null, icon: ImageVector? = null, iconBackground: Color = MaterialTheme.colorScheme.primary, onClick: (() -> Unit)? = null, showChevron: Boolean = onClick != null, showDivider: Boolean = true, titleColor: Color = MaterialTheme.colorScheme.onSurface, trailing: (@Composable () -> Unit)? = null, leading: (@Composable () -> Unit)? = null, minHeight: Dp = 56.dp) =
        SettingsItem(title, subtitle, subtitleColor, icon, iconBackground, onClick, showChevron, showDivider, titleColor, trailing, leading, minHeight)

    /**
     * Passes every argument to SettingsSection.
     */
    @JvmStatic
    @Composable
    fun Section(header: String? = null, footer: String? = null, modifier: Modifier = Modifier, headerTrailing: (@Composable () -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) =
        SettingsSection(header, footer, modifier, headerTrailing, content)

    /**
     * Passes every argument to SettingsSection.
     */
    @JvmStatic
    @Composable
    fun section(header: String? = null, footer: String? = null, modifier: Modifier = Modifier, headerTrailing: (@Composable () -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) =
        SettingsSection(header, footer, modifier, headerTrailing, content)

    /** section for the Java callers that pass rememberComposableLambda's result, as the InfoRow overload above. */
    @JvmStatic
    @Composable
    fun section(header: String? = null, footer: String? = null, modifier: Modifier = Modifier, headerTrailing: (@Composable () -> Unit)? = null, content: androidx.compose.runtime.internal.ComposableLambda) =
        SettingsSection(header, footer, modifier, headerTrailing, content)

    /**
     * Passes every argument to SettingsSection.
     */
    @JvmStatic
    @Composable
    fun settingsSection(header: String? = null, footer: String? = null, modifier: Modifier = Modifier, headerTrailing: (@Composable () -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) =
        SettingsSection(header, footer, modifier, headerTrailing, content)

    /**
     * Passes every argument to SettingsSection.
     */
    @JvmStatic
    @Composable
    fun SettingsCard(header: String? = null, footer: String? = null, modifier: Modifier = Modifier, headerTrailing: (@Composable () -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) =
        SettingsSection(header, footer, modifier, headerTrailing, content)

    /**
     * Passes every argument, in order, to SettingsSwitchItem.
     */
    @JvmStatic
    @JvmName("switchRow")
    @Composable
    fun switchRow(title: String, subtitle: String? = null, checked: Boolean, onCheckedChange: (Boolean) -> Unit, subtitleColor: Color? = null, icon: ImageVector? = null, iconBackground: Color = MaterialTheme.colorScheme.primary, enabled: Boolean = true, showDivider: Boolean = true) =
        SettingsSwitchItem(title, subtitle, checked, onCheckedChange, subtitleColor, icon, iconBackground, enabled, showDivider)

    /**
     * Passes every argument, in order, to SettingsSwitchItem.
     */
    @JvmStatic
    @JvmName("SettingsSwitchRow")
    @Composable
    fun SettingsSwitchRow(title: String, subtitle: String? = null, checked: Boolean, onCheckedChange: (Boolean) -> Unit, subtitleColor: Color? = null, icon: ImageVector? = null, iconBackground: Color = MaterialTheme.colorScheme.primary, enabled: Boolean = true, showDivider: Boolean = true) =
        SettingsSwitchItem(title, subtitle, checked, onCheckedChange, subtitleColor, icon, iconBackground, enabled, showDivider)

    /**
     * Draws SettingsSwitch with the same arguments.
     */
    @JvmStatic
    @Composable
    fun ContentCard(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, colors: SwitchColors = SwitchDefaults.colors()) =
        SettingsSwitch(checked, onCheckedChange, modifier, enabled, colors)

    /**
     * Applies clickableIf(enabled, onClick) to modifier.
     */
    @JvmStatic
    fun assistDotColorForKey(modifier: Modifier, enabled: Boolean, onClick: () -> Unit): Modifier = modifier.clickableIf(enabled, onClick)

    /**
     * actions arrives as a function of a Composer and an Int, and content as a ComposableLambda.
     * Both are wrapped to be called with the current composer and 0, and content runs in the
     * ColumnScope that SettingsScaffold provides.
     */
    @JvmStatic
    @JvmName("settingsScaffold")
    @Composable
    fun settingsScaffold(title: String, subtitle: String? = null, onBack: () -> Unit, actions: Function2<androidx.compose.runtime.Composer, Int, Any?>? = null, titleAccessory: (@Composable () -> Unit)? = null, centered: Boolean = false, floatingActionButton: (@Composable () -> Unit)? = null, scrollable: Boolean = true, contentMaxWidth: Dp = Dimens.contentMaxWidth, content: androidx.compose.runtime.internal.ComposableLambda) =
        SettingsScaffold(title, subtitle, onBack, actions?.let { { it.invoke(androidx.compose.runtime.currentComposer, 0) } }, titleAccessory, centered, floatingActionButton, scrollable, contentMaxWidth) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
}
