/*
 * Chooses a snap target from a fling velocity and two candidate bounds, and returns the lower or
 * the upper bound as a Float. Below the snap threshold, the position decides. First the fractional
 * part of the scroll offset is compared with positionalThreshold. Next comes the offset against a
 * minimum share of the viewport. Last, the bound nearer to zero wins. A fast forward fling takes
 * the upper bound, and a fast backward fling keeps the lower one.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.ui.unit.LayoutDirection;

public final class DragAnchorUpdater implements TripleFunction {
    public final ComposeContext state;
    public final LayoutDirection layoutDirection;
    public final float positionalThreshold;

    public DragAnchorUpdater(ComposeContext state, LayoutDirection layoutDirection, float positionalThreshold) {
        this.state = state;
        this.layoutDirection = layoutDirection;
        this.positionalThreshold = positionalThreshold;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        float velocity = ((Float) p0).floatValue();
        float lowerBound = ((Float) p1).floatValue();
        float upperBound = ((Float) p2).floatValue();
        ComposeContext composeContext = this.state;
        boolean shouldReverseScroll = ComposeSupport.shouldReverseScroll(composeContext, velocity);
        // Horizontal layouts with a non-LTR direction flip the reverse flag, so the same velocity
        // points to the mirrored side.
        if (composeContext.getLayoutInfo().orientation != Orientation.Vertical && this.layoutDirection != LayoutDirection.Ltr) {
            shouldReverseScroll = !shouldReverseScroll;
        }
        int size = composeContext.getLayoutInfo().size;
        // An empty layout (size 0) gives offset 0 instead of dividing by zero. For example,
        // orientation size 250 over size 100 gives offset 2.5 and remainder 0.5.
        float offset = size == 0 ? 0.0f : ComposeSupport.getOrientationSize(composeContext) / size;
        float remainder = offset - ((int) offset);
        ArrowContainer density = composeContext.density;
        // 0: below snap threshold, 1: forward fling, 2: backward fling
        int direction;
        if (Math.abs(velocity) < density.toPx(AnimationRunner2.SNAP_THRESHOLD)) {
            direction = 0;
        } else if (velocity > 0.0f) {
            direction = 1;
        } else {
            direction = 2;
        }
        if (AetherUtil.intsEqual(direction, 0)) {
            // The upper bound is taken when the fraction passes the threshold and scrolling is
            // reversed, or when the offset reaches the viewport share and it is not. Otherwise the
            // upper bound is taken when |lower| >= |upper|, so a tie goes to upper.
            if (Math.abs(remainder) > this.positionalThreshold ? shouldReverseScroll
                    : Math.abs(offset) >= Math.abs(Math.min(composeContext.density.toPx(ListLayoutDefaults.defaultSize), composeContext.getViewportSize() / 2.0f) / composeContext.getViewportSize()) ? !shouldReverseScroll
                    : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                lowerBound = upperBound;
            }
        } else if (AetherUtil.intsEqual(direction, 1)) {
            // A forward fling above the threshold snaps to the upper bound. A backward fling skips
            // these branches and keeps the lower bound.
            lowerBound = upperBound;
        } else if (!AetherUtil.intsEqual(direction, 2)) {
            lowerBound = 0.0f;
        }
        return Float.valueOf(lowerBound);
    }
}
