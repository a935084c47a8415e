package app.core;

import java.util.Map;

public interface LayoutMeasurer2 extends El0 {
    /**
     * Shorthand for measureWithPlacement without parent data.
     */
    public default Vy0 measure(int i, int i2, Map alignmentLines, UnaryFunction placementBlock) {
        return measureWithPlacement(i, i2, alignmentLines, null, placementBlock);
    }

    Vy0 measureWithPlacement(int i, int i2, Map alignmentLines, UnaryFunction parentData, UnaryFunction placementBlock);
}
