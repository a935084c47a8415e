/*
 * A Compose modifier node that tracks a packed scroll offset along one orientation and relates it
 * to target bounds. onOffsetChanged stores each offset in lastOffset and, when the offset falls
 * along the active axis while no animation runs and fallback mode is off, sets reachedTarget if
 * the target bounds were within 0.5 of the previous offset. computeFraction chooses bounds from
 * the queued requests, or from targetNode in fallback mode, and maps the offset through the
 * ScrollDeltaClamp. launchAnimation starts a SwipeAnimationJob on the node's scope with the
 * default spring.
 */
package app.core;

import androidx.lifecycle.Observer;
import androidx.compose.animation.core.SpringSpec;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.ui.unit.IntSize;
import kotlin.NoWhenBranchMatchedException;

public final class SwipeController extends Modifier.Node implements ToolCallListener, Observer {
    public final InputOwner density;
    public boolean animationRunning;
    public Orientation orientation;
    /**
     * May be null; getEasing then reads the value from a composition local.
     */
    public ScrollDeltaClamp easing;
    public long lastOffset;
    public LayoutCoordinates targetNode;
    public boolean reachedTarget;
    /**
     * Bounds requests, read newest to oldest by computeFraction.
     */
    public final RequestQueue handlers;
    public boolean enabled;
    public boolean useFallback;

    public SwipeController(Orientation orientation, InputOwner density, boolean enabled, ScrollDeltaClamp easing) {
        this.orientation = orientation;
        this.density = density;
        this.enabled = enabled;
        this.easing = easing;
        this.handlers = new RequestQueue(0);
        this.lastOffset = 0L;
    }

    public static final float computeFraction(SwipeController it, ScrollDeltaClamp easing) {
        // lastOffset starts at 0, and a zero offset returns 0 without reading any request.
        if (IntSize.isEqual(it.lastOffset, 0L)) return 0.0f;

        // Walk the requests from the newest one and pick the last bounds that still fit the viewport
        EntryList handlers = it.handlers.requests;
        Rect2 target = null;
        int i = handlers.size - 1;
        Object[] elements = handlers.elements;
        // If size exceeds the backing array, no request is read and target stays null.
        if (i < elements.length) {
            while (true) {
                if (i < 0) {
                    break;
                }
                Object element = ((RequestEntry) elements[i]).supplier.invoke();
                Rect2 bounds = (Rect2) element;
                // A supplier returning null skips that request.
                if (bounds != null) {
                    long posOffset = bounds.size();
                    long position = MountUi.swapFloatHalves(it.lastOffset);
                    int ord = it.orientation.ordinal();
                    int compare;
                    if (ord != 0) {
                        if (ord != 1) {
                            throw new NoWhenBranchMatchedException();
                        }

                        float put = Float.intBitsToFloat((int) (posOffset >> 32));
                        float pos = Float.intBitsToFloat((int) (position >> 32));
                        compare = Float.compare(put, pos);
                    } else {
                        float put = Float.intBitsToFloat((int) (posOffset & 0xFFFFFFFFL));
                        float pos = Float.intBitsToFloat((int) (position & 0xFFFFFFFFL));
                        compare = Float.compare(put, pos);
                    }
                    // Going from newest, each bounds whose axis size does not exceed the offset
                    // replaces target; the first larger one stops the walk and is used only if
                    // nothing fitted before it. Example with offset 100 and sizes 50, 80, 120:
                    // target ends as 80; with 120 first, it is 120.
                    if (compare > 0) {
                        if (target == null) {
                            target = (Rect2) element;
                        }
                        break;
                    }
                    target = (Rect2) element;
                }
                i--;
            }
        }

        Rect2 bounds;
        if (target != null) {
            bounds = target;
        } else if (it.useFallback) {
            bounds = it.findTargetBounds();
            if (bounds == null) return 0.0f;
        } else {
            return 0.0f;
        }

        long position = MountUi.swapFloatHalves(it.lastOffset);
        int ord = it.orientation.ordinal();
        // Ordinal 1 (Horizontal) measures between left and right, ordinal 0 (Vertical) between top
        // and bottom; clampDelta gets the start edge, the extent and the offset component.
        if (ord != 0) {
            if (ord != 1) {
                throw new NoWhenBranchMatchedException();
            }

            float put = Float.intBitsToFloat((int) (position >> 32));
            float end = bounds.right;
            float w = bounds.left;
            return easing.clampDelta(w, end - w, put);
        }

        float put = Float.intBitsToFloat((int) (position & 0xFFFFFFFFL));
        float end = bounds.bottom;
        float w = bounds.top;
        return easing.clampDelta(w, end - w, put);
    }

    @Override
    public final boolean isBusy() {
        return false;
    }

    /**
     * Returns targetNode's bounds in this node's layout coordinates, or null when this node is
     * detached, no target is set or the target is detached.
     */
    public final Rect2 findTargetBounds() {
        if (!isAttached) {
            return null;
        } else {
            LayoutHandle layout = AppHelpers2.requireLayoutCoordinates(this);
            LayoutCoordinates target = this.targetNode;
            if (target != null && target.isAttached()) {
                return layout.boundsOf(target, false);
            } else {
                return null;
            }
        }
    }

    /**
     * Because calculateOffset sets the off-axis half to 0, this is true only when the clamped
     * on-axis delta is at most 0.5 in absolute value.
     */
    public final boolean isWithinTolerance(Rect2 bounds, long position) {
        long offsetDiff = this.calculateOffset(bounds, position);
        float w = Float.intBitsToFloat((int) (offsetDiff >> 32));
        if (Math.abs(w) <= 0.5f) {
            w = Float.intBitsToFloat((int) (offsetDiff & 0xFFFFFFFFL));
            if (Math.abs(w) <= 0.5f) {
                return true;
            }
        }
        return false;
    }

    public final void launchAnimation() {
        ScrollDeltaClamp easing = this.getEasing();
        // A launch during a running animation only logs a warning; the new job still starts with
        // the easing read above.
        if (this.animationRunning) {
            Logs.warn("launchAnimation called when previous animation was running");
        }

        this.getEasing().getClass();
        ScrollDeltaClamp.INSTANCE.getClass();
        SpringSpec animationSpec = Defaults4.defaultSpring;
        AnimationHolder anim = new AnimationHolder(animationSpec);

        CoroutineLauncher.launch(this.getScope(), null, StartMode.UNDISPATCHED, new SwipeAnimationJob(this, anim, easing, null), 1);
    }

    // Packs the delta along the orientation's axis into a two-float offset, the other axis is zero
    public final long calculateOffset(Rect2 bounds, long position) {
        long other = MountUi.swapFloatHalves(position);
        int ord = this.orientation.ordinal();
        long xor;
        if (ord != 0) {
            if (ord != 1) {
                throw new NoWhenBranchMatchedException();
            }
            ScrollDeltaClamp easing = this.getEasing();
            float u = Float.intBitsToFloat((int) (other >> 32));
            float end = bounds.right;
            float w = bounds.left;
            long put = (long) Float.floatToRawIntBits(easing.clampDelta(w, end - w, u));
            long invert = (long) Float.floatToRawIntBits(0.0f);
            // Example: with left 10 and right 60 the result holds clampDelta(10, 50, u) in the
            // high half and 0f in the low half.
            xor = (put << 32) | (invert & 0xFFFFFFFFL);
        } else {
            ScrollDeltaClamp easing = this.getEasing();
            float u = Float.intBitsToFloat((int) (other & 0xFFFFFFFFL));
            float end = bounds.bottom;
            float w = bounds.top;
            long put = (long) Float.floatToRawIntBits(0.0f);
            long invert = (long) Float.floatToRawIntBits(easing.clampDelta(w, end - w, u));
            xor = (put << 32) | (invert & 0xFFFFFFFFL);
        }
        return xor;
    }

    public final ScrollDeltaClamp getEasing() {
        // Prefers the easing given to the node; when that is null, reads the current
        // AppServices2.store composition local through this node.
        ScrollDeltaClamp e = this.easing;
        return e != null ? e : (ScrollDeltaClamp) SkillUiUtils.readCompositionLocal(this, AppServices2.store);
    }

    @Override
    public final void onOffsetChanged(long offset) {
        // The previous offset is kept before being overwritten so the check below tests the
        // position the scroll just left.
        long prev = this.lastOffset;
        this.lastOffset = offset;
        int compare;
        int ord = this.orientation.ordinal();
        if (ord != 0) {
            if (ord != 1) {
                throw new NoWhenBranchMatchedException();
            }
            compare = AppUtilsKt2.compareInts((int) (offset >> 32), (int) (prev >> 32));
        } else {
            compare = AppUtilsKt2.compareInts((int) (offset & 0xFFFFFFFFL), (int) (prev & 0xFFFFFFFFL));
        }

        // A null target leaves reachedTarget unchanged; this method only sets it to true and never
        // clears it.
        if (compare < 0 && !this.animationRunning && !this.useFallback) {
            Rect2 bounds = this.findTargetBounds();
            if (bounds == null) return;
            boolean reached = this.isWithinTolerance(bounds, prev);
            if (reached) {
                this.reachedTarget = true;
            }
        }
    }
}
