/*
 * Lays out children as a grid: the row count is the size of the task list, the column count is
 * fixed, and the child at row r, column c has index r * columns + c. A first pass sets each
 * column's width from its widest cell, and a second measures every child against its column's
 * width and keeps each row's tallest height. The sums of both arrays give the layout size, and
 * placement is handed to LayoutPlacer with the placeables and both size arrays.
 */
package app.core;

import kotlin.collections.ArraysKt;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.layout.Measurable;

import androidx.compose.ui.layout.Placeable;
import kotlin.collections.MapsKt;

import androidx.compose.ui.layout.MeasurePolicy;

import java.util.List;

public final class GridMeasurePolicy implements MeasurePolicy {
    public final int columnCount;
    public final MutableTaskList grid;
    public final int minWidth;

    public GridMeasurePolicy(MutableTaskList list, int minWidth, int columnCount) {
        this.grid = list;
        this.minWidth = minWidth;
        this.columnCount = columnCount;
    }

    @Override
    public final MeasureResult e(MeasureScope measureScope, List measurables, long constraints) {
        Ll0.x(measureScope, "$this$Layout");
        Ll0.x(measurables, "measurables");
        int rows = this.grid.size();
        int minWidth = this.minWidth;
        // Upper bound for a column: five times minWidth, but at least 1, so a zero or negative
        // minWidth still gives a positive bound.
        int maxW = minWidth * 5;
        if (maxW < 1) {
            maxW = 1;
        }
        int cols = this.columnCount;
        int[] colWidths = new int[cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                int idx = (r * cols) + c;
                // Cells past the end of measurables are skipped here and leave that column's width
                // as it was.
                if (idx < measurables.size()) {
                    int width = RangeCoercions.K(((Measurable) measurables.get(idx)).h0(0), 0, maxW);
                    colWidths[c] = Math.max(colWidths[c], width);
                }
            }
        }
        int sum = ArraysKt.sum(colWidths);
        // Any shortfall goes to the last column: minWidth 100 with widths [30, 40] raises the last
        // to 70, so the total reaches exactly 100.
        if (sum < minWidth && cols > 0) {
            int last = cols - 1;
            colWidths[last] = minWidth - sum + colWidths[last];
        }
        int[] rowHeights = new int[rows];
        Placeable[][] rowPlaceables = new Placeable[rows][];
        for (int r = 0; r < rows; r++) {
            Placeable[] placeables = new Placeable[cols];
            for (int c = 0; c < cols; c++) {
                // Unlike the first pass, this reads every index, so measurables must hold at least
                // rows * columns children.
                Measurable measurable = (Measurable) measurables.get((r * cols) + c);
                int colW = RangeCoercions.K(colWidths[c], 0, maxW);
                if (colW < 0) {
                    Oj0.a("width must be >= 0");
                }
                Placeable placeable = measurable.f(oT.h(colW, colW, 0, Integer.MAX_VALUE));
                // A row is as tall as its tallest child.
                rowHeights[r] = Math.max(rowHeights[r], placeable.getHeight());
                placeables[c] = placeable;
            }
            rowPlaceables[r] = placeables;
        }
        int totalW = ArraysKt.sum(colWidths);
        int totalH = ArraysKt.sum(rowHeights);
        return measureScope.P(totalW, totalH, MapsKt.emptyMap(), new LayoutPlacer(rows, this.columnCount, rowPlaceables, rowHeights, colWidths));
    }
}
