/*
 * Vertical arrangement that places child sizes from one edge: side 0 packs them against the bottom
 * of totalSize, and any other value packs them against the top, writing each child's offset into
 * outPositions.
 */
package app.core;

import androidx.compose.ui.unit.Density;

public final class ArrangementEdge implements VerticalPlacement {
    public final int side;

    public ArrangementEdge(int side) {
        this.side = side;
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] sizes, int[] outPositions) {
        // Only 0 selects bottom and every other side value behaves as top, so toString below must
        // keep the same split.
        switch (this.side) {
            case 0:
                VerticalAlignment3.placeBottom(totalSize, sizes, outPositions, false);
                return;
            default:
                VerticalAlignment3.placeTop(sizes, outPositions, false);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.side) {
            case 0:
                return "Arrangement#Bottom";
            default:
                return "Arrangement#Top";
        }
    }
}
