/*
 * Companion functions for text hit-testing, checking text for link annotations, and several
 * Compose helpers: an entry transition state, a reorderable lazy-list state and item, a predictive
 * back handler, and an async image container with its content. findOffsetForRect fills a
 * per-character [left, right] coordinate array for one line and splits the line into bidi runs. It
 * then walks segments from a BoundaryFinder until inclusionTest accepts one, and getLineCoordinate
 * reads right edges out of that array. The composables use remember and rememberUpdatedState so
 * state objects survive recomposition while callbacks stay current. The ReorderableState made by
 * rememberReorderableLazyListState is what ReorderableItem reads, and sortItemsBySize packs sizes
 * with indices into longs and sorts them.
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

/**
 * Members of AppUtils that are copies of library code, kept out of the build.
 * findOffsetForRect/getLineCoordinate and hasClickableSpan copy internals of compose ui-text
 * (TextLayout, LayoutHelper, SegmentFinder, HorizontalPositionCache and AnnotatedString.annotations
 * are internal there); nothing calls them. rememberEntryTransitionState and sortItemsBySize copy
 * material3-adaptive's pane expansion state (rememberPaneExpansionState, PaneExpansionAnchor);
 * nothing calls them. rememberReorderableLazyListState and ReorderableItem copy the Reorderable
 * library (sh.calvin.reorderable); the session list and model group lists call ReorderableItem as
 * AppUtils.LazyItemOverlay. Neither library is on the build's class path, and the project's own
 * copies of their parts (AnchorBase, ReorderableState, ...) are missing. PredictiveBackHandler
 * copies activity-compose's (AppUtils.BackHandler hands its caller to the real one), and
 * SubcomposeAsyncImage and SubcomposeAsyncImageContent copy coil-compose's, whose internal
 * helpers (AsyncImageState, ContentPainterElement, RealSubcomposeAsyncImageScope) they call; the
 * real coil functions serve their callers.
 */class AppUtilsLibraryCopies {
    companion object {
        /**
         * fs holds two floats per character, starting at offset v: the left edge at the even slot
         * and the right edge at the odd slot. So this returns the right edge of character i. For
         * example, i = 5 and v = 3 read fs[5], the right edge of the third character on the line.
         */
        fun getLineCoordinate(i: Int, v: Int, fs: FloatArray) =
            fs[(i - v) * 2 + 1]

        /**
         * Returns the result for line i: with lookForward, the start offset of the first segment
         * whose bounds inclusionTest accepts against rect; otherwise the exclusive end offset of
         * the last such segment. It returns -1 when no segment on the line passes.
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
            // The line's top and bottom become the vertical extent of every segment box tested
            // below, so only horizontal positions decide a match.
            val lineTop = layout.getLineTop(i)
            val lineBottom = layout.getLineBottom(i)
            val linesStart = layout.getLineStart(i)
            val linesEnd = layout.getLineEnd(i)
            // An empty line has no character boxes, so it returns before anything is allocated.
            if (linesStart == linesEnd) {
                // No characters on this line, and thus no bounds on this line
                return -1
            }
            // get the bounds of every character in this line
            val coordinatesSize = (linesEnd - linesStart) * 2
            val coordinates = FloatArray(coordinatesSize)
            val innerLayout = layoutAdapter.layout
            // The size above comes from layout, but the fill loop walks layoutAdapter.layout. The
            // check below stops through ErrorHelpers.throwIllegalArgument if the array cannot hold
            // two floats for every character the adapter reports.
            var offset = innerLayout.getLineStart(i)
            val offsetsEnd = layoutAdapter.getLineEnd(i)
            if (coordinatesSize < (offsetsEnd - offset) * 2) {
                ErrorHelpers.throwIllegalArgument("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
            }
            val positions = HorizontalPositionCache(layoutAdapter)
            // The last getHorizontal argument is true exactly when the character's direction
            // matches the paragraph direction, as the four branches below show.
            val isLtr = innerLayout.getParagraphDirection(i) == Layout.DIR_LEFT_TO_RIGHT
            var index = 0
            while (offset < offsetsEnd) {
                val rtlCharacter = innerLayout.isRtlCharAt(offset)
                val segmentLeft: Float
                val segmentRight: Float
                // For a left-to-right character, its left edge is the position at offset and its
                // right edge the position at offset + 1. An RTL character swaps them, because its
                // leading edge is on the right.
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
                // Fills the pair for the current character, so the character at offset o sits at
                // index (o - line start) * 2 and the slot after it.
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
            val lineBidi = paragraphBidi?.createLineBidi(paragraphStart - paraOffset, paragraphEnd - paraOffset)
            // Without bidi analysis the whole line becomes one run, whose direction comes from its
            // first character.
            val runs = if (lineBidi != null) {
                Array(lineBidi.runCount) { runIndex ->
                    BidiRun(
                        lineBidi.getRunStart(runIndex) + paragraphStart,
                        lineBidi.getRunLimit(runIndex) + paragraphStart,
                        lineBidi.getRunLevel(runIndex) % 2 == 1
                    )
                }
            } else {
                arrayOf(BidiRun(paragraphStart, paragraphEnd, paragraphLayout.isRtlCharAt(paragraphStart)))
            }

            // Forward search walks runs in logical order and backward search in reverse. The first
            // run that yields a match returns at once.
            val runIndices =
                if (lookForward) 0..runs.size - 1
                else (runs.size - 1) downTo 0

            for (runIndex in runIndices) {
                val run = runs[runIndex]
                val isRtl = run.isRtl
                var runStart = run.start
                var runEnd = run.end
                // The run's visual left edge comes from the left slot of its last character when
                // it is RTL and of its first character otherwise. runRight mirrors this with right
                // slots.
                val runLeft = if (isRtl) coordinates[(runEnd - 1 - linesStart) * 2] else coordinates[(runStart - linesStart) * 2]
                val runRight = if (isRtl) {
                    getLineCoordinate(runStart, linesStart, coordinates)
                } else {
                    getLineCoordinate(runEnd - 1, linesStart, coordinates)
                }
                var found = -1
                if (lookForward) {
                    // Skips runs lying wholly outside the rect horizontally. A run spanning 10 to
                    // 50 is skipped when rect.left is 60.
                    if (runRight >= rect.left && runLeft <= rect.right) {
                        // first character of the run that can intersect the rect
                        val startOffset: Int
                        // If the rect already reaches past the run's leading edge, scanning starts
                        // at the run's first character. Otherwise a binary search finds the
                        // character under rect.left (rect.right for RTL).
                        if (!isRtl && rect.left <= runLeft || isRtl && rect.right >= runRight) {
                            startOffset = runStart
                        } else {
                            // The search keeps low at or before the answer and high after it. With
                            // LTR left edges 0, 10, 20, 30 at offsets 0 to 3, runEnd 4 and
                            // rect.left 25: mid 2 gives 20 ≤ 25, so low = 2; mid 3 gives 30 > 25,
                            // so high = 3. The start is 2, the character spanning 20 to 30.
                            var low = runStart
                            var high = runEnd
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
                        // Snaps to whole segments: nextEndBoundary gives the end of the segment
                        // holding startOffset, and previousStartBoundary gives its start. A -1
                        // means there is no segment, and this run yields nothing.
                        var segmentEnd = boundaryFinder.nextEndBoundary(startOffset)
                        if (segmentEnd != -1) {
                            val segmentStart = boundaryFinder.previousStartBoundary(segmentEnd)
                            // A segment that begins at or after runEnd lies outside the run.
                            // Otherwise its start and end are clamped into the run.
                            if (segmentStart < runEnd) {
                                if (segmentStart >= runStart) {
                                    runStart = segmentStart
                                }
                                if (segmentEnd > runEnd) {
                                    segmentEnd = runEnd
                                }
                                val segmentBounds = RectF(0.0f, lineTop.toFloat(), 0.0f, lineBottom.toFloat())
                                while (true) {
                                    // runStart is reused as the current segment start. Each pass
                                    // boxes one segment and advances to the next until
                                    // inclusionTest accepts one or the run ends.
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
                                    // invoke returns an untyped result, and the cast throws if it
                                    // is not a Boolean.
                                    if (inclusionTest.invoke(segmentBounds, rect) as Boolean) {
                                        found = runStart
                                        break
                                    }
                                    // Moves to the next segment start. It stops on -1 or on a
                                    // start at or past runEnd, so it never reads coordinates
                                    // outside the run.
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
                    // The mirror of the forward case: it looks for the last character the rect can
                    // reach and then walks segments backwards.
                    if (runRight >= rect.left && runLeft <= rect.right) {
                        // last character of the run that can intersect the rect
                        val endOffset: Int
                        // If the rect reaches past the run's trailing edge, the run's last
                        // character is used. Otherwise the binary search runs against rect.right
                        // (rect.left for RTL).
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
                        // Passing endOffset + 1 makes previousStartBoundary return the start of
                        // the segment that contains endOffset itself.
                        var segmentStart = boundaryFinder.previousStartBoundary(endOffset + 1)
                        if (segmentStart != -1) {
                            val segmentEnd = boundaryFinder.nextEndBoundary(segmentStart)
                            if (segmentEnd > runStart) {
                                if (segmentStart < runStart) {
                                    segmentStart = runStart
                                }
                                // runEnd is reused as the current segment end. It is narrowed to
                                // the segment's end only when that end lies inside the run.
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
                                        // Backward search reports the exclusive end of the
                                        // matching segment, unlike the forward branch, which
                                        // reports its start.
                                        found = runEnd
                                        break
                                    }
                                    // Steps to the previous segment end. It stops on -1 or once
                                    // the end reaches runStart, and the next segment start is
                                    // clamped back into the run.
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
                // A run with no match falls through to the next run in the chosen order.
                if (found >= 0) return found
            }

            // No run on the line had a segment that passed inclusionTest.
            return -1
        }

        /**
         * True when any annotation's item is a LinkTarget and RangeChecks.intersect accepts its
         * range against the whole text [0, length). Null annotations give false, and so does an
         * empty list, through any.
         */
        fun hasClickableSpan(text: ModifierSet): Boolean {
            val length = text.text.length
            val annotations = text.annotations ?: return false
            return annotations.any { it.item is LinkTarget && RangeChecks.intersect(0, length, it.start, it.end) }
        }

        @Composable
        fun rememberEntryTransitionState(sourceProvider: () -> EntrySource, enabled: Boolean): EntryTransitionState {
            // Both branches use the same default placement, so a disabled state starts where an
            // enabled one would.
            val defaultPlacement = EntryTransitionState.defaultPlacement
            return if (enabled) {
                val source = sourceProvider()
                // An empty list is a constant key, so the remember calls keyed on it run their
                // blocks only once.
                val noKeys = emptyList<Any>()
                val animationSpec = EntryTransitionState.animationSpec
                val entryDensity = currentEntryDensity()
                val densityTracker = remember(entryDensity) { DensityTracker(entryDensity) }
                val currentKey = source.currentKey.value
                // initialAnchor is always null, so anchor and every newly created store start with
                // no anchor.
                val initialAnchor: AnchorSpec? = remember(noKeys, -1) { null }
                val anchor = remember(noKeys) { initialAnchor }
                val keySaver = Saver(NoArgFn(26), PlacementFn(7))
                val storeSaver = Saver(NoArgFn(25), PlacementFn(6))
                // The map saver combines the key and store savers, so stores per key are restored
                // by rememberSaveable after the state is recreated.
                val mapSaver = Saver(SaverSaveFn(keySaver, storeSaver, 0), SaverRestoreFn(keySaver, storeSaver, 0))
                val mapFactory = remember { PlacementMaps.factory }
                val stores = rememberSaveable(saver = mapSaver, init = mapFactory) as MutableMap<EntryKey, PlacementStore>
                // Each currentKey gets its own store on first sight. Later compositions reuse it,
                // so returning to a key restores that key's placement.
                val store = stores.getOrPut(currentKey) { PlacementStore(anchor, 7) }
                val placementHolder = rememberPlacementHolder(defaultPlacement)
                // The holder is reset to the default placement on every recomposition before the
                // state reads it.
                placementHolder.value = defaultPlacement
                // Built once in this composition slot, so the state keeps the store and holder it
                // got on its first run.
                val state = remember { EntryTransitionState(store, HolderFn(10, placementHolder)) }
                // Relaunches when the key, animation spec or density tracker changes, and Compose
                // cancels the previous animateEntry coroutine first.
                LaunchedEffect(currentKey, noKeys, animationSpec, densityTracker) {
                    animateEntry(animationSpec, densityTracker, anchor, state, store, noKeys)
                }
                state
            } else {
                // The disabled path has a fixed store and the default placement, with no saving
                // and no animation.
                remember { EntryTransitionState(PlacementStore(null, 15), defaultPlacement) }
            }
        }

        @Composable
        fun rememberReorderableLazyListState(
            lazyListState: LazyListState,
            onMove: ReorderMoveHandler
        ): ReorderableState {
            // With all-zero padding, the start and end pixel padding below are both 0.
            val scrollThresholdPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
            val scrollThreshold = ReorderDefaults.scrollThreshold
            val pixelAmountProvider = remember(lazyListState) { ListStateFn(lazyListState, 4) }
            val autoScrollScope = rememberCoroutineScope()
            val pixelAmount = rememberUpdatedState(pixelAmountProvider)
            val scrollDuration = rememberUpdatedState(100L)
            // The scroller is rebuilt only when the list state or scope changes. pixelAmount and
            // scrollDuration go in as updated states, so newer values reach it without rebuilding.
            val scroller = remember(lazyListState, autoScrollScope, 100L) {
                AutoScroller(lazyListState, autoScrollScope, StateFn(20, pixelAmount, scrollDuration))
            }
            val density = LocalDensity.current
            // The threshold Dp is turned into pixels with the current density on each composition,
            // so a density change gives new pixel values.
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
            // orientation.value is one of the keys, so switching orientation rebuilds the state
            // with the matching drag-position function.
            return remember(scope, lazyListState, scrollThreshold, scrollThresholdPadding, scroller, orientation.value) {
                // The when is exhaustive over the two Orientation values, so each list gets
                // exactly one drag-position function.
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
         * The callback is created once and registered with the lifecycle owner.
         * OnBackPressedDispatcher then enables it only while that lifecycle is at least STARTED.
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
            // This remember is used only for its side effect: its block runs again whenever onBack
            // or the scope changes, pointing the single callback at the newest values.
            remember(currentOnBack.value, onBackScope) {
                callback.onBack = currentOnBack.value
                callback.scope = onBackScope
            }
            // The enabled flag reaches the callback from an effect, so toggling it takes effect
            // after composition, not during it.
            LaunchedEffect(enabled) { callback.updateEnabled(enabled) }
            // Composing without an OnBackPressedDispatcherOwner in scope throws
            // IllegalStateException.
            val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current
                ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
            val backDispatcher = dispatcherOwner.onBackPressedDispatcher
            val lifecycleOwner = LocalLifecycleOwner.current
            DisposableEffect(lifecycleOwner, backDispatcher) {
                backDispatcher.addCallback(lifecycleOwner, callback)
                // Leaving composition, or a change of lifecycle owner or dispatcher, removes the
                // callback before any new registration.
                onDispose { callback.remove() }
            }
        }

        /**
         * A dragged item, and the item whose key equals state.previousDraggingKey, draw at zIndex
         * 1 with a graphicsLayer chosen by orientation. Every other item gets animateItemModifier.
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
            // Derived per key, so only the item whose key is being dragged sees true.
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
            // The caller's modifier comes first and the drag or animation modifier after it.
            ReorderableItemContent(state, key, modifier.then(itemModifier), enabled, dragging.value, content)
        }

        /**
         * When the request's size resolver is a ConstraintsResolver, BoxWithConstraints passes the
         * layout constraints to it so the load can use the measured size. Any other resolver gets
         * a plain Box.
         */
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
            if (sizeResolver !is ConstraintsResolver) {
                // propagateMinConstraints hands the box's minimum size to its content, so the
                // content fills at least the box.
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
            // Semantics are added only when a description exists, marking the node as an image.
            // With a null description the modifier is left unchanged.
            val semanticsModifier = if (contentDescription != null) {
                modifier.semantics(mergeDescendants = false) {
                    this.contentDescription = contentDescription
                    this.role = Role.Image
                }
            } else {
                modifier
            }
            // Clipping comes before the painter element, so drawing is cut to the layout bounds
            // only when clipToBounds is set.
            val drawModifier = (if (clipToBounds) semanticsModifier.clipToBounds() else semanticsModifier)
                .then(ContentPainterElement(painter, alignment, contentScale, alpha, colorFilter))
            Layout(modifier = drawModifier, measurePolicy = UseMinConstraintsPolicy.INSTANCE)
        }

        /**
         * Each entry packs the resolved size into the high 32 bits and the item's index into the
         * low 32. Sorting the longs therefore orders by size and then by index. For sizes [30,
         * 10], entries (30 shl 32 or 0) and (10 shl 32 or 1) sort with index 1 first.
         */
        fun sortItemsBySize(items: List<AnchorSpec>, maxSize: Int, density: androidx.compose.ui.unit.Density) {
            // An empty list gives a zero-length array, and the sort below is skipped.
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
                // Sorts only the first count entries, leaving any spare capacity untouched.
                packed.sort(0, count)
            }
        }
    }
}
