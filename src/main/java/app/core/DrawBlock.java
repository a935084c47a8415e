/*
 * Places one measured child inside a placement scope, aligned by the alignment found in the owning
 * measure policy's config. When invoked with the scope, it packs the child's measured width and
 * height into one long, passes that size, the stored offset and a fixed left-to-right direction to
 * UiCalls.align, and places the child at the result.
 */
package app.core;
import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DrawBlock extends Lambda implements UnaryFunction {
    public final Placeable bounds;
    public final long offset;
    public final MeasurePolicy owner;

    public DrawBlock(MeasurePolicy policy, Placeable bounds, long offset) {
        super(1);
        this.owner = policy;
        this.bounds = bounds;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object arg) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope)arg;
        Alignment alignment = this.owner.config.alignment;
        Placeable node = this.bounds;
        int width = node.getWidth();
        // Packs width and height into one size value
        long size = ((long)node.getHeight()) & 0xFFFFFFFFL | ((long)width) << 32;
        // The direction is always Ltr, whatever the layout's real direction is.
        LayoutDirection direction = LayoutDirection.Ltr;
        UiCalls.place(scope, node, UiCalls.align(alignment, size, this.offset, direction));
        return Unit.INSTANCE;
    }
}
