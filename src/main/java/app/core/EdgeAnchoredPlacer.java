/*
 * Placement block for a row with optional edge children at each end and a run of middle children
 * between them. The first edge goes at x 0, the middle children are laid out left to right from
 * startOffset plus edgePadding, and the second edge goes at totalLength minus edgePadding. Each
 * vertical offset is (containerWidth minus a height) halved.
 */
package app.core;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;

public final class EdgeAnchoredPlacer implements UnaryFunction {
    public final ArrayList edgeChildren;
    public final int containerWidth;
    public final int containerHeight;
    public final int edgePadding;
    public final int startOffset;
    public final ArrayList middleChildren;
    public final int totalLength;

    public EdgeAnchoredPlacer(ArrayList edgeChildren, int containerWidth, int containerHeight, int edgePadding, int startOffset, ArrayList middleChildren, int totalLength) {
        this.edgeChildren = edgeChildren;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.edgePadding = edgePadding;
        this.startOffset = startOffset;
        this.middleChildren = middleChildren;
        this.totalLength = totalLength;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object obj) {
        Placeable.PlacementScope narrowToShrinkable = (Placeable.PlacementScope) obj;
        AppUtilsKt2.checkParameterNotNull(narrowToShrinkable, "$this$layout");
        ArrayList edges = this.edgeChildren;
        // An edge list with fewer than two entries makes getOrNull return null, and that edge is
        // simply not placed.
        Placeable firstEdge = (Placeable) CollectionUtils.getOrNull(0, edges);
        int outer = this.containerWidth;
        int edgeSize = this.containerHeight;
        if (firstEdge != null) {
            // Edges are centred using containerHeight as their height. For example, 48 and 24 give
            // y 12, and integer division drops any odd remainder.
            narrowToShrinkable.placeRelative(firstEdge, 0, (outer - edgeSize) / 2, 0.0f);
        }
        // x accumulates child widths. For example, startOffset 0, padding 16 and widths 30 and 40
        // place the children at 16 and 46.
        int position = this.startOffset + this.edgePadding;
        Iterator it = this.middleChildren.iterator();
        while (it.hasNext()) {
            Placeable mappable = (Placeable) it.next();
            narrowToShrinkable.placeRelative(mappable, position, (outer - mappable.getHeight()) / 2, 0.0f);
            position += mappable.getWidth();
        }
        Placeable lastEdge = (Placeable) CollectionUtils.getOrNull(1, edges);
        if (lastEdge != null) {
            narrowToShrinkable.placeRelative(lastEdge, this.totalLength - this.edgePadding, (outer - edgeSize) / 2, 0.0f);
        }
        return Unit.INSTANCE;
    }
}
