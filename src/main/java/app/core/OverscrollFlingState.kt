/*
 * Shows scroll that the container does not use as a vertical shift of the content, held in an
 * Animatable; only the y axis takes part. A delta first undoes any overscroll pointing the other
 * way, then goes to the container, and what is left grows the offset with resistance. Flings let
 * the container go first, then spring the offset to zero. Scroll-time updates are launched in the
 * given scope, so they land after applyToScroll returns. The layout modifier reads the offset to
 * shift placement.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sign

@OptIn(ExperimentalFoundationApi::class)
class OverscrollFlingState(val scope: CoroutineScope) : OverscrollEffect {
    /**
     * Overscroll distance in pixels at which the resistance factor reaches zero and the offset
     * stops growing.
     */
    private val overscrollLimit = 600f
    val offset = Animatable(0f)

    override fun applyToScroll(
        delta: Offset,
        source: NestedScrollSource,
        performScroll: (Offset) -> Offset,
    ): Offset {
        val currentOffset = offset.value
        // Scrolling against an active overscroll first pulls it back.
        val previousOverscroll = if (currentOffset != 0f && sign(delta.y) != sign(currentOffset)) {
            // Pulls back no more than the current overscroll, so an offset of 50 with a delta of
            // -80 gives -50, leaving -30 for the container.
            val amountToOverscroll = abs(currentOffset).coerceAtMost(abs(delta.y))
            val toOverscroll = sign(delta.y) * amountToOverscroll
            scope.launch { offset.snapTo(currentOffset + toOverscroll) }
            Offset(0f, toOverscroll)
        } else {
            Offset.Zero
        }
        val leftForScroll = delta - previousOverscroll
        val consumed = performScroll(leftForScroll)
        val remaining = leftForScroll - consumed
        if (remaining.y != 0.0f) {
            val base = previousOverscroll.y + currentOffset
            val distance = abs(previousOverscroll.y + currentOffset)
            val f = overscrollLimit
            // Resistance grows as the overscroll approaches the limit.
            val toOverscroll2 = remaining.y * (1.0f - distance.coerceAtMost(f) / f).coerceAtLeast(0.0f).pow(0.55f) + base
            scope.launch { offset.snapTo(toOverscroll2) }
        }
        // The overscrolled remainder is not reported as consumed; only the pulled-back part and
        // the container's share are.
        return previousOverscroll + consumed
    }

    override suspend fun applyToFling(velocity: Velocity, performFling: suspend (Velocity) -> Velocity) {
        val remaining = performFling(velocity)
        // Springs the overscroll back to rest, carrying over the unconsumed velocity.
        offset.animateTo(0f, spring(dampingRatio = 0.5f, stiffness = 200.0f), remaining.y)
    }

    /**
     * Stays true while the spring-back animation is still running.
     */
    override val isInProgress: Boolean
        get() = this.offset.value != 0f

    override val effectModifier: Modifier
        get() = this.scrollState

    private val scrollState = Modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // The current offset is truncated to int before placing, so 12.9 becomes a vertical offset of 12.
        layout(placeable.width, placeable.height) { placeable.place(0, offset.value.toInt()) }
    }
}
