/*
 * Measure scope contract in which the four-argument measure call delegates to measureWithPlacement
 * with a null parentData function, so implementers supply only the five-argument form.
 */
package app.core;

import androidx.compose.ui.layout.IntrinsicMeasureScope;

import androidx.compose.ui.layout.MeasureResult;

import java.util.Map;

public interface LayoutMeasurer2 extends IntrinsicMeasureScope {
    public default MeasureResult measure(int i, int i2, Map alignmentLines, UnaryFunction placementBlock) {
        return measureWithPlacement(i, i2, alignmentLines, null, placementBlock);
    }

    MeasureResult measureWithPlacement(int i, int i2, Map alignmentLines, UnaryFunction parentData, UnaryFunction placementBlock);
}
