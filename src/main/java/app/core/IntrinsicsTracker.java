/*
 * Sizing record for one Measurable. The constructor turns the DimensionValue it reports into whole
 * pixels as fallbackSize, and the other fields stay mutable for callers.
 */
package app.core;


import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.IntOffset;

import androidx.compose.ui.unit.Density;

public final class IntrinsicsTracker {
    public final Measurable column;
    public final int fallbackSize;
    public boolean measured;
    public int maxSize;
    public IntOffset pair;
    public int rowIndex;

    public IntrinsicsTracker(Measurable valueSource2, Density cancellable3) {
        float f;
        this.column = valueSource2;
        Object value = valueSource2.getValue();
        DimensionValue dimensionValue;
        if (value instanceof DimensionValue) {
            dimensionValue = (DimensionValue) value;
        } else {
            dimensionValue = null;
        }
        if (dimensionValue != null) {
            f = dimensionValue.dimension;
        } else {
            f = Float.NaN;
        }
        // A missing DimensionValue and a NaN dimension both become 0, so fallbackSize is then 0.
        if (Float.isNaN(f)) {
            f = 0;
        }
        this.fallbackSize = cancellable3.roundToPx(f);
        // measured, pair and rowIndex keep their defaults of false, null and 0.
        this.maxSize = Integer.MAX_VALUE;
    }
}
