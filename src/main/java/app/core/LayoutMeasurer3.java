/*
 * Resolves a child's width and height from the LayoutSpec on its Measurable, then measures it and
 * places it at the stored bounds. For each axis, a non-NaN absolute size is converted with
 * density.roundToPx. Otherwise a finite fraction scales the matching half of packedSize. Otherwise
 * the default passed in stays. draw reads the placeable rectangle, which must be set beforehand or
 * the child gets zero size at the origin, and places the child with the current alpha.
 */
package app.core;


import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntRect;

import androidx.compose.ui.unit.Density;

public final class LayoutMeasurer3 {
    public IntRect placeable;
    public final Measurable layoutNode;
    public final int axis;
    public final Mode constraints;
    public final PaneValue scaleSpec;
    public int width;
    public int height;
    public final boolean clipped;
    public float alpha;

    public LayoutMeasurer3(Measurable layoutNode, int axis, Mode constraints, PaneValue scaleSpec, int defaultWidth, int defaultHeight, Density density, long packedSize) {
        this.layoutNode = layoutNode;
        this.axis = axis;
        this.constraints = constraints;
        this.scaleSpec = scaleSpec;
        Object value = layoutNode.getValue();
        // A child without a LayoutSpec uses a fresh default one, whose field values decide whether
        // the defaults passed in survive.
        LayoutSpec layoutSpec = value instanceof LayoutSpec ? (LayoutSpec) value : null;
        LayoutSpec layoutSpec2 = layoutSpec != null ? layoutSpec : new LayoutSpec();
        DimensionSpec dimensionSpec = layoutSpec2.width;
        if (!Float.isNaN(dimensionSpec.absolute)) {
            defaultWidth = density.roundToPx(dimensionSpec.absolute);
        } else if (!Float.isInfinite(dimensionSpec.fraction) && !Float.isNaN(dimensionSpec.fraction)) {
            // Width scales the high 32 bits of packedSize. For example, fraction 0.5 with a high
            // half of 400 gives 200, truncated toward zero.
            defaultWidth = (int) (dimensionSpec.fraction * ((int) (packedSize >> 32)));
        }
        this.width = defaultWidth;
        DimensionSpec dimensionSpec2 = layoutSpec2.height;
        if (!Float.isNaN(dimensionSpec2.absolute)) {
            defaultHeight = density.roundToPx(dimensionSpec2.absolute);
        } else if (!Float.isInfinite(dimensionSpec2.fraction) && !Float.isNaN(dimensionSpec2.fraction)) {
            // Height uses the low 32 bits of packedSize in the same way.
            defaultHeight = (int) (dimensionSpec2.fraction * ((int) (packedSize & 4294967295L)));
        }
        this.height = defaultHeight;
        this.clipped = layoutSpec2.clipped;
        this.alpha = 0.0f;
    }

    public final void draw(MeasureScope scope) {
        boolean z;
        int i;
        IntRect boundsRect2 = this.placeable;
        int placeableWidth = boundsRect2 != null ? boundsRect2.width() : 0;
        IntRect boundsRect3 = this.placeable;
        int placeableHeight = boundsRect3 != null ? boundsRect3.height() : 0;
        // A negative size only logs a warning; measuring still goes ahead with the same values.
        if (placeableHeight >= 0) {
            z = true;
        } else {
            z = false;
        }
        if (!((placeableWidth >= 0) & z)) {
            Logger2.warn("width and height must be >= 0");
        }
        // Each dimension is passed twice, so the child is measured at exactly the placeable's
        // width and height.
        Placeable measured = this.layoutNode.measure(AetherUtilsKt.fixed(placeableWidth, placeableWidth, placeableHeight, placeableHeight));
        IntRect boundsRect4 = this.placeable;
        int left = boundsRect4 != null ? boundsRect4.getLeft() : 0;
        if (boundsRect4 != null) {
            i = boundsRect4.getTop();
        } else {
            i = 0;
        }
        scope.placeWithAlpha(measured, left, i, this.alpha);
    }
}
