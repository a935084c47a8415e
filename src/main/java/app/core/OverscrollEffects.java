/*
 * Creates Android edge effects for overscroll in the configured color and caches one per side on
 * first request. Effects come from Api31Impl on API 31 and above and from LegacyEdgeEffect below
 * that, and are sized from the packed size field when it is non-zero. The static helpers report
 * whether an effect, possibly absent, still holds a stretch distance or is still animating.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.ui.unit.IntSize;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

/**
 * Holds the edge effects used for overscroll and creates them on first use.
 */
public final class OverscrollEffects {

    public EdgeEffect topEdge;
    public EdgeEffect bottomEdge;
    public EdgeEffect leftEdge;
    public EdgeEffect rightEdge;
    public EdgeEffect topLeftEdge;
    public EdgeEffect topRightEdge;
    public EdgeEffect bottomLeftEdge;
    public EdgeEffect bottomRightEdge;
    /**
     * Packed IntSize, width in the high and height in the low 32 bits; zero means no size is
     * applied. It is read only when an effect is created, so cached effects keep the size they got
     * then.
     */
    public long size = 0L;
    public final Context context;
    public final int color;

    public OverscrollEffects(Context context, int color) {
        this.context = context;
        this.color = color;
    }

    public static boolean hasDistance(EdgeEffect effect) {
        float distance = 0.0f;
        if (effect == null) {
            return false;
        }

        // Below API 31 the distance is taken as zero, so the result is always false there.
        return !((Build.VERSION.SDK_INT >= 31 ? Api31Impl.getDistance(effect) : 0.0f) == distance);
    }

    public static boolean isActive(EdgeEffect effect) {
        boolean result;
        if (effect == null) {
            result = false;
        } else {
            result = !effect.isFinished();
        }
        return result;
    }

    public final EdgeEffect createEdge(Orientation direction) {
        EdgeEffect edgeEffect;
        if (Build.VERSION.SDK_INT >= 31) {
            edgeEffect = Api31Impl.create(this.context);
        } else {
            edgeEffect = new LegacyEdgeEffect(this.context);
        }
        edgeEffect.setColor(this.color);
        long size = this.size;
        // For width 1080 and height 200, vertical effects get setSize(1080, 200) and horizontal
        // ones setSize(200, 1080).
        if (!IntSize.isEqual(size, 0L)) {
            // The packed size holds width in the high and height in the low 32 bits.
            if (direction == Orientation.Vertical) {
                edgeEffect.setSize((int) ((size) >> 32), (int) ((size) & 0xffffffffL));
            } else {
                edgeEffect.setSize((int) ((size) & 0xffffffffL), (int) ((size) >> 32));
            }
        }
        return edgeEffect;
    }

    /**
     * Top and bottom use vertical sizing, left and right horizontal; each getter creates its
     * effect once and returns the cached instance afterwards.
     */
    public final EdgeEffect getBottomEdge() {
        EdgeEffect edgeEffect = bottomEdge;
        if (edgeEffect == null) {
            edgeEffect = createEdge(Orientation.Vertical);
            bottomEdge = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getLeftEdge() {
        EdgeEffect edgeEffect = leftEdge;
        if (edgeEffect == null) {
            edgeEffect = createEdge(Orientation.Horizontal);
            leftEdge = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getRightEdge() {
        EdgeEffect edgeEffect = rightEdge;
        if (edgeEffect == null) {
            edgeEffect = createEdge(Orientation.Horizontal);
            rightEdge = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getTopEdge() {
        EdgeEffect edgeEffect = topEdge;
        if (edgeEffect == null) {
            edgeEffect = createEdge(Orientation.Vertical);
            topEdge = edgeEffect;
        }
        return edgeEffect;
    }

}
