/*
 * Modifier node that measures its one child with the incoming constraints and reports a layout of
 * exactly the child's width and height. Placement is handed to a PlacementAction built from the
 * measured placeable, 10 and this node. drawContent has an empty body, and isSkipped and
 * shouldAutoInvalidate both return false.
 */
package app.core;


import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.ui.Modifier;
import kotlin.collections.MapsKt;

import androidx.compose.ui.semantics.SemanticsModifier;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.layout.MeasureResult;

public final class BlockGraphicsLayerModifier extends Modifier.Node implements MeasurePolicy, SemanticsModifier {
    public UnaryFunction block;

    @Override
    public final MeasureResult measure(final LayoutMeasurer2 layoutMeasurer, final Measurable measurable, final long n) {
        // The constraints pass through unchanged, so the child alone decides the size this node
        // reports.
        final Placeable measure = measurable.measure(n);
        final int width = measure.width;
        final int height = measure.height;
        final PlacementAction placement = new PlacementAction(measure, 10, this);
        // No alignment lines are reported, hence the empty map.
        return layoutMeasurer.layout(width, height, MapsKt.emptyMap(), placement);
    }

    @Override
    public final boolean isSkipped() {
        return false;
    }

    @Override
    public final void drawContent(final SemanticsPropertyReceiver drawScope) {
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final String toString() {
        // Prints the block field, which keeps the function passed to the constructor.
        return "BlockGraphicsLayerModifier(block=" + this.block + ")";
    }

    public BlockGraphicsLayerModifier(final UnaryFunction block) {
        this.block = block;
    }
}
