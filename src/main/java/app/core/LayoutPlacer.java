/*
 * Placement callback for a custom layout with two modes, chosen by the constructor. Mode 0 places
 * a grid of measured cells row by row, moving x by each column's width and y by each row's height.
 * Mode 1 places a single node at an offset computed from the space left between the node and its
 * container. Both modes reuse the same generic fields, so what each field holds depends on mode.
 */
package app.core;


import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;

import androidx.compose.ui.unit.IntSize;
import com.priviren.app.compose.UiStyles;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LayoutPlacer implements UnaryFunction {
    /**
     * 0 for the grid constructor and 1 for the single-node constructor. invoke casts the shared
     * fields according to this value.
     */
    public final int mode;
    public final Object cells;
    public final Object rowHeights;
    public final Object columnWidths;
    public final int rows;
    public final int columns;

    /**
     * cells must be at least rows by columns, and rowHeights and columnWidths need an entry for
     * every row and column placed.
     */
    public LayoutPlacer(int rows, int columns, Placeable[][] cells, int[] rowHeights, int[] columnWidths) {
        this.mode = 0;
        this.cells = cells;
        this.rows = rows;
        this.columns = columns;
        this.rowHeights = rowHeights;
        this.columnWidths = columnWidths;
    }

    // In this mode the fields hold the offset function, the container width, the node,
    // the container height and the measurer
    public LayoutPlacer(OffsetFunction offsetFunction, int width, Placeable sizedLayoutNode, int height, LayoutMeasurer2 measurer) {
        this.mode = 1;
        this.cells = offsetFunction;
        this.rows = width;
        this.rowHeights = sizedLayoutNode;
        this.columns = height;
        this.columnWidths = measurer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                MeasureScope measureScope = (MeasureScope) obj;
                AppUtilsKt2.checkParameterNotNull(measureScope, "$this$layout");
                // y is the top of the current row, which is the sum of the heights of the rows
                // above it.
                int y = 0;
                for (int row = 0; row < this.rows; row++) {
                    int column = 0;
                    // x starts again at 0 for every row.
                    int x = 0;
                    int[] heights;
                    while (true) {
                        heights = (int[]) this.rowHeights;
                        if (column >= this.columns) {
                            break;
                        }
                        // For example, in a row 40 high a cell 30 high is placed 5 below the row
                        // top. Odd differences round down because of integer division.
                        Placeable sizedLayoutNode = ((Placeable[][]) this.cells)[row][column];
                        // Each cell is centred vertically within its row
                        measureScope.placeWithAlpha(sizedLayoutNode, x, ((heights[row] - sizedLayoutNode.getHeight()) / 2) + y, 0.0f);
                        // Column widths are shared across rows, so a column starts at the same x
                        // in every row.
                        x += ((int[]) this.columnWidths)[column];
                        column++;
                    }
                    y += heights[row];
                }
                return Unit.INSTANCE;
            default:
                MeasureScope measureScope2 = (MeasureScope) obj;
                OffsetFunction offsetFunction = (OffsetFunction) this.cells;
                Function2 function2 = offsetFunction.calculateOffset;
                // The node's size is subtracted from the container width and height captured at
                // construction. The low-32-bit mask below stops a negative height difference, when
                // the node is taller, from overwriting the width bits.
                Placeable sizedLayoutNode2 = (Placeable) this.rowHeights;
                // Remaining space packed as width in the high and height in the low 32 bits
                long packedValue = (((long) (this.rows - sizedLayoutNode2.getWidth())) << 32) | 4294967295L & (this.columns - sizedLayoutNode2.getHeight());
                // The offset function gets the leftover size and the layout direction from the
                // measurer. For example, a 200x100 container with a 100x60 node gives a leftover
                // of 100x40.
                IntOffset offset = (IntOffset) function2.invoke(UiStyles.boxIntSize(packedValue), ((LayoutMeasurer2) this.columnWidths).getLayoutDirection());
                // placeAtLong takes the offset in its packed long form.
                MeasureScope.placeAtLong(measureScope2, sizedLayoutNode2, offset.getPackedValue());
                return Unit.INSTANCE;
        }
    }
}
