package app.core;


import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;

import androidx.compose.ui.layout.LayoutCoordinates;

public final class ViewportMapper {
    public final TextLayoutResult layout;
    /**
     * Set to null by the constructor. Until it is assigned, clampPoint clamps to the zero rect and
     * both snap methods return points unchanged.
     */
    public LayoutCoordinates selection;
    public LayoutCoordinates hover;

    public ViewportMapper(TextLayoutResult layout, LayoutCoordinates hover) {
        this.layout = layout;
        this.selection = null;
        this.hover = hover;
    }

    // Points are packed as two floats: x in the high 32 bits, y in the low 32 bits.
    public final long clampPoint(long j) {
        // The rect stays zero when selection is null or hover is null, and it is explicitly zero
        // when selection is invalid. It becomes hover.computeBounds(selection, true) only when
        // selection is valid and hover is present.
        Rect bounds;
        LayoutCoordinates selection = this.selection;
        Rect rect = Rect.Companion.getZero();
        if (selection != null) {
            if (selection.isValid()) {
                LayoutCoordinates hover = this.hover;
                if (hover != null) {
                    bounds = hover.computeBounds(selection, true);
                } else {
                    bounds = null;
                }
            } else {
                bounds = rect;
            }
            if (bounds != null) {
                rect = bounds;
            }
        }
        // For example, with left 10 and right 100, an x of 5 becomes 10 and an x of 150 becomes
        // 100. y is clamped the same way against top and bottom.
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float f = rect.getLeft();
        // Left is tested first, so a point left of the rect takes rect.getLeft() without being compared
        // to rect.getRight().
        if (intBitsToFloat < f) {
            intBitsToFloat = f;
        } else {
            float intBitsToFloat2 = Float.intBitsToFloat((int) (j >> 32));
            float f2 = rect.getRight();
            if (intBitsToFloat2 > f2) {
                intBitsToFloat2 = f2;
            }
            intBitsToFloat = intBitsToFloat2;
        }
        float intBitsToFloat3 = Float.intBitsToFloat((int) (j & 4294967295L));
        float f3 = rect.getTop();
        if (intBitsToFloat3 < f3) {
            intBitsToFloat3 = f3;
        } else {
            float intBitsToFloat4 = Float.intBitsToFloat((int) (j & 4294967295L));
            float f4 = rect.getBottom();
            if (intBitsToFloat4 > f4) {
                intBitsToFloat4 = f4;
            }
            intBitsToFloat3 = intBitsToFloat4;
        }
        // Repacks the point. y is masked to the low 32 bits so its sign bit cannot spill into x,
        // and x is shifted into the high 32 bits.
        return (((long) Float.floatToRawIntBits(intBitsToFloat3)) & 4294967295L) | (((long) Float.floatToRawIntBits(intBitsToFloat)) << 32);
    }

    /**
     * With z set the point is clamped first. Either way it then goes through snapToSelection
     * before layout.scale.indexOf.
     */
    public final int toGridIndex(long j, boolean z) {
        if (z) {
            j = clampPoint(j);
        }
        return this.layout.scale.indexOf(snapToSelection(j));
    }

    /**
     * Always clamps before snapping. Then it finds the line at the snapped y and checks that x
     * lies between that line's cellStart and cellEnd, with both ends inclusive.
     */
    public final boolean isInside(long j) {
        long snapToSelection = snapToSelection(clampPoint(j));
        TextLayoutResult axisScale = this.layout;
        int lineAt = axisScale.scale.lineAt(Float.intBitsToFloat((int) (snapToSelection & 4294967295L)));
        return Float.intBitsToFloat((int) (snapToSelection >> 32)) >= axisScale.cellStart(lineAt) && Float.intBitsToFloat((int) (snapToSelection >> 32)) <= axisScale.cellEnd(lineAt);
    }

    /**
     * Returns j unchanged unless both selection and hover are non-null and valid. In that case the
     * result is selection.distanceTo(hover, j). snapToHover uses the same checks with the two
     * reversed.
     */
    public final long snapToSelection(long j) {
        LayoutCoordinates validSelection;
        LayoutCoordinates selection = this.selection;
        if (selection == null || !selection.isValid()) {
            validSelection = null;
        } else {
            validSelection = selection;
        }
        if (validSelection != null) {
            LayoutCoordinates hover = this.hover;
            if (hover != null) {
                LayoutCoordinates validHover = null;
                if (hover.isValid()) {
                    validHover = hover;
                }
                if (validHover != null) {
                    return validSelection.distanceTo(validHover, j);
                }
            }
        }
        return j;
    }

    /**
     * Mirror of snapToSelection: the result is hover.distanceTo(selection, j), and the same
     * validity fallbacks return j unchanged.
     */
    public final long snapToHover(long j) {
        LayoutCoordinates validSelection;
        LayoutCoordinates selection = this.selection;
        if (selection == null || !selection.isValid()) {
            validSelection = null;
        } else {
            validSelection = selection;
        }
        if (validSelection != null) {
            LayoutCoordinates hover = this.hover;
            if (hover != null) {
                LayoutCoordinates validHover = null;
                if (hover.isValid()) {
                    validHover = hover;
                }
                if (validHover != null) {
                    return validHover.distanceTo(validSelection, j);
                }
            }
        }
        return j;
    }
}
