/*
 * Implements a Compose layout modifier node. It measures its single child at the incoming
 * constraints and passes the child's packed size plus those constraints to the resolver. It writes
 * the resolver's pair into the cache and lays the node out at exactly the child's size. The
 * needsRemeasure flag limits lookahead passes to one resolver call until onReset clears it.
 */
package app.core;


import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.gestures.Orientation;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;

public final class SizeMeasurePolicy extends Modifier.Node implements MeasureNode {
    public ChatSession cache;
    public Function2 resolver;
    public Orientation holder;
    public boolean needsRemeasure;

    @Override
    public final void onReset() {
        // Clearing the flag lets the next lookahead pass call the resolver again.
        this.needsRemeasure = false;
    }

    @Override
    public final MeasureResult measure(LayoutMeasurer2 measureScope, Measurable measurable, long constraints) {
        PlaceableBox placeable = measurable.measure(constraints);
        // The resolver runs on every non-lookahead pass, but on a lookahead pass only while
        // needsRemeasure is still false. So the first lookahead pass reports, and later lookahead
        // passes skip it.
        if (!measureScope.isLookahead() || !this.needsRemeasure) {
            MeasuredSize measuredSize = new MeasuredSize(
                    MountUi.packLongs(
                            placeable.availableWidth,
                            placeable.availableHeight
                    )
            );
            Pair newSize = (Pair) this.resolver.invoke(
                    measuredSize,
                    new ConstraintsValue(constraints)
            );
            // The resolver must return a Pair whose first item is a LayoutValue; the cast fails
            // otherwise.
            this.cache.update((LayoutValue) newSize.getFirst(), newSize.getSecond());
        }
        // Once any lookahead pass has run, the flag stays true; only onReset sets it back to
        // false.
        this.needsRemeasure = measureScope.isLookahead() || this.needsRemeasure;
        int width = placeable.availableWidth;
        int height = placeable.availableHeight;
        LayoutContent2 placement = new LayoutContent2(measureScope, this, placeable, 7);
        // The node takes the child's exact measured size, so the resolver's result affects only
        // the cache, not this layout.
        return measureScope.layout(width, height, EmptyMapValue.INSTANCE, placement);
    }
}
