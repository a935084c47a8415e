/*
 * Base placement scope. Each static helper packs x and y into one long (x in the high 32 bits, y
 * in the low), adds the placeable's centerOffset, applies the clip flag, then calls paint. The
 * helpers differ in whether they mirror x for right-to-left layouts and whether they pass null or
 * BoxStyle.DEFAULT_BLOCK as the layer argument. Subclasses supply direction, width and alignment.
 */
package app.core;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class MeasureScope implements Density {
    /**
     * Copied onto GraphicsLayer placeables by applyClip, which every placement path calls before
     * painting.
     */
    public boolean clipEnabled;

    /**
     * Only placeables that are GraphicsLayer instances receive the clip flag; other kinds are
     * painted without any clip change.
     */
    public static final void applyClip(MeasureScope scope, SizedLayoutNode placeable) {
        scope.getClass();
        if (placeable instanceof GraphicsLayer) {
            ((GraphicsLayer) placeable).setClip(scope.clipEnabled);
        }
    }

    /**
     * Delegates with alpha 0.0f and no right-to-left mirroring.
     */
    public static void placeAt(MeasureScope scope, SizedLayoutNode placeable, int x, int y) {
        scope.placeWithAlpha(placeable, x, y, 0.0f);
    }

    public static void placeAtLong(MeasureScope scope, SizedLayoutNode placeable, long offset) {
        // getClass() makes a null scope throw NullPointerException before anything is painted.
        scope.getClass();
        applyClip(scope, placeable);
        placeable.paint(IntPair2.add(offset, placeable.centerOffset), 0.0f, null);
    }

    public static void placeWithDirection(MeasureScope scope, SizedLayoutNode placeable, int x, int y) {
        // Masking y with 0xffffffffL stops a negative y from sign-extending into x's high 32 bits.
        long j = (((long) x) << 32) | (y & 0xffffffffL);
        // Right-to-left layouts mirror the x offset within the measured width.
        if (scope.layoutDirection() != LayoutDirection.Ltr && scope.measuredWidth() != 0) {
            // Mirrored x = measuredWidth - availableWidth - x, and y is kept. Example: width 300,
            // placeable width 80 and x 20 give x 200, so the placeable's right edge sits 20 from
            // the right.
            long j2 = (((long) (scope.measuredWidth() - placeable.availableWidth - ((int) (j >> 32)))) << 32) | (((int) (j & 0xffffffffL)) & 0xffffffffL);
            applyClip(scope, placeable);
            placeable.paint(IntPair2.add(j2, placeable.centerOffset), 0.0f, null);
        } else {
            applyClip(scope, placeable);
            placeable.paint(IntPair2.add(j, placeable.centerOffset), 0.0f, null);
        }
    }

    /**
     * Same mirroring as placeWithDirection, but paints with BoxStyle.DEFAULT_BLOCK instead of
     * null.
     */
    public static void placeWithLayer(MeasureScope scope, SizedLayoutNode placeable, int x, int y) {
        int none = ToolDefaults.NONE;
        BoxStyle bs = BoxStyle.DEFAULT_BLOCK;
        long j = (((long) x) << 32) | (y & 0xffffffffL);
        if (scope.layoutDirection() != LayoutDirection.Ltr && scope.measuredWidth() != 0) {
            long j2 = (((long) (scope.measuredWidth() - placeable.availableWidth - ((int) (j >> 32)))) << 32) | (((int) (j & 0xffffffffL)) & 0xffffffffL);
            applyClip(scope, placeable);
            placeable.paint(IntPair2.add(j2, placeable.centerOffset), 0.0f, bs);
        } else {
            applyClip(scope, placeable);
            placeable.paint(IntPair2.add(j, placeable.centerOffset), 0.0f, bs);
        }
    }

    /**
     * Packed-offset form of placeWithLayer: the high 32 bits are the x to mirror, and the low 32
     * bits are the y, kept as is.
     */
    public static void placeAtLongWithLayer(MeasureScope scope, SizedLayoutNode placeable, long offset) {
        int none = ToolDefaults.NONE;
        BoxStyle bs = BoxStyle.DEFAULT_BLOCK;
        if (scope.layoutDirection() != LayoutDirection.Ltr && scope.measuredWidth() != 0) {
            long j3 = (((int) (offset & 0xffffffffL)) & 0xffffffffL) | (((long) (scope.measuredWidth() - placeable.availableWidth - ((int) (offset >> 32)))) << 32);
            applyClip(scope, placeable);
            placeable.paint(IntPair2.add(j3, placeable.centerOffset), 0.0f, bs);
        } else {
            applyClip(scope, placeable);
            placeable.paint(IntPair2.add(offset, placeable.centerOffset), 0.0f, bs);
        }
    }

    public static void placeWithTransform(MeasureScope scope, SizedLayoutNode placeable, int x, int y, UnaryFunction layerBlock, int i) {
        // When the 8 flag is set in i, layerBlock is treated as not supplied and
        // BoxStyle.DEFAULT_BLOCK is used instead. This variant never mirrors for right-to-left.
        if ((i & 8) != 0) {
            int none = ToolDefaults.NONE;
            layerBlock = BoxStyle.DEFAULT_BLOCK;
        }
        scope.getClass();
        applyClip(scope, placeable);
        placeable.paint(IntPair2.add((((long) x) << 32) | (y & 0xffffffffL), placeable.centerOffset), 0.0f, layerBlock);
    }

    /**
     * Like placeAtLongWithLayer, but without right-to-left mirroring.
     */
    public static void placeAtPacked(MeasureScope scope, SizedLayoutNode placeable, long packedOffset) {
        int none = ToolDefaults.NONE;
        BoxStyle layerBlock = BoxStyle.DEFAULT_BLOCK;
        scope.getClass();
        applyClip(scope, placeable);
        placeable.paint(IntPair2.add(packedOffset, placeable.centerOffset), 0.0f, layerBlock);
    }

    public float firstBaselineOffset(IndexedCallback line) {
        return Float.NaN;
    }

    /**
     * Core placement: clips first, then paints at (x, y) shifted by centerOffset with the given
     * alpha and a null layer; it never mirrors.
     */
    public final void placeWithAlpha(SizedLayoutNode placeable, int x, int y, float alpha) {
        applyClip(this, placeable);
        placeable.paint(IntPair2.add((((long) x) << 32) | (y & 0xffffffffL), placeable.centerOffset), alpha, null);
    }

    public abstract LayoutCoordinates placementAlignment();

    public abstract LayoutDirection layoutDirection();

    public abstract int measuredWidth();
}
