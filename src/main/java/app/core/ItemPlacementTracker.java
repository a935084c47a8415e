/*
 * Holds the offsets, layout coordinates, direction, measurer and comparator for a placement pass,
 * plus an IndexMap and a list of placements that starts empty. The three index fields start at -1,
 * the same value resolveIndex treats as not given. resolveIndex fills such an index from
 * currentIndex according to the side that AppUtils.resolveSide picks for the two edges.
 */
package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;

import java.util.ArrayList;
import kotlin.NoWhenBranchMatchedException;

/** Tracks item placements and resolves item indices. */
public final class ItemPlacementTracker {

    public final long startOffset;
    public final long endOffset;
    public final LayoutCoordinates layoutInfo;
    public final boolean reverse;
    public final PlacementMeasurer measurer;
    public final SwitchComparator comparator;
    public final IndexMap indexMap;
    public final ArrayList placements;
    public int firstIndex;
    public int lastIndex;
    public int currentIndex;

    public ItemPlacementTracker(long startOffset, long endOffset, LayoutCoordinates layoutInfo, boolean reverse, PlacementMeasurer measurer, SwitchComparator comparator) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.layoutInfo = layoutInfo;
        this.reverse = reverse;
        this.measurer = measurer;
        this.comparator = comparator;
        int unused = IndexMapDefaults.sentinel;
        indexMap = new IndexMap(6);
        placements = new ArrayList<>();
        firstIndex = -1;
        lastIndex = -1;
        currentIndex = -1;
    }

    public final int resolveIndex(int index, ItemEdge from, ItemEdge to) {
        // Any index other than -1 is returned unchanged, and the edges are then ignored.
        if (index != -1) return index;
        switch (AppUtils.resolveSide(from, to).ordinal()) {
            // Side 0 means the slot before the current one, e.g. currentIndex 5 gives 4; side 1
            // gives 5; side 2 returns the -1 that was passed in. While currentIndex is still -1,
            // side 0 yields -2.
            case 0: return currentIndex - 1;
            case 1: return currentIndex;
            case 2: return index;
            // Any other ordinal throws NoWhenBranchMatchedException.
            default: throw new NoWhenBranchMatchedException();
        }
    }
}
