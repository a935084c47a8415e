/*
 * Holds the placeables measured for one lazy-list item and computes where each one goes. The
 * constructor takes the largest main-axis extent of the placeables as the item's size and
 * allocates one x and one y slot per placeable. place then fills those slots by stacking the
 * placeables along the main axis from a start offset. shiftPositions moves every stored main-axis
 * coordinate by a fixed amount, so it only has meaningful values to move after place has run.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.Alignment;

import java.util.List;

import app.core.Pj0;
import app.core.XI;
import app.core.Xy0;

public final class LazyListMeasuredItem2 {
    public final int index;
    /**
     * Holds coordinate pairs: entry 2i is the x and entry 2i+1 is the y of placeable i, so the
     * length is twice the placeable count.
     */
    public final int[] placeablePositions;
    public final int crossAxisSize;
    /**
     * Starts at Integer.MIN_VALUE and keeps that value until place assigns it.
     */
    public int crossAxisOffset;
    public final boolean isVertical;
    public final Object key;
    public final LayoutDirection layoutDirection;
    public final int mainAxisSize;
    public int mainAxisOffset;
    public final long offset;
    public final boolean reverseLayout;
    public final List<Placeable> placeables;
    public final Alignment.Vertical verticalAlignment;

    public LazyListMeasuredItem2(int index, int crossAxisSize, List<Placeable> placeables, long offset, Object key, Alignment.Vertical verticalAlignment, LayoutDirection layoutDirection, boolean reverseLayout) {
        Orientation orientation = Orientation.Vertical;
        this.index = index;
        this.crossAxisSize = crossAxisSize;
        this.placeables = placeables;
        this.offset = offset;
        this.key = key;
        this.verticalAlignment = verticalAlignment;
        this.layoutDirection = layoutDirection;
        this.reverseLayout = reverseLayout;
        Orientation orientation2 = Orientation.Vertical;
        // Set to false unconditionally. Every test of it below therefore takes the horizontal
        // path: the size loop reads field b, and place writes the main offset into the even slots.
        this.isVertical = false;
        // An empty placeable list leaves the size at 0 and the position array empty, so place and
        // shiftPositions then do nothing per placeable.
        int maxSize = 0;
        int size = placeables.size();
        for (int i = 0; i < size; i++) {
            Placeable placeable = placeables.get(i);
            maxSize = Math.max(maxSize, !this.isVertical ? placeable.b : placeable.a_4);
        }
        this.mainAxisSize = maxSize;
        this.placeablePositions = new int[this.placeables.size() * 2];
        this.crossAxisOffset = Integer.MIN_VALUE;
    }

    public final void shiftPositions(int offset) {
        this.mainAxisOffset = mainAxisOffset + offset;
        int length = this.placeablePositions.length;
        for (int position = 0; position < length; position++) {
            // Positions alternate x and y; only the main-axis entries move.
            if ((this.isVertical && (position % 2) == 1) || (!this.isVertical && (position % 2) == 0)) {
                int[] positions = this.placeablePositions;
                // Example, horizontal, with positions {10, 5, 30, 5} and offset 4: the even slots
                // become 14 and 34, giving {14, 5, 34, 5}. mainAxisOffset also grows by 4.
                positions[position] = (positions[position] + offset);
            }
        }
    }

    public final void place(int mainAxisOffset, int crossAxisOffset, int crossAxisSize) {
        this.mainAxisOffset = mainAxisOffset;
        boolean vertical = this.isVertical;
        // When vertical, the stored cross offset is the crossAxisSize argument rather than the
        // crossAxisOffset argument.
        this.crossAxisOffset = vertical ? crossAxisSize : crossAxisOffset;
        List<Placeable> placeables = this.placeables;
        int size = placeables.size();
        for (int index = 0; index < size; index++) {
            Placeable placeable = placeables.get(index);
            int position = index * 2;
            int[] positions = this.placeablePositions;
            int step;
            if (vertical) {
                float centered = (crossAxisOffset - placeable.a_4) / 2.0F;
                LayoutDirection ltr = LayoutDirection.Ltr;
                LayoutDirection direction = this.layoutDirection;
                // The bias stays 0 for either layout direction, since negating 0 still gives 0, so
                // the direction check does not change the value passed to Xy0.a.
                float bias = 0.0F;
                if (direction != ltr) {
                    bias = 0.0F * -1;
                }
                positions[position] = Xy0.a(1, bias, centered);
                position++;
                positions[position] = mainAxisOffset;
                step = placeable.b;
            } else {
                positions[position] = mainAxisOffset;
                position++;
                Alignment.Vertical verticalAlignment = this.verticalAlignment;
                // A horizontal item needs an alignment to compute its cross-axis slot. With none,
                // Pj0.b is called with a message and an XI is thrown, and the main-axis slot
                // already written for this placeable stays in the array.
                if (verticalAlignment == null) {
                    Pj0.b("null verticalAlignment");
                    throw new XI(0);
                }
                positions[position] = verticalAlignment.a(placeable.b, crossAxisSize);
                step = placeable.a_4;
            }
            // Only the local parameter advances; the field keeps the starting offset. Example:
            // start 100 with steps 20 and 30 puts the placeables at main offsets 100 and 120.
            mainAxisOffset += step;
        }
    }
}
