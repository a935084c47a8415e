/*
 * Measures a badge together with an anchor and sizes the layout to the anchor alone. Children are
 * matched by layout id, the anchor's first and last alignment lines are reported to the parent,
 * and both measured nodes plus the four shared states go to a BadgePlacement that positions them
 * afterwards.
 */
package app.core;

import androidx.compose.ui.text.TextLayoutResult;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.AlignmentLines;
import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Pair;

public final class BadgeLayoutPolicy implements MeasurePolicy {
    public final MutableState badgeSlot;
    public final MutableState anchorSlot;
    public final MutableState badgeLabel;
    public final MutableState anchorLabel;

    public BadgeLayoutPolicy(MutableState badgeSlot, MutableState anchorSlot, MutableState badgeLabel, MutableState anchorLabel) {
        this.badgeSlot = badgeSlot;
        this.anchorSlot = anchorSlot;
        this.badgeLabel = badgeLabel;
        this.anchorLabel = anchorLabel;
    }

    @Override
    public final TextLayoutResult measure(LayoutMeasurer2 layoutMeasurer2, List list, long constraints) {
        int size = list.size();
        int anchorIndex = 0;
        for (int badgeIndex = 0; badgeIndex < size; badgeIndex++) {
            MeasurableChild badge = (MeasurableChild) list.get(badgeIndex);
            if (FunctionsJvm.objectsEqual(androidx.compose.ui.layout.LayoutIdKt.getLayoutId(badge), "badge")) {
                // The badge is measured against a copy of the incoming constraints, the anchor
                // below against the originals.
                SizedLayoutNode badgeNode = badge.measure(ConstraintHelpers.copy(constraints, 0, 0, 0, 0, 11));
                int anchorSize = list.size();
                for (; anchorIndex < anchorSize; anchorIndex++) {
                    MeasurableChild anchor = (MeasurableChild) list.get(anchorIndex);
                    if (FunctionsJvm.objectsEqual(androidx.compose.ui.layout.LayoutIdKt.getLayoutId(anchor), "anchor")) {
                        Pair[] alignmentLines = new Pair[2];
                        SizedLayoutNode anchorNode = anchor.measure(constraints);
                        Alignment firstLine = AlignmentLines.first;
                        int firstPosition = anchorNode.measure(firstLine);
                        Alignment lastLine = AlignmentLines.last;
                        int lastPosition = anchorNode.measure(lastLine);
                        // The layout takes the anchor's width and height, so the badge does not
                        // enlarge it.
                        int width = anchorNode.availableWidth;
                        int height = anchorNode.availableHeight;
                        alignmentLines[0] = new Pair(firstLine, Integer.valueOf(firstPosition));
                        alignmentLines[1] = new Pair(lastLine, Integer.valueOf(lastPosition));
                        return layoutMeasurer2.measure(width, height, MapUtils.mapOf(alignmentLines), new BadgePlacement(badgeNode, layoutMeasurer2, anchorNode, this.badgeSlot, this.anchorSlot, this.badgeLabel, this.anchorLabel));
                    }
                }
                // Reached when a badge exists but no child carries the "anchor" id.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        // Reached when no child carries the "badge" id, including an empty list.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
